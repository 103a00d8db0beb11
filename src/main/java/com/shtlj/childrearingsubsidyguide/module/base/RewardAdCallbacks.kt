package com.shtlj.childrearingsubsidyguide.module.base

import android.app.Application
import android.util.Log
import android.widget.Toast
import org.koin.java.KoinJavaComponent

private const val TAG = "RewardAd"

class RewardAdStartCallback : () -> Unit {
    override fun invoke() {
        Log.i(TAG, "reward ad started")
    }

    companion object {
        @JvmField
        val INSTANCE = RewardAdStartCallback()
    }
}

class RewardAdErrorCallback : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(KoinJavaComponent.get<Application>(Application::class.java), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmField
        val INSTANCE = RewardAdErrorCallback()
    }
}

class RewardAdCloseCallback : () -> Unit {
    override fun invoke() {
        Log.i(TAG, "reward ad closed")
    }

    companion object {
        @JvmField
        val INSTANCE = RewardAdCloseCallback()
    }
}

/** Runs the reward's action once the ad has been watched. */
class RewardAdRewardCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
