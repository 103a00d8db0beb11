// Stand-in for the TopOn ad service's helper: an ad service is not rebuilt here. showRewardAd shows
// no ad; it reports start, reward and close, in that order, on the main thread, as a watched ad
// would.
package com.welsalia.common.topon

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

object TopOnAdHelper {
    fun showRewardAd(
        activity: Activity,
        placementId: String,
        scene: String,
        onStart: () -> Unit,
        onError: (String) -> Unit,
        onClose: () -> Unit,
        onReward: () -> Unit,
        flags: Int
    ) {
        Log.i("TopOnAdHelper", "stand-in reward ad $placementId/$scene for ${activity.localClassName}")
        Handler(Looper.getMainLooper()).post {
            onStart()
            onReward()
            onClose()
        }
    }
}
