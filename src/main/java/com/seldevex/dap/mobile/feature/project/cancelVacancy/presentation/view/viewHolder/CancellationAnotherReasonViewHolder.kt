package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.databinding.ItemCancellationAnotherReasonBinding

/*
* Class which represents another cancellation reason structure,
* which base view type is an input and a possibility of editing reason for
* a cancellation a vacancy with possible values for:
* - last checked another reason
* - clicked on input data change
*/

class CancellationAnotherReasonViewHolder(

    // binding computeable view item
    private val binding: ItemCancellationAnotherReasonBinding,
    // default edit on focus action binder
    private val action: (String, String) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    // bind model item to a current default bind values
    fun bindItem(item: VacancyCancellationReason, checkedAction: () -> Unit) = binding.run {

        // setup current inflated view
        anotherReasonText.setup("", item.name)

        // reference this class instance
        val holder = this@CancellationAnotherReasonViewHolder

        // observe when current edit text will be in focus
        anotherReasonText.setFocusListener {

            // detect last another reason checked holder state
            checkedAction()

            // also save entered message
            holder.action(if (anotherReasonText.text.isEmpty()) "" else item.parameter, anotherReasonText.text)

        }

        // observe when input text will change (as user interaction)
        anotherReasonText.setOnChangeListener { text ->

            // check is current value is valid to send
            when (text.isEmpty()) {

                // invalid and removes message from saved (dependency)
                true -> action("", text)

                // valid and adds message to saved (dependency)
                false -> action(item.parameter, text)

            }

        }

    }

}
