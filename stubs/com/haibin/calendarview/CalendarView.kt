// Stand-in for com.haibin.calendarview.CalendarView (that library is not served): it draws the
// shown month as a 7-column grid of days, each marked day with its scheme text in its scheme
// colour, and the selected day highlighted.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** Marked days, keyed by [Calendar.toString] (yyyyMMdd). */
    val schemeDates = HashMap<String, Calendar>()
    var selectedCalendar = Calendar().apply {
        val today = java.util.Calendar.getInstance()
        year = today.get(java.util.Calendar.YEAR)
        month = today.get(java.util.Calendar.MONTH) + 1
        day = today.get(java.util.Calendar.DAY_OF_MONTH)
    }
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun addSchemeDate(calendar: Calendar) {
        schemeDates[calendar.toString()] = calendar
        invalidate()
    }

    /**
     * smoothScroll is ignored: the selection always jumps to the day without animation.
     */
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean) {
        selectedCalendar = Calendar().also {
            it.year = year
            it.month = month
            it.day = day
        }
        invalidate()
    }

    /**
     * Weeks always start on Sunday here, and only the shown month's days are drawn. The library
     * lets the week start be set and also draws the days of neighbouring months.
     */
    override fun onDraw(canvas: Canvas) {
        val first = java.util.Calendar.getInstance().apply {
            clear()
            set(selectedCalendar.year, selectedCalendar.month - 1, 1)
        }
        val offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        val days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val cellWidth = width / 7f
        val cellHeight = height / 6f
        paint.textAlign = Paint.Align.CENTER
        for (day in 1..days) {
            val cell = offset + day - 1
            val left = cell % 7 * cellWidth
            val top = cell / 7 * cellHeight
            if (day == selectedCalendar.day) {
                paint.color = Color.rgb(0xBB, 0xDE, 0xFB)
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, paint)
            }
            paint.color = Color.BLACK
            paint.textSize = cellHeight / 3
            canvas.drawText(day.toString(), left + cellWidth / 2, top + cellHeight / 2, paint)
            val scheme = schemeDates[String.format("%04d%02d%02d", selectedCalendar.year, selectedCalendar.month, day)]
            if (scheme?.scheme != null) {
                paint.color = scheme.schemeColor
                paint.textSize = cellHeight / 4
                canvas.drawText(scheme.scheme!!, left + cellWidth / 2, top + cellHeight * 0.85f, paint)
            }
        }
    }
}
