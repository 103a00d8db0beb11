/*
 * Checks how the calendar fragment keeps its holiday table in step with the shown year. An empty
 * table is filled, another year's rows are replaced, and a second load reuses the stored rows.
 * Only days off get a coloured 休 mark.
 */
package com.valsaria.wannianli.module.calendar

import com.valsaria.wannianli.AppTest
import com.valsaria.wannianli.R
import com.valsaria.wannianli.data.db.Holiday
import com.valsaria.wannianli.data.db.HolidayDataBase
import date.YmdDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalenderFragmentTest : AppTest() {
    private fun calendar() = startMain().fragmentManager.findFragmentById(R.id.container) as CalenderFragment

    /**
     * instance is nullable, so the !! makes a test fail at once if the database is missing. Each
     * test calls calendar() before this.
     */
    private fun dao() = HolidayDataBase.instance!!.holidayDao()

    /** Shows a day of 2023, as a lunar pick confirmed in the time dialog does. */
    private fun show2023(fragment: CalenderFragment) {
        fragment.selectDate(YmdDate(2023, 8, 15, 0))
        idle()
    }

    @Test
    fun anEmptyTableIsFilledWithTheShownYearAndItsDaysOffAreMarked() {
        val fragment = calendar()
        show2023(fragment)

        val rows = dao().getAll()
        assertEquals(33, rows.size)
        assertEquals(setOf(2023), rows.map { it.year }.toSet())
        val marks = fragment.binding().calendarView.schemeDates
        assertEquals("休", marks["20230102"]!!.scheme)
        assertEquals(0xFFFF3333.toInt(), marks["20230102"]!!.schemeColor)
        // Rows also store workdays, such as this one with isHoliday false, and the null check
        // below shows that such rows get no mark.
        assertFalse(rows.single { it.month == 1 && it.day == 28 }.isHoliday!!)
        assertNull(marks["20230128"])
    }

    @Test
    fun aSecondLoadReadsTheTableAndStoresNothingNew() {
        val fragment = calendar()
        show2023(fragment)
        val ids = dao().getAll().map { it.id }
        // Clearing the marks means the 休 checked below can only come from this second load.
        fragment.binding().calendarView.schemeDates.clear()

        runBlocking { fragment.loadHolidays() }

        assertEquals(ids, dao().getAll().map { it.id })
        assertEquals("休", fragment.binding().calendarView.schemeDates["20231002"]!!.scheme)
    }

    @Test
    fun rowsOfAnotherYearAreReplacedByTheShownYears() {
        val fragment = calendar()
        // This row is seeded before the 2023 day is shown, so the load must drop it rather than
        // keep it beside the new rows.
        dao().insertAll(listOf(Holiday(year = 2022, month = 10, day = 3, isHoliday = true)))

        show2023(fragment)

        val rows = dao().getAll()
        assertEquals(33, rows.size)
        assertEquals(setOf(2023), rows.map { it.year }.toSet())
        assertNull(fragment.binding().calendarView.schemeDates["20221003"])
    }
}
