/*
 * Lets Room store a Calendar as epoch milliseconds and rebuild it as a Calendar in the default
 * time zone.
 */
package com.selteza.bitclout.data

import androidx.room.TypeConverter
import java.util.Calendar

class Converters {
  @TypeConverter
  fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis

  @TypeConverter
  fun datestampToCalendar(value: Long): Calendar =
      Calendar.getInstance().apply { timeInMillis = value }
}
