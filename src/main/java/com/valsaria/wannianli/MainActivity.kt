/*
 * Hosts the tabs. The calendar and area tabs replace the fragment in container, and the note tab
 * starts AddNoteActivity.
 */
package com.valsaria.wannianli

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.shem.ceju.module.measure.area.AreaMeasureFragment
import com.shtlj.childrearingsubsidyguide.module.diary.AddNoteActivity
import com.valsaria.wannianli.module.calendar.CalenderFragment

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on first creation; after recreation the fragment manager restores the shown
        // fragment itself, and adding here would stack a second one.
        if (savedInstanceState == null) show(CalenderFragment())
        // Each tap builds a new fragment, so the replaced one's view and state are dropped.
        findViewById<View>(R.id.tab_calendar).setOnClickListener { show(CalenderFragment()) }
        findViewById<View>(R.id.tab_area).setOnClickListener { show(AreaMeasureFragment()) }
        findViewById<View>(R.id.tab_note).setOnClickListener { startActivity(Intent(this, AddNoteActivity::class.java)) }
    }

    private fun show(fragment: Fragment) {
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
