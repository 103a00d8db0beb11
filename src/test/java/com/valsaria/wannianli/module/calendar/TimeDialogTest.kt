/*
 * Drives the date dialog opened from the calendar's title. Its two tabs switch the solar and lunar
 * pickers, the tab backgrounds and the view model's isSolar flag. Confirming a picked date moves
 * the calendar's selection and title there and closes the dialog. openDialog must run first in
 * each test, because it sets fragment, which the assertions read.
 */
package com.valsaria.wannianli.module.calendar

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.valsaria.wannianli.AppTest
import com.valsaria.wannianli.R
import com.valsaria.wannianli.databinding.DialogSelectTimeSolorBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TimeDialogTest : AppTest() {
    private lateinit var fragment: CalenderFragment

    /** Taps the calendar's date title, which opens the time dialog. */
    private fun openDialog(): CommonBindDialog<DialogSelectTimeSolorBinding> {
        fragment = startMain().fragmentManager.findFragmentById(R.id.container) as CalenderFragment
        fragment.binding().tvDate.performClick()
        // getLatestDialog returns a plain Dialog, and the binding type is erased at run time, so
        // this cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        return ShadowDialog.getLatestDialog() as CommonBindDialog<DialogSelectTimeSolorBinding>
    }

    /**
     * Fails with a cast or null error if the tab's background is not a GradientDrawable with a
     * colour set.
     */
    private fun View.colour() = (background as GradientDrawable).color!!.defaultColor

    private fun assertSelected(date: String) {
        val selected = fragment.binding().calendarView.selectedCalendar
        assertEquals(date, selected.toString())
        // The title has no zero padding: a selection of 20230929 must read 2023年9月29日.
        assertEquals("${selected.year}年${selected.month}月${selected.day}日", fragment.binding().tvDate.text.toString())
    }

    @Test
    fun theTabsSwitchPickersBackgroundsAndMode() {
        val dialog = openDialog()
        val binding = dialog.binding
        val selected = dialog.context.getColor(R.color.tab_selected)
        val normal = dialog.context.getColor(R.color.tab_normal)

        // tv2 is the lunar tab and tv1 the solar one, as the visibility and isSolar checks show.
        binding.tv2.performClick()
        assertEquals(View.GONE, binding.timeSolor.visibility)
        assertEquals(View.VISIBLE, binding.timeLunar.visibility)
        assertEquals(listOf(normal, selected), listOf(binding.tv1.colour(), binding.tv2.colour()))
        assertFalse(fragment.viewModel().isSolar.value!!)

        binding.tv1.performClick()
        assertEquals(View.VISIBLE, binding.timeSolor.visibility)
        assertEquals(View.GONE, binding.timeLunar.visibility)
        assertEquals(listOf(selected, normal), listOf(binding.tv1.colour(), binding.tv2.colour()))
        assertTrue(fragment.viewModel().isSolar.value!!)
    }

    @Test
    fun aLunarDateConfirmedGoesToItsSolarDay() {
        val dialog = openDialog()
        dialog.binding.tv2.performClick()
        dialog.binding.timeLunar.setDate(2023, 8, 15)

        dialog.binding.tvConfirm.performClick()
        // Only the 休 mark needs idle(); the other confirm tests check the selection and title
        // without it.
        idle()

        assertSelected("20230929")
        assertEquals("休", fragment.binding().calendarView.schemeDates["20230929"]!!.scheme)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aLeapLunarMonthConfirmedGoesToItsOwnDays() {
        val dialog = openDialog()
        dialog.binding.tv2.performClick()
        dialog.binding.timeLunar.setDate(2023, -2, 30)

        dialog.binding.tvConfirm.performClick()

        // 闰二月 2023 has 29 days: the picker keeps 廿九, which falls on 2023-04-19
        assertSelected("20230419")
    }

    @Test
    fun aSolarDateConfirmedGoesToThatDay() {
        val dialog = openDialog()
        // The month is zero-based here: 1 gives February, hence the expected 20240210.
        dialog.binding.timeSolor.updateDate(2024, 1, 10)

        dialog.binding.tvConfirm.performClick()

        assertSelected("20240210")
        assertFalse(dialog.isShowing)
    }
}
