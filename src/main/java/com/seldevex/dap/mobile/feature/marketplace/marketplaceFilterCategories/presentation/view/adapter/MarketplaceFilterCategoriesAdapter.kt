/*
 * Shows a marketplace category filter list with three row kinds: an all-categories row, data rows
 * with a name and count, and header rows. Setting items passes the old and new lists to
 * notifyChanges, with ItemsComparator deciding which rows match. getItemViewType maps each item to
 * a numeric code, and onCreateViewHolder turns that code into the matching holder and layout.
 * onBindViewHolder then fills the holder by casting the item at its position. The two click
 * callbacks are handed to holders when they are created, not when they are bound.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCategories.presentation.view.adapter

import adapterutils.notifyChanges
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.R
import databinding.CategoryHeaderBinding
import databinding.CategoryItemBinding
import kotlin.properties.Delegates
import viewholders.CategoryAllClickListener
import viewholders.CategoryAllViewHolder
import viewholders.CategoryDataClickListener
import viewholders.CategoryDataViewHolder
import viewholders.CategoryHeaderViewHolder
import viewitems.CategoryAllViewItem
import viewitems.CategoryDataViewItem
import viewitems.CategoryHeaderViewItem
import viewitems.CategoryViewItem

internal class MarketplaceFilterCategoriesAdapter(
    private val onDataClick: (CategoryDataViewItem) -> Unit,
    private val onAllClick: (CategoryAllViewItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment triggers notifyChanges with the previous and new lists, even when the new
     * list is equal to the old one, and the list starts empty.
     */
    var items: List<CategoryViewItem> by Delegates.observable(emptyList()) { _, old, new ->
        notifyChanges(old, new, ItemsComparator)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The codes 0, 1 and 2 must match the branches in onCreateViewHolder. This when has no
        // else, so it compiles only while these three classes cover every CategoryViewItem.
        return when (items[position]) {
            is CategoryAllViewItem -> 0
            is CategoryDataViewItem -> 1
            is CategoryHeaderViewItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activeIcon = R.drawable.ic_selected_item_active
        val inactiveIcon = R.drawable.ic_selected_item_inactive

        // The casts below rely on the holder type having been chosen from this position's view
        // type. Changing one mapping without the other throws ClassCastException.
        when (holder) {
            is CategoryAllViewHolder -> {
                val item = items[position] as CategoryAllViewItem
                holder.binding.run {
                    text.setText(item.text)
                    root.run {
                        // Selected rows get the active icon and all other rows get the inactive
                        // one.
                        ContextCompat.getDrawable(
                            context,
                            if (item.selected) activeIcon else inactiveIcon
                        ).also { image.setImageDrawable(it) }

                        setOnClickListener(CategoryAllClickListener(holder, item))
                    }
                }
            }
            is CategoryDataViewHolder -> {
                val item = items[position] as CategoryDataViewItem
                holder.binding.run {
                    val color = ContextCompat.getColor(root.context, R.color.color_gray_medium)
                    // Shows the name, then a space and the count in medium gray. For example, name
                    // Shoes with count 12 gives "Shoes 12" with only " 12" grayed.
                    text.setAnnotatedText(buildAnnotatedString {
                        append(item.name)
                        withStyle(SpanStyle(color = Color(color))) {
                            append(" " + item.count)
                        }
                    })

                    ContextCompat.getDrawable(root.context, if (item.selected) activeIcon else inactiveIcon)
                        .also { image.setImageDrawable(it) }

                    root.setOnClickListener(CategoryDataClickListener(holder, item))
                }
            }
            is CategoryHeaderViewHolder -> {
                val item = items[position] as CategoryHeaderViewItem
                holder.binding.text.setText(item.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // All-categories and data rows share the CategoryItemBinding layout and differ only in
            // holder class and callback.
            0 -> {
                CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    CategoryAllViewHolder(this, onAllClick)
                }
            }
            1 -> {
                CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    CategoryDataViewHolder(this, onDataClick)
                }
            }
            else -> {
                // Any code other than 0 or 1 yields a header holder, which gets no click callback.
                LayoutInflater.from(parent.context).run {
                    CategoryHeaderBinding.inflate(this, parent, false)
                }.run {
                    CategoryHeaderViewHolder(this)
                }
            }
        }
    }
}
