/*
 * Adapter for the items inside one menu section that turns a row click into a ScreenType callback.
 * Each holder receives a reference to onItemClick, which looks up the row in menuItems by
 * position. It then forwards that row's screen type to the listener installed through
 * setItemClick. Setting menuItems hands the old and new lists to autoNotify, comparing entries
 * with ==.
 */
package com.seldevex.dap.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.databinding.MenuItemLayoutBinding
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuItem
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.MenuItemViewHolder
import kotlin.properties.Delegates

class MenuSectionAdapter :
    RecyclerView.Adapter<MenuItemViewHolder>() {

    /**
     * This listener is nullable and can be replaced at any time. While it is null, clicks are
     * still looked up but are dropped.
     */
    private var itemClick: ((ScreenType) -> Unit)? = null

    fun setItemClick(itemClick: ((ScreenType) -> Unit)?) {
        this.itemClick = itemClick
    }

    var menuItems by Delegates.observable(listOf<MenuItem>()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    fun onItemClick(position: Int) {
        // A null screenType falls back to ScreenType.UNDEFINED, so the listener gets a non-null
        // value. The position must be inside menuItems, or indexing throws.
        val type = menuItems[position].screenType ?: ScreenType.UNDEFINED
        itemClick?.invoke(type)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        holder.apply {
            val item = menuItems[position]
            setTag(position)
            bindItem(item)
        }
    }

    override fun getItemCount(): Int = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding = MenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passing the method reference instead of itemClick means a listener set later still
        // receives clicks from holders that already exist.
        return MenuItemViewHolder(binding, ::onItemClick)
    }
}
