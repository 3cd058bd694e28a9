/*
 * Displays a list of Position entries in a RecyclerView. The items property holds the current
 * list, and each row is inflated from ItemPositionBinding into a PositionsViewHolder. onItemClick
 * is handed to every holder, so a tap on a row reports the tapped Position back to whoever created
 * the adapter.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.databinding.ItemPositionBinding
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view.viewHolder.PositionsViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

import kotlin.properties.Delegates

class PositionsAdapter(private val onItemClick: (Position) -> Unit)
    : RecyclerView.Adapter<BaseViewHolder<Position>>() {

    /**
     * Each assignment runs the observer after the field has changed, passing the old and new lists
     * to autoNotify with plain equality as the per-item comparison.
     */
    var items: List<Position>
            by Delegates.observable(
                initialValue = emptyList()
            ) { _, oldValue, newValue ->
                autoNotify(oldValue, newValue) { o, n -> o == n }
            }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Position> {
        val binding = ItemPositionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return PositionsViewHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Position>, position: Int) {
        val positions = items[position]
        // The adapter position is set on the holder before binding, so the holder's stored tag
        // matches the row being shown.
        holder.setTag(position)
        holder.bindItem(positions)
    }
}
