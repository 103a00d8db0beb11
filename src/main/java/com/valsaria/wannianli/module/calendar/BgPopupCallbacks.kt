/*
 * Serves two separate callback roles from one class, and the runtime type of owner decides which
 * role works. The item-click role expects a BgSelectPopup and the permission-result role expects
 * an InvisibleFragment. Each method casts owner on entry, so calling a role with the other kind of
 * owner throws ClassCastException.
 */
package com.valsaria.wannianli.module.calendar

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.permissionx.guolindev.request.InvisibleFragment
import com.shtlj.childrearingsubsidyguide.util.BgSelectPopup

/**
 * 多个回调共用的类：背景选择列表的点击和权限请求结果
 */
class BgPopupCallbacks(private val owner: Any) :
    OnItemClickListener,
    ActivityResultCallback<Map<String, Boolean>> {

    // 点击背景：可选时刷新预览并回调选中项，最后关闭弹窗
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val popup = owner as BgSelectPopup
        val data = popup.selectBgCategory.bgList[position]
        if (popup.canSelect(data)) {
            val previewAdapter = popup.previewAdapter
            previewAdapter.selectId = data.id
            previewAdapter.notifyDataSetChanged()
            popup.onSelected(data)
        }
        // This runs whether or not canSelect passed, so tapping an unselectable background still
        // closes the popup without changing the preview.
        popup.closePopup(true)
    }

    // 权限请求结果
    override fun onActivityResult(result: Map<String, Boolean>) {
        val fragment = owner as InvisibleFragment
        fragment.postForResult { fragment.onRequestNormalPermissionsResult(result) }
    }
}
