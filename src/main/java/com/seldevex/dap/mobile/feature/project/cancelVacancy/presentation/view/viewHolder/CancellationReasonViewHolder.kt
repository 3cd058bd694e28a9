package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.databinding.ItemCancellationReasonBinding

/*
* Class which represents cancellation reason structure,
* which base view type is a checkable button
* for a cancellation a vacancy with possible values for:
* - last checked or not cancellation reason
* - clicked on main reason
*/

class CancellationReasonViewHolder(

    // binding computeable view item
    private val binding: ItemCancellationReasonBinding,
    // default main reason binder
    private val action: (String) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    // bind model item to a current default bind values
    fun bindItem(item: VacancyCancellationReason, isChecked: Boolean, checkedAction: () -> Unit) =
        binding.run {

            // set item name
            reasonName.text = item.name

            // set is checked model member value
            reasonName.isChecked = isChecked

            // was it pressed from view or set manually
            reasonName.setOnCheckedChangeListener { view, isChecked ->

                // is pressed is current check value enabled after click
                if (view.isPressed && isChecked) {

                    // basic model info for a main reason
                    action(item.parameter)

                    // update last checked main reason position
                    checkedAction()

                }

            }

        }

}
