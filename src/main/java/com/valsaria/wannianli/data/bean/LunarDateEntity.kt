package com.valsaria.wannianli.data.bean

/** The solar day that the picked lunar date falls on, which the calendar scrolls to. */
data class LunarDateEntity(val yearLunar: Int, val monthLunar: Int, val dayLunar: Int)
