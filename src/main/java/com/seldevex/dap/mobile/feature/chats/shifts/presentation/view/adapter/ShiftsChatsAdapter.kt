/*
 * Shows a list of ChatShiftDetail rows in a RecyclerView, each built as a ShiftsChatsViewHolder
 * that gets the shared onItemClick callback. Assigning a new list to items goes through
 * ItemsDelegate, whose afterChange hands the old and new lists to diff.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.presentation.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.diff
import binding.ItemShiftsChatsBinding
import com.google.android.material.datepicker.d_2
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.feature.chats.shifts.presentation.view.viewHolder.ShiftsChatsViewHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ShiftsChatsAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, so the adapter reports zero rows until items is first assigned.
     */
    private val itemsDelegate =
        ItemsDelegate(
            emptyList()
        )

    /**
     * Only assigning a whole new list fires afterChange; changing the list's contents in place
     * would not reach the adapter.
     */
    internal var items: List<ChatShiftDetail> by itemsDelegate

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holderChats: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holderChats as ShiftsChatsViewHolder).apply {
            // The cast above holds because onCreateViewHolder only ever creates
            // ShiftsChatsViewHolder.
            val item = items[position]
            // The holder is given its position before the item is bound.
            setPosition(position)
            bindItem(item)
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and the same click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShiftsChatsViewHolder(ItemShiftsChatsBinding.bind(d_2.b(parent, R.layout.item_shifts_chats, parent, false)), onItemClick)

    // Every change of the list is passed on to the adapter as item updates
    private inner class ItemsDelegate(initialValue: List<ChatShiftDetail>) : ObservableProperty<List<ChatShiftDetail>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<ChatShiftDetail>, newValue: List<ChatShiftDetail>) {
            // Old and new items are matched by ==, so a chat whose data changed counts as a
            // different item.
            this@ShiftsChatsAdapter.diff(oldValue, newValue) { oItem, nItem ->
                oItem == nItem
            }
        }
    }
}
