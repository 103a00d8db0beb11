/*
 * Starts Koin once, when the app starts, with one module holding this Application as a single.
 */
package com.valsaria.wannianli

import android.app.Application
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // HolidayLoadLambda looks the Application up through Koin
        startKoin { modules(module { single<Application> { this@App } }) }
    }
}
