/*
 * Holds typed references to the calendar screen's root layout, date title and CalendarView, all
 * found by id in one view. inflate leaves the view unattached for the fragment to return.
 */
package com.valsaria.wannianli.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.valsaria.wannianli.R

/** View binding of fragment_calender.xml, written by hand as Maven generates none. */
class FragmentCalenderBinding private constructor(
    val root: LinearLayout,
    val tvDate: TextView,
    val calendarView: CalendarView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = bind(inflater.inflate(R.layout.fragment_calender, parent, false))

        @JvmStatic
        fun bind(root: View) = FragmentCalenderBinding(
            root as LinearLayout,
            root.findViewById(R.id.tv_date),
            root.findViewById(R.id.calendarView)
        )
    }
}
