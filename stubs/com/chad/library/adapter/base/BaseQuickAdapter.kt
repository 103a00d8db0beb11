// Stand-in for BRVAH's BaseQuickAdapter (BRVAH 3.x is not served; 4.x is another package and needs
// RecyclerView): an android.widget.BaseAdapter over a list that inflates one layout per item, has
// the subclass fill it in convert, and hands a click on an item to the listener as (adapter,
// view, position).
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    val data: MutableList<T> = ArrayList()
) : BaseAdapter() {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    protected abstract fun convert(holder: VH, item: T)

    override fun getCount() = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int) = position.toLong()

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        // Unlike BRVAH, which builds the subclass holder by reflection for a RecyclerView, this
        // always casts a plain BaseViewHolder to VH.
        convert(BaseViewHolder(view) as VH, data[position])
        view.setOnClickListener { onItemClickListener?.onItemClick(this, it, position) }
        return view
    }
}
