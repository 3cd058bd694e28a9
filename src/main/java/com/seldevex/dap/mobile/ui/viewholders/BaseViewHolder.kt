/*
 * Base RecyclerView holder for items of type T. Subclasses implement bindItem and may override
 * setTag, which stores a private integer.
 */
package com.seldevex.dap.mobile.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> (itemView: View): RecyclerView.ViewHolder(itemView) {
    private var tag: Int = 0

    open fun setTag(tag: Int){
        this.tag = tag
    }

    abstract fun bindItem(item: T)

}
