/*
 * Picks the shortest clear label by testing today first, then yesterday, then the current week,
 * and falls back to the date.
 */
package com.beltaria.deku.DefaultSMS.Models

import android.content.Context
import android.text.format.DateFormat
import com.beltaria.deku.DefaultSMS.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The time label of a message or thread dated [date] (milliseconds): the time ("3:05 PM", or
 * "15:05" on a 24-hour clock) today, "Yesterday • 3:05 PM" the day before, "Monday • 3:05 PM"
 * earlier in the same week, else "Mon, Jan 6 • 3:05 PM".
 */
fun timeLabel(context: Context, date: Long, now: Long = System.currentTimeMillis()): String {
    val locale = Locale.getDefault()
    val time = SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a", locale)
        .format(Date(date))
    val then = Calendar.getInstance().apply { timeInMillis = date }
    val today = Calendar.getInstance().apply { timeInMillis = now }
    // Calendar.add carries across years: when now is January 1, yesterday is December 31 of the
    // year before, and sameDay tells the two apart by year.
    val yesterday = Calendar.getInstance().apply { timeInMillis = now; add(Calendar.DAY_OF_YEAR, -1) }
    fun Calendar.sameDay(other: Calendar) =
        get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    return when {
        then.sameDay(today) -> time
        then.sameDay(yesterday) -> context.getString(R.string.single_message_thread_yesterday) + " • " + time
        // weekYear is compared instead of YEAR because days late in December can belong to week 1
        // of the next year. The day a week starts on follows the default locale.
        then.weekYear == today.weekYear &&
            then.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR) ->
            SimpleDateFormat("EEEE", locale).format(Date(date)) + " • " + time
        else -> SimpleDateFormat("EEE, MMM d", locale).format(Date(date)) + " • " + time
    }
}
