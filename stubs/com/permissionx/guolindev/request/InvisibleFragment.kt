// Stand-in for PermissionX's hidden request fragment: the served PermissionX has no members under
// these names and keeps its result handling private. A requester asks for permissions with a
// callback; the system's answer goes through BgPopupCallbacks to j, which runs the result task
// on the main thread.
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

    fun j(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
