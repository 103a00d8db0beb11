// Stand-in for PermissionX's hidden request fragment: the served PermissionX keeps its result
// handling private. A requester asks for permissions with a callback; the system's answer goes
// through BgPopupCallbacks to postForResult, which runs the result handling on the main thread,
// and onRequestNormalPermissionsResult splits it into granted and denied permissions for the
// requester.
package com.permissionx.guolindev.request

import android.app.Fragment
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.valsaria.wannianli.module.calendar.BgPopupCallbacks

class InvisibleFragment : Fragment() {
    var callback: ((granted: List<String>, denied: List<String>) -> Unit)? = null

    fun requestNow(permissions: Array<String>, callback: (granted: List<String>, denied: List<String>) -> Unit) {
        this.callback = callback
        requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        BgPopupCallbacks(this).onActivityResult(
            permissions.indices.associate { permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED) }
        )
    }

    fun postForResult(task: () -> Unit) {
        Handler(Looper.getMainLooper()).post(task)
    }

    fun onRequestNormalPermissionsResult(grantResults: Map<String, Boolean>) {
        // Only splits the result and calls back, whereas PermissionX goes on to its explain-reason
        // and forward-to-settings steps for denied permissions.
        callback?.invoke(grantResults.filterValues { it }.keys.toList(), grantResults.filterValues { !it }.keys.toList())
    }
}
