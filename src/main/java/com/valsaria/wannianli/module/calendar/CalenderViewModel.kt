/*
 * Calendar state that lasts as long as the fragment, so it survives a view being rebuilt.
 */
package com.valsaria.wannianli.module.calendar

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import java.util.Calendar

class CalenderViewModel {
    /** true while the time dialog is in 公历 mode, false in 农历 mode */
    val isSolar = MutableLiveData(true)

    /** the year the calendar shows */
    val year = ObservableField(Calendar.getInstance().get(Calendar.YEAR))
}
