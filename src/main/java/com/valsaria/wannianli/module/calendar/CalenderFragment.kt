/*
 * Shows a month calendar under a date title and keeps the shown year in the view model. When that
 * year changes, it launches loadHolidays on the view's scope. fetchHolidays rewrites the holiday
 * table with the year's arrangement from HolidayUtil and marks the days off on the calendar.
 * Tapping the title opens the time dialog, with the solar picker on the selected day and the lunar
 * picker on that day converted. Its mode, confirm and lunar callbacks are listener objects given
 * the fragment, the dialog and a shared date ref.
 */
package com.valsaria.wannianli.module.calendar

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.HolidayUtil
import com.rainy.dialog.CommonBindDialog
import com.valsaria.wannianli.R
import com.valsaria.wannianli.data.bean.LunarDateEntity
import com.valsaria.wannianli.data.db.Holiday
import com.valsaria.wannianli.data.db.HolidayDataBase
import com.valsaria.wannianli.databinding.DialogSelectTimeSolorBinding
import com.valsaria.wannianli.databinding.FragmentCalenderBinding
import date.YmdDate
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 万年历：月历上标记当年的法定假日，点日期标题打开“选择时间”弹窗（公历 / 农历）
 */
class CalenderFragment : Fragment() {
    private var binding: FragmentCalenderBinding? = null
    private val viewModel = CalenderViewModel()
    /**
     * The scope is made per view and cancelled with it, so holiday loads never outlive the view.
     * While it is null, showDate launches nothing.
     */
    private var scope: CoroutineScope? = null

    /** the solar day of the last lunar pick */
    var lunarDate: LunarDateEntity? = null

    fun binding() = binding!!

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCalenderBinding.inflate(inflater, container)
        this.binding = binding
        val scope = MainScope()
        this.scope = scope
        val today = binding.calendarView.selectedCalendar
        showDate(today.year, today.month, today.day)
        binding.tvDate.setOnClickListener { showTimeDialog() }
        // This load is needed because showDate launches none when today's year already equals the
        // view model's starting year.
        scope.launch { loadHolidays() }
        return binding.root
    }

    override fun onDestroyView() {
        scope?.cancel()
        scope = null
        binding = null
        super.onDestroyView()
    }

    /** Goes to the solar day that the lunar date falls on; a leap flag other than 0 picks the leap month. */
    fun selectDate(date: YmdDate) {
        // A leap flag of 1 with month 2 passes month -2. -abs keeps the month negative even if it
        // arrived negative.
        val solar = Lunar.fromYmd(date.year, if (date.leap == 0) date.month else -abs(date.month), date.day).solar
        lunarDate = LunarDateEntity(solar.year, solar.month, solar.day)
        showDate(solar.year, solar.month, solar.day)
    }

    /** Replaces the holiday table with the shown year's official arrangement and marks its days off. */
    fun fetchHolidays() {
        val year = viewModel.year.get() ?: return
        val holidays = HolidayUtil.getHolidays(year).map {
            // An entry such as "2024-10-01" splits into 2024, 10 and 1. isWork marks a make-up
            // working day, so it is stored with isHoliday false.
            val (y, m, d) = it.day.split("-").map(String::toInt)
            Holiday(year = y, month = m, day = d, isHoliday = !it.isWork)
        }
        val dao = HolidayDataBase.instance!!.holidayDao()
        // Deleting first leaves only this year's rows. id 0 lets Room assign new keys.
        dao.deleteAll()
        dao.insertAll(holidays)
        for (holiday in holidays.filter { it.isHoliday == true }) {
            binding().calendarView.addSchemeDate(Calendar().apply {
                this.year = holiday.year!!
                month = holiday.month!!
                day = holiday.day!!
                schemeColor = Color.parseColor("#FF3333")
                scheme = "休"
            })
        }
    }

    private fun showDate(year: Int, month: Int, day: Int) {
        binding().tvDate.text = getString(R.string.date_title, year, month, day)
        // Moving from 2024-03-05 to 2024-07-01 only retitles. Moving to 2025-01-01 sets 2025 and
        // launches a load.
        if (viewModel.year.get() != year) {
            viewModel.year.set(year)
            scope?.launch { loadHolidays() }
        }
    }

    private fun showTimeDialog() {
        val dialogBinding = DialogSelectTimeSolorBinding.inflate(LayoutInflater.from(activity), null)
        val dialog = CommonBindDialog(activity, dialogBinding, dialogBinding.root)
        val selected = binding().calendarView.selectedCalendar
        val solarPicker = dialogBinding.timeSolor
        // DatePicker months count from 0 and the calendar's from 1, hence -1 here and +1 in
        // onConfirm.
        solarPicker.updateDate(selected.year, selected.month - 1, selected.day)
        val lunar = Solar.fromYmd(selected.year, selected.month, selected.day).lunar
        dialogBinding.timeLunar.setDate(lunar.year, lunar.month, lunar.day)
        val ymdLunarRef = Ref.ObjectRef<YmdDate>()
        // The listener setter reports at once, so the callback receives the starting lunar date
        // into ymdLunarRef before any scroll.
        dialogBinding.timeLunar.listener = DateLunarCallback(ymdLunarRef)
        dialogBinding.tv1.setOnClickListener(DialogActionClickListener(0, this, dialogBinding, dialog))
        dialogBinding.tv2.setOnClickListener(ModeToggleAdClickListener(0, dialog, dialogBinding, this))
        // Reads the solar picker at click time, scrolls the calendar there with animation, then
        // retitles, which may load a new year.
        val onConfirm = {
            val month = solarPicker.month + 1
            binding().calendarView.scrollToCalendar(solarPicker.year, month, solarPicker.dayOfMonth, true)
            showDate(solarPicker.year, month, solarPicker.dayOfMonth)
        }
        dialogBinding.tvConfirm.setOnClickListener(
            DialogConfirmClickListener(this, onConfirm, LunarDateSelectLambda(this), ymdLunarRef, dialog)
        )
        // the dialog opens in the mode last chosen
        (if (viewModel.isSolar.value == true) dialogBinding.tv1 else dialogBinding.tv2).performClick()
        dialog.show()
    }
}
