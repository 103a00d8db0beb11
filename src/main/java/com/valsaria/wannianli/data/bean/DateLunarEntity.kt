package com.valsaria.wannianli.data.bean

/** A lunar date as the lunar picker reports it; a leap month is negative, as cn.6tail counts it. */
data class DateLunarEntity(val year: Int, val month: Int, val day: Int)
