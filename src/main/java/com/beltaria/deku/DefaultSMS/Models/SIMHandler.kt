/*
 * Reads the device's SIMs from SubscriptionManager, and getDefaultSimSubscription picks one from
 * such a list. For example, with SIMs 2 and 3 and default SMS SIM 3, the result is 3. If neither
 * SIM is the default, it is 2, and with no SIMs it is null.
 */
package com.beltaria.deku.DefaultSMS.Models

import android.content.Context
import android.graphics.Bitmap
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager

/** The SIMs of the device, as SubscriptionManager tells them. */
object SIMHandler {
    /** The active SIMs; none when the app may not read the phone state. */
    fun getSimCardInformation(context: Context): List<SubscriptionInfo> =
        try {
            // A missing service and a missing permission both give an empty list.
            context.getSystemService(SubscriptionManager::class.java)
                ?.activeSubscriptionInfoList.orEmpty()
        } catch (e: SecurityException) {
            emptyList()
        }

    /** The icon of the active SIM of [subscriptionId], as the system draws it. */
    fun getSubscriptionBitmap(context: Context, subscriptionId: Int): Bitmap =
        context.getSystemService(SubscriptionManager::class.java)!!
            .getActiveSubscriptionInfo(subscriptionId).createIconBitmap(context)

    /** The default SIM for SMS when it is one of [sims], else the first of them. */
    fun getDefaultSimSubscription(sims: List<SubscriptionInfo>): Int? =
        sims.firstOrNull { it.subscriptionId == SubscriptionManager.getDefaultSmsSubscriptionId() }
            ?.subscriptionId ?: sims.firstOrNull()?.subscriptionId
}
