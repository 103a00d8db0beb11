/*
 * Feeds a permission result map to BgPopupCallbacks. It checks that the requester's callback gets
 * the names split into granted and denied lists, in the map's order.
 */
package com.valsaria.wannianli.module.calendar

import com.permissionx.guolindev.request.InvisibleFragment
import com.valsaria.wannianli.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionResultTest : AppTest() {
    @Test
    fun aResultReachesTheRequesterAsGrantedAndDenied() {
        var lists: Pair<List<String>, List<String>>? = null
        val fragment = InvisibleFragment()
        fragment.callback = { granted, denied -> lists = granted to denied }

        BgPopupCallbacks(fragment).onActivityResult(linkedMapOf("CAMERA" to true, "RECORD_AUDIO" to false, "READ_CONTACTS" to true))
        // Nothing has reached the callback before idle(), so the result is delivered later rather
        // than inside onActivityResult.
        assertNull(lists)
        idle()

        assertEquals(listOf("CAMERA", "READ_CONTACTS") to listOf("RECORD_AUDIO"), lists)
    }
}
