/*
 * Receives every lunar date LunarDatePicker shows.
 */
package com.valsaria.wannianli.utils

import com.valsaria.wannianli.data.bean.DateLunarEntity

interface OnDateLunarSelectListener {
    fun onDateLunarSelected(bean: DateLunarEntity)
}
