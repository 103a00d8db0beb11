/*
 * Selects the date on the fragment, then scrolls the calendar view to lunarDate's year, month and
 * day. lunarDate is read only after selectDate has run.
 */
package com.valsaria.wannianli.module.calendar

import date.YmdDate

/**
 * 选中日期并同步日历显示
 */
class LunarDateSelectLambda(private val fragment: CalenderFragment) : (YmdDate) -> Unit {

    override fun invoke(date: YmdDate) {
        fragment.selectDate(date)
        // Throws NullPointerException if lunarDate is null.
        fragment.binding().calendarView.scrollToCalendar(
            fragment.lunarDate!!.yearLunar,
            fragment.lunarDate!!.monthLunar,
            fragment.lunarDate!!.dayLunar,
            true
        )
    }
}
