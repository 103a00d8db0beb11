/*
 * Dialog that shows the activity's background category in a grid and routes item clicks to
 * BgPopupCallbacks(this). canSelect, onSelected and closePopup are the public steps a click can
 * take: check the lock, apply to the note, then close.
 */
package com.shtlj.childrearingsubsidyguide.util

import android.app.Dialog
import android.widget.GridView
import com.shtlj.childrearingsubsidyguide.data.adapter.BgPreviewAdapter
import com.shtlj.childrearingsubsidyguide.data.bean.BgData
import com.shtlj.childrearingsubsidyguide.module.diary.AddNoteActivity
import com.valsaria.wannianli.R
import com.valsaria.wannianli.module.calendar.BgPopupCallbacks

/** 背景选择弹窗：网格展示当前分类的背景，点击交给 BgPopupCallbacks */
class BgSelectPopup(private val activity: AddNoteActivity) : Dialog(activity) {
    val selectBgCategory = activity.bgCategory
    /**
     * toMutableList copies the list but shares the BgData objects, so unlocking them through the
     * activity reaches every later popup.
     */
    val previewAdapter = BgPreviewAdapter(selectBgCategory.bgList.toMutableList())

    init {
        setContentView(R.layout.popup_bg_select)
        previewAdapter.setOnItemClickListener(BgPopupCallbacks(this))
        findViewById<GridView>(R.id.bg_grid).adapter = previewAdapter
    }

    /** A locked background opens the unlock dialog instead. */
    fun canSelect(data: BgData): Boolean {
        // A locked item returns false only after opening the unlock dialog on the activity.
        if (!data.locked) return true
        activity.showUnlockDialog()
        return false
    }

    fun onSelected(data: BgData) {
        activity.applyBackground(data)
    }

    /** Dismisses the popup, or only hides it when [dismiss] is false. */
    fun closePopup(dismiss: Boolean) {
        if (dismiss) dismiss() else hide()
    }
}
