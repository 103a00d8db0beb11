/*
 * Three NumberPickers side by side, for year, month and day. Their names and lengths come from the
 * lunar library for the chosen year, so a year with a leap month lists it as an extra entry with a
 * negative month number. Every scroll re-runs setDate from the three current values, which
 * rebuilds months and days and reports the date.
 */
package com.valsaria.wannianli.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.valsaria.wannianli.R
import com.valsaria.wannianli.data.bean.DateLunarEntity
import java.util.Date
import kotlin.math.abs

/**
 * 农历日期选择：年、月（含闰月）、日三个滚轮，月份天数与名称取自 cn.6tail lunar；
 * 起始日期和每次改动都交给 [listener]
 */
class LunarDatePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    /**
     * monthPicker.value is an index into this list, so every read goes through months[...].month.
     */
    private var months: List<LunarMonth> = emptyList()

    var listener: OnDateLunarSelectListener? = null
        set(value) {
            field = value
            report()
        }

    init {
        yearPicker.minValue = 1901
        yearPicker.maxValue = 2099
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            addView(picker)
            picker.setOnValueChangedListener { _, _, _ ->
                setDate(yearPicker.value, months[monthPicker.value].month, dayPicker.value + 1)
            }
        }
        val today = Lunar.fromDate(Date())
        setDate(today.year, today.month, today.day)
    }

    /** Shows the lunar date (a leap month negative) and reports it; the day is cut to the month's length. */
    fun setDate(year: Int, month: Int, day: Int) {
        yearPicker.value = year
        months = LunarYear.fromYear(year).monthsInYear
        // A leap month missing in the new year falls back to the ordinary one. For example, -4
        // becomes 4 when switching to a year without leap 4.
        val index = months.indexOfFirst { it.month == month }.takeIf { it >= 0 }
            ?: months.indexOfFirst { it.month == abs(month) }
        show(monthPicker, months.map { Lunar.fromYmd(year, it.month, 1).monthInChinese + context.getString(R.string.month_suffix) }, index)
        val lunarMonth = months[index]
        // Day 30 in a 29-day month gives index 28, which shows the 29th.
        show(dayPicker, (1..lunarMonth.dayCount).map { Lunar.fromYmd(year, lunarMonth.month, it).dayInChinese }, minOf(day, lunarMonth.dayCount) - 1)
        report()
    }

    private fun report() {
        listener?.onDateLunarSelected(DateLunarEntity(yearPicker.value, months[monthPicker.value].month, dayPicker.value + 1))
    }

    private fun show(picker: NumberPicker, names: List<String>, index: Int) {
        // Names are cleared before the range changes, so the old array never has to cover the new
        // range.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = names.size - 1
        picker.displayedValues = names.toTypedArray()
        picker.value = index
    }
}
