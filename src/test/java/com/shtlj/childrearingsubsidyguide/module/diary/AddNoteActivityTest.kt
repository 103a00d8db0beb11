/*
 * Robolectric tests of the note background flow, started from the main activity's note tab. A free
 * background is applied and closes the popup. A locked one closes the popup without applying and
 * opens the unlock dialog. Its watch-ad button closes that dialog and cancels the countdown, after
 * which the background applies.
 */
package com.shtlj.childrearingsubsidyguide.module.diary

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.GridView
import com.shtlj.childrearingsubsidyguide.util.BgSelectPopup
import com.valsaria.wannianli.AppTest
import com.valsaria.wannianli.R
import com.valsaria.wannianli.module.calendar.ModeToggleAdClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddNoteActivityTest : AppTest() {
    private lateinit var activity: AddNoteActivity

    @Before
    fun openNoteEditor() {
        val main = startMain()
        main.findViewById<View>(R.id.tab_note).performClick()
        // Robolectric records the started intent without launching it, so the activity is built
        // from it here.
        activity = Robolectric.buildActivity(AddNoteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Opens the background popup and taps background [position]. */
    private fun tapBackground(position: Int): BgSelectPopup {
        activity.findViewById<View>(R.id.bg_button).performClick()
        idle()
        val popup = ShadowDialog.getLatestDialog() as BgSelectPopup
        // Grid children follow the category order: 0 white, 1 yellow, 2 green (locked), 3 blue.
        popup.findViewById<GridView>(R.id.bg_grid).getChildAt(position).performClick()
        return popup
    }

    private fun noteColour() = (activity.findViewById<View>(R.id.note_edit).background as ColorDrawable).color

    @Test
    fun aFreeBackgroundIsAppliedAndThePopupCloses() {
        val popup = tapBackground(1)

        assertEquals(activity.getColor(R.color.bg_yellow), noteColour())
        assertFalse(popup.isShowing)
    }

    @Test
    fun aLockedBackgroundOpensTheUnlockDialogAndTheRewardUnlocksIt() {
        val popup = tapBackground(2)
        // The note keeps its starting colour.
        assertEquals(activity.getColor(R.color.bg_white), noteColour())
        assertFalse(popup.isShowing)
        val unlock: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(unlock.isShowing)

        val button = unlock.findViewById<View>(R.id.watch_ad)
        val listener = shadowOf(button).onClickListener as ModeToggleAdClickListener
        // Reflection reads the listener's private field second, the Ref holding the countdown Job.
        val countdown = ModeToggleAdClickListener::class.java.getDeclaredField("second")
            .apply { isAccessible = true }.get(listener) as Ref.ObjectRef<*>
        button.performClick()
        assertFalse(unlock.isShowing)
        assertTrue((countdown.element as Job).isCancelled)

        // The main looper runs first; the same tap then applies green, so the lock is gone.
        idle()
        tapBackground(2)
        assertEquals(activity.getColor(R.color.bg_green), noteColour())
    }
}
