/*
 * Binds each BgData to an item_bg_preview row, painting the swatch with the item's colour
 * resource.
 */
package com.shtlj.childrearingsubsidyguide.data.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shtlj.childrearingsubsidyguide.data.bean.BgData
import com.valsaria.wannianli.R

/** The background swatches, a lock mark on each locked one and a mark on the selected one. */
class BgPreviewAdapter(data: MutableList<BgData>) : BaseQuickAdapter<BgData, BaseViewHolder>(R.layout.item_bg_preview, data) {
    /** the id of the selected background, 0 for none */
    var selectId = 0

    override fun convert(holder: BaseViewHolder, item: BgData) {
        val swatch = holder.getView<TextView>(R.id.swatch)
        swatch.setBackgroundResource(item.color)
        // locked is tested first, so a locked background whose id equals selectId shows only the
        // lock mark. The "" branch clears marks left on a recycled view.
        swatch.text = when {
            item.locked -> swatch.context.getString(R.string.locked)
            item.id == selectId -> swatch.context.getString(R.string.selected)
            else -> ""
        }
    }
}
