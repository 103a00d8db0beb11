/*
 * Checks that MainActivity opens on the calendar and that each tab shows its screen. The two
 * fragment tabs replace the container's fragment, and the note tab starts AddNoteActivity.
 */
package com.valsaria.wannianli

import android.app.Fragment
import com.shem.ceju.module.measure.area.AreaMeasureFragment
import com.shtlj.childrearingsubsidyguide.module.diary.AddNoteActivity
import com.valsaria.wannianli.module.calendar.CalenderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    @Test
    fun startsWithTheCalendarAndEachButtonBringsItsScreen() {
        val activity = startMain()
        fun shown(): Fragment = activity.fragmentManager.findFragmentById(R.id.container)
        assertTrue(shown() is CalenderFragment)
        // Checks that the fragment's view is really laid out on screen, not just present.
        assertTrue(shown().view!!.isShown)

        activity.findViewById<android.view.View>(R.id.tab_area).performClick()
        idle()
        assertTrue(shown() is AreaMeasureFragment)

        activity.findViewById<android.view.View>(R.id.tab_calendar).performClick()
        idle()
        assertTrue(shown() is CalenderFragment)

        activity.findViewById<android.view.View>(R.id.tab_note).performClick()
        // Robolectric only records the intent, so the test checks its target class.
        assertEquals(AddNoteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
