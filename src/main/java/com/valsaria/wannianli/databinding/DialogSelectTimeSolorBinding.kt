/*
 * Holds typed references to the time dialog's views. tv1 and tv2 are the buttons CalenderFragment
 * clicks to open in solar or lunar mode. timeSolor is the solar DatePicker, timeLunar the lunar
 * picker, and tvConfirm the confirm button.
 */
package com.valsaria.wannianli.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.valsaria.wannianli.R
import com.valsaria.wannianli.utils.LunarDatePicker

/** View binding of dialog_select_time_solor.xml, written by hand as Maven generates none. */
class DialogSelectTimeSolorBinding private constructor(
    val root: LinearLayout,
    val tv1: TextView,
    val tv2: TextView,
    val timeSolor: DatePicker,
    val timeLunar: LunarDatePicker,
    val tvConfirm: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = bind(inflater.inflate(R.layout.dialog_select_time_solor, parent, false))

        @JvmStatic
        fun bind(root: View) = DialogSelectTimeSolorBinding(
            root as LinearLayout,
            root.findViewById(R.id.tv1),
            root.findViewById(R.id.tv2),
            root.findViewById(R.id.time_solor),
            root.findViewById(R.id.time_lunar),
            root.findViewById(R.id.tv_confirm)
        )
    }
}
