/*
 * Feeds a fixed list of info message items into a RecyclerView. Each row is inflated from the item
 * layout binding and wrapped in a holder that also gets the shared listener. Binding hands the
 * holder both the item and its position. The list is set once in the constructor and cannot be
 * replaced.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.databinding.ViewInfoMessageItemBinding
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.listener.IInfoMessagesListener
import com.seldevex.dap.mobile.uikit.infoMessages.viewHolder.InfoMessageViewHolder

class InfoMessagesAdapter(private val items: List<InfoMessageItem>, private val listener: IInfoMessagesListener) : RecyclerView.Adapter<InfoMessageViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InfoMessageViewHolder, position: Int) {

        holder.bindItem(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoMessageViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself, and attaching
        // it here would add it twice.
        val itemBinding = ViewInfoMessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InfoMessageViewHolder(itemBinding, listener)
    }
}
