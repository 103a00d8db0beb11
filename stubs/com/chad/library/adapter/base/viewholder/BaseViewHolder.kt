// Stand-in for BRVAH's BaseViewHolder (BRVAH 3.x is not served): holds one item's view.
package com.chad.library.adapter.base.viewholder

import android.view.View

open class BaseViewHolder(val itemView: View) {
    /**
     * Unlike BRVAH, which throws IllegalStateException when no view has the id, this passes
     * findViewById's result straight back.
     */
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)
}
