/*
 * One stored day of a year's holiday arrangement; isHoliday false marks a make-up working day.
 */
package com.valsaria.wannianli.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Holiday(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val year: Int?,
    val month: Int?,
    val day: Int?,
    val isHoliday: Boolean?
)
