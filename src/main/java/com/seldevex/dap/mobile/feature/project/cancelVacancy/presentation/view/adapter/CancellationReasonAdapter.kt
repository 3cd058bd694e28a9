package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.databinding.ItemCancellationAnotherReasonBinding
import com.seldevex.dap.mobile.databinding.ItemCancellationReasonBinding
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.viewHolder.CancellationAnotherReasonViewHolder
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.viewHolder.CancellationReasonViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import kotlin.properties.Delegates

/*
* Class which represents structure of an
* adapter which uses presentation model as data set item
*/

class CancellationReasonAdapter(

    // default on main reason click listener
    private val actionMainReason: (String) -> Unit,
    // default on another reason edit text listener
    private val actionAnotherReason: (String, String) -> Unit,
    // default on another reason focus listener
    private val clickAnotherReason: () -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // updatable list of data set items
    var items: List<VacancyCancellationReason> by Delegates.observable(emptyList()) { _, old, new ->

        // take current adapter instance and compare items and update them
        autoNotify(old, new) { o, n -> o == n }

    }

    // 0 - another reason | 1 - main reason's
    override fun getItemViewType(position: Int): Int = when (!items[position].isAnotherReason) {

        true -> 1
        false -> 0

    }

    // take context adn convert types to view holders
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // check for a view type value
        return when (viewType == 0) {

            // View type 0 is the another-reason input, matching getItemViewType.
            true -> {

                // associate current item binder
                val binding = ItemCancellationAnotherReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // another reason viewHolder
                CancellationAnotherReasonViewHolder(binding, actionAnotherReason)

            }

            // Any view type other than 0 builds a main reason holder.
            false -> {

                // associate current item binder
                val binding = ItemCancellationReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // cancellation reason viewHolder
                CancellationReasonViewHolder(binding, actionMainReason)

            }

        }

    }

    // on get items count default implementation
    override fun getItemCount(): Int = items.size

    // position of the currently checked main reason (-1 when none)
    private var lastCheckedPosition = -1
    /**
     * The checked state lives in the adapter, not the holder, because recycled holders would carry
     * a stale check; every bind sets it from lastCheckedPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // default run by view holder type
        when (holder) {

            // another reason view holder type
            is CancellationAnotherReasonViewHolder -> {

                // bind current holder by model from another reason
                holder.bindItem(items[position]) {

                    // detect whenever click on another reason
                    clickAnotherReason()

                    // update last checked position
                    val lastPosition = lastCheckedPosition
                    // Focusing the another-reason input clears the main selection, so no main
                    // reason stays checked.
                    lastCheckedPosition = -1
                    // Rebinding the previously checked row redraws it unchecked.
                    notifyItemChanged(lastPosition)

                }

            }

            // cancellation reason view holder type
            is CancellationReasonViewHolder -> {

                // bind current holder item by model for main reason
                holder.bindItem(items[position], position == lastCheckedPosition) {

                    // update last checked position
                    val lastPosition = lastCheckedPosition
                    // Read the holder's current position rather than the bound position, since
                    // this click runs after binding and list updates may have shifted the item.
                    lastCheckedPosition = holder.bindingAdapterPosition
                    // Rebinding the old position redraws it unchecked, so at most one main reason
                    // shows as checked.
                    notifyItemChanged(lastPosition)
                    // Rebinding the new position draws it checked, because its position now equals
                    // lastCheckedPosition.
                    notifyItemChanged(lastCheckedPosition)

                }

            }

        }

    }

}
