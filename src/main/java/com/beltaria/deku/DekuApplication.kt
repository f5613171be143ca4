/*
 * Implementing Configuration.Provider makes WorkManager take its configuration from this class,
 * here the default builder with nothing set.
 */
package com.beltaria.deku

import android.app.Application
import androidx.work.Configuration

/**
 * The app's Application: it gives WorkManager its configuration, so WorkManager starts on its
 * first use (forwarding received messages) on any host, without androidx.startup's provider.
 */
class DekuApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
