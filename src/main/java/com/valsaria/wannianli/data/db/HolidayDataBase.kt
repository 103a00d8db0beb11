/*
 * Room database holding only the holiday table; instance is a process-wide volatile slot that
 * tests close and clear.
 */
package com.valsaria.wannianli.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Holiday::class], version = 1, exportSchema = false)
abstract class HolidayDataBase : RoomDatabase() {
    abstract fun holidayDao(): HolidayDao

    companion object {
        @Volatile
        var instance: HolidayDataBase? = null
    }
}
