/*
 * Room access to the holiday table: read all rows, insert a list, and delete every row before a
 * reload.
 */
package com.valsaria.wannianli.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface HolidayDao {
    @Query("SELECT * FROM Holiday")
    fun getAll(): List<Holiday>

    @Insert
    fun insertAll(holidays: List<Holiday>)

    @Query("DELETE FROM Holiday")
    fun deleteAll()
}
