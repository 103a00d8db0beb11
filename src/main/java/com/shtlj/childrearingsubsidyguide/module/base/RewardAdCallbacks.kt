/*
 * Function objects handed to the reward ad. Start and close only log under TAG. An error toasts
 * its message using the Application fetched from Koin, which App registers. The reward runs the
 * given action.
 */
package com.shtlj.childrearingsubsidyguide.module.base

import android.app.Application
import android.util.Log
import android.widget.Toast
import org.koin.java.KoinJavaComponent

private const val TAG = "RewardAd"

object RewardAdStartCallback : () -> Unit {
    override fun invoke() {
        Log.i(TAG, "reward ad started")
    }
}

object RewardAdErrorCallback : (String) -> Unit {
    override fun invoke(message: String) {
        // Koin must already be started, as App.onCreate does, or this lookup fails.
        Toast.makeText(KoinJavaComponent.get<Application>(Application::class.java), message, Toast.LENGTH_SHORT).show()
    }
}

object RewardAdCloseCallback : () -> Unit {
    override fun invoke() {
        Log.i(TAG, "reward ad closed")
    }
}

/** Runs the reward's action once the ad has been watched. */
class RewardAdRewardCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
