package com.shtlj.childrearingsubsidyguide.data.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shtlj.childrearingsubsidyguide.data.bean.BgData
import com.valsaria.wannianli.R

/** The background swatches, a lock mark on each locked one. */
class BgPreviewAdapter(data: MutableList<BgData>) : BaseQuickAdapter<BgData, BaseViewHolder>(R.layout.item_bg_preview, data) {
    override fun convert(holder: BaseViewHolder, item: BgData) {
        val swatch = holder.getView<TextView>(R.id.swatch)
        swatch.setBackgroundResource(item.color)
        swatch.text = if (item.locked) swatch.context.getString(R.string.locked) else ""
    }
}
