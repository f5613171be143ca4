/*
 * Holds one immutable record of an integer count and three strings, compared by value across all
 * four fields.
 */
package com.beltaria.deku.DefaultSMS.Models

data class ThreadsSearch(
    val count: Int,
    val threadId: String,
    val text: String,
    val date: String
)
