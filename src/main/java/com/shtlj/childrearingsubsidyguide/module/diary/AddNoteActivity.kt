/*
 * Note editor whose background comes from a fixed category of four colours, two of them starting
 * locked. The background button opens BgSelectPopup, which calls back applyBackground or
 * showUnlockDialog. The unlock dialog's countdown runs on this activity's MainScope, and onDestroy
 * cancels that scope so no dismiss fires after the activity is gone.
 */
package com.shtlj.childrearingsubsidyguide.module.diary

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.shtlj.childrearingsubsidyguide.data.bean.BgCategory
import com.shtlj.childrearingsubsidyguide.data.bean.BgData
import com.shtlj.childrearingsubsidyguide.util.BgSelectPopup
import com.valsaria.wannianli.R
import com.valsaria.wannianli.module.calendar.ModeToggleAdClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 记事：文字写在所选背景上，“背景”按钮打开背景选择弹窗 */
class AddNoteActivity : Activity() {
    /**
     * These are the same BgData objects that every popup lists and that AddNoteRewardAction
     * unlocks, so unlocking here shows in later popups.
     */
    val bgCategory = BgCategory(
        listOf(
            BgData(1, R.color.bg_white, false),
            BgData(2, R.color.bg_yellow, false),
            BgData(3, R.color.bg_green, true),
            BgData(4, R.color.bg_blue, true)
        )
    )
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_note)
        findViewById<View>(R.id.bg_button).setOnClickListener { BgSelectPopup(this).show() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun applyBackground(data: BgData) {
        findViewById<EditText>(R.id.note_edit).setBackgroundResource(data.color)
    }

    /** The unlock dialog closes by itself after a countdown unless its button shows the reward ad. */
    fun showUnlockDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_unlock)
        // The Job goes into a Ref so the watch-ad listener, built after the launch, can reach and
        // stop the countdown.
        val jobRef = Ref.ObjectRef<Job>()
        jobRef.element = scope.launch {
            delay(UNLOCK_COUNTDOWN_MILLIS)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.watch_ad).setOnClickListener(ModeToggleAdClickListener(1, dialog, this, jobRef))
        dialog.show()
    }

    private companion object {
        const val UNLOCK_COUNTDOWN_MILLIS = 10_000L
    }
}
