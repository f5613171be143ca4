/*
 * Declares a two-value enum: OUTGOING has ordinal 0 and INCOMING has ordinal 1.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

enum class PredefinedTypes {
    OUTGOING, INCOMING
}
