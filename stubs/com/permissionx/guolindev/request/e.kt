// Stand-in for PermissionX's result task under the name e (see InvisibleFragment): it splits a
// result into granted and denied permissions and hands both to the fragment's requester.
package com.permissionx.guolindev.request

class e(private val fragment: InvisibleFragment, private val result: Map<String, Boolean>) : Runnable {
    override fun run() {
        fragment.callback?.invoke(result.filterValues { it }.keys.toList(), result.filterValues { !it }.keys.toList())
    }
}
