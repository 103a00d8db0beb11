/*
 * Base for Robolectric tests. startMain builds MainActivity and runs the main looper dry.
 */
package com.valsaria.wannianli

import android.os.Looper
import com.valsaria.wannianli.data.db.HolidayDataBase
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app from its launcher; resets what outlives each test's Application. */
abstract class AppTest {
    @After
    fun resetGlobals() {
        // The database slot and Koin are global. Each test's new Application calls startKoin
        // again, which fails unless Koin was stopped.
        HolidayDataBase.instance?.close()
        HolidayDataBase.instance = null
        stopKoin()
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
