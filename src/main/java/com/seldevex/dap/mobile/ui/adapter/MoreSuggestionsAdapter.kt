/*
 * Adapter that lists VacancyShort suggestions, each bound into a MoreSuggestionsViewHolder. Every
 * holder is given the onItemClick callback, which takes an Int. Replacing items hands the old and
 * new lists to autoNotify, comparing entries with ==.
 */
package com.seldevex.dap.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.databinding.ItemMoreSuggestionsBinding
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.MoreSuggestionsViewHolder
import kotlin.properties.Delegates

class MoreSuggestionsAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<MoreSuggestionsViewHolder>() {

    var items by Delegates.observable(emptyList<VacancyShort>()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreSuggestionsViewHolder {
        return MoreSuggestionsViewHolder(
            ItemMoreSuggestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun getItemCount(): Int = items.size
    /**
     * Unlike the two menu adapters, no tag is set here, and the holder receives only the item.
     */
    override fun onBindViewHolder(holder: MoreSuggestionsViewHolder, position: Int) {
        holder.bindItem(items[position])
    }
}
