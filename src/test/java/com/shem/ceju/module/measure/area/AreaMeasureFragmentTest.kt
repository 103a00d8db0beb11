/*
 * Robolectric tests that open the area tab and tap (0,0), (100,0) and (100,40), drawing sides of
 * 100 px and 40 px. They then tap side 0 and drive the length dialog. They check the scale and
 * labels worked out from the typed length, and whether the dialog closes.
 */
package com.shem.ceju.module.measure.area

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.valsaria.wannianli.AppTest
import com.valsaria.wannianli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AreaMeasureFragmentTest : AppTest() {
    private lateinit var view: AreaMeasureView

    @Before
    fun openScreenWithTwoSides() {
        val activity = startMain()
        activity.findViewById<View>(R.id.tab_area).performClick()
        idle()
        view = (activity.fragmentManager.findFragmentById(R.id.container) as AreaMeasureFragment).binding().areaMeasureView
        // The labels stay "" because the scale is still 0.
        tap(0f, 0f)
        tap(100f, 0f)
        tap(100f, 40f)
    }

    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN comes first so the view receives the UP it acts on.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /** Taps side 0, which opens the length dialog, and types [length] into it. */
    private fun typeLengthOfSide0(length: String): Dialog {
        // (50,0) lies on side 0, at distance 0, and 50 px from side 1, so side 0 is picked.
        tap(50f, 0f)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text).setText(length)
        return dialog
    }

    @Test
    fun aTypedLengthSetsTheScaleAndRelabelsEverySide() {
        val dialog = typeLengthOfSide0("5")
        assertEquals(0, view.selectedIndex)

        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        // 5 over 100 px gives 0.05 per pixel. The 40 px side then reads 40 × 0.05 = 2.0.
        assertEquals(0.05f, view.scale, 1e-6f)
        assertEquals(listOf("5.0m", "2.0m"), view.labels)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withNoSideSelectedConfirmOnlyClosesTheDialog() {
        val dialog = typeLengthOfSide0("5")
        // Clearing the selection after the dialog opens checks that confirm then leaves the labels
        // and scale alone.
        view.selectedIndex = -1

        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(listOf("", ""), view.labels)
        assertEquals(0f, view.scale)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anEmptyLengthIsRejectedAndTheDialogStaysOpen() {
        // An empty entry must neither close the dialog nor label anything.
        val dialog = typeLengthOfSide0("")

        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        assertTrue(dialog.isShowing)
        assertEquals(listOf("", ""), view.labels)
    }
}
