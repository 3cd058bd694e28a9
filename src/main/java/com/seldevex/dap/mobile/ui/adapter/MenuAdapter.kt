/*
 * RecyclerView adapter that shows menu sections, one MenuSectionViewHolder per MenuSectionItem.
 * The constructor's click handler is passed unchanged to every holder it creates. Assigning items
 * hands the old and new lists to autoNotify, which drives the change notifications.
 */
package com.seldevex.dap.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.databinding.MenuSectionItemBinding
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.MenuSectionViewHolder
import kotlin.properties.Delegates

class MenuAdapter(private var itemClick: (ScreenType) -> Unit) :
    RecyclerView.Adapter<MenuSectionViewHolder>() {

    /**
     * Entries are compared with ==, so the item type's equals decides whether an entry counts as
     * unchanged.
     */
    var items by Delegates.observable(emptyList<MenuSectionItem>()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuSectionViewHolder {
        return MenuSectionViewHolder(
            MenuSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClick
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder's tag is set to the current position just before bindItem, so each rebind
     * refreshes it.
     */
    override fun onBindViewHolder(holder: MenuSectionViewHolder, position: Int) {
        holder.apply {
            val item = items[position]
            setTag(position)
            bindItem(item)
        }
    }
}
