/*
 * Marks holidays on the fragment's calendar from a Room table. It calls fetchHolidays instead when
 * the table is empty or when the first row's year differs from the view model's year. The database
 * singleton is created lazily with double-checked locking and allows main-thread queries, so
 * getAll runs on whichever thread calls this.
 */
package com.valsaria.wannianli.module.calendar

import android.app.Application
import android.graphics.Color
import androidx.room.Room
import com.haibin.calendarview.Calendar
import com.valsaria.wannianli.data.db.HolidayDataBase
import org.koin.java.KoinJavaComponent

/**
 * 加载节假日数据：先查库，无数据或数据过期则重新拉取，否则在日历上标记假日
 */
internal suspend fun CalenderFragment.loadHolidays() {
    if (HolidayDataBase.instance == null) {
        synchronized(HolidayDataBase::class.java) {
            // The second null check stops a thread that was waiting on the lock from building
            // another database after the first thread has finished.
            if (HolidayDataBase.instance == null) {
                HolidayDataBase.instance = Room.databaseBuilder(
                    KoinJavaComponent.inject<Application>(Application::class.java).value,
                    HolidayDataBase::class.java,
                    "database_holiday"
                ).allowMainThreadQueries().build()
            }
        }
    }
    val holidayList = HolidayDataBase.instance!!.holidayDao().getAll()
    if (holidayList.isEmpty()) {
        // 无数据
        fetchHolidays()
    } else {
        // Only the first row's year is compared, so the whole list stands or falls on that one
        // row.
        if (holidayList[0].year == viewModel().year.get()) {
            // 数据未过期，直接标记假日
            holidayList.forEach {
                // Only rows flagged as holidays get a red "休" scheme. Rows whose flag is false or
                // null are skipped.
                if (it.isHoliday == true) {
                    val calendar = Calendar()
                    calendar.year = it.year ?: 2024
                    calendar.month = it.month ?: 9
                    calendar.day = it.day ?: 1
                    calendar.schemeColor = Color.parseColor("#FF3333")
                    calendar.scheme = "休"
                    binding().calendarView.addSchemeDate(calendar)
                }
            }
        } else {
            // 数据过期,重新加载
            fetchHolidays()
        }
    }
}
