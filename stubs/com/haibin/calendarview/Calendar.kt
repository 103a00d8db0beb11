// Stand-in for com.haibin.calendarview.Calendar (that library is not served): one day of the
// calendar view with its optional scheme mark.
package com.haibin.calendarview

/**
 * Unlike the library's Calendar, whose equals matches year, month and day, this keeps identity
 * equality.
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var schemeColor = 0
    var scheme: String? = null

    override fun toString() = String.format("%04d%02d%02d", year, month, day)
}
