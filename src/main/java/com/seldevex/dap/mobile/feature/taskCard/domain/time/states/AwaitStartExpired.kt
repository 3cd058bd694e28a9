/*
 * Drives the task card's views for an expired awaiting-start state through the fragment's binding,
 * once setupContext has stored the fragment. The time is formatted into a red hint, and a red info
 * line and the support button are shown. The time and button descriptions are hidden. The cancel
 * button opens the fragment's cancel dialog with its own message, while isOverbooking and
 * itemCount control the overbooking button and the price block.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

class AwaitStartExpired(
    private val isOverbooking: Boolean,
    private val itemCount: TimeCountInfoItem?
) : ITimeState {

    /**
     * Lateinit, so setupContext must be called before any other setup method, or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    override fun setupTimeDescription(description: String) {
        // The description argument is not shown in this state; the whole view is hidden instead.
        fragment.binding.timeDescription.visibility = View.GONE
    }

    override fun setupTime(time: String) {
        fragment.binding.time.apply {
            // The time fills the resource's format placeholder. If the resource had no specifier,
            // the extra argument would simply be dropped by String.format.
            text = String.format(getString(R.string.await_start_expired_hint), time)
            setTextColor(ContextCompat.getColor(context, R.color.color_red))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    override fun setupStartWork() {
        fragment.binding.startWorkButton.apply {
            visibility = View.GONE
            setEnable(true)
        }
    }

    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.visibility = View.GONE
    }

    override fun setupAbortWork() {
        fragment.binding.abortWorkButton.visibility = View.GONE
    }

    override fun setupButtonDescription(description: String) {
        fragment.binding.buttonDescription.visibility = View.GONE
    }

    override fun setupButtonInfo() {
        fragment.binding.buttonInfo.apply {
            visibility = View.VISIBLE
            // A fixed resource message in red stands in for the button description, which is
            // hidden here.
            text = getString(R.string.await_start_expired_info_message)
            setTextColor(ContextCompat.getColor(context, R.color.color_red))
        }
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.visibility = View.VISIBLE
    }

    override fun setupButtonCancel() {
        fragment.binding.cancelWorkButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The message passed to the dialog differs from the other states, so the dialog
                // text identifies this state.
                fragment.showCancelDialog(getString(R.string.await_start_expired_button_cancel_message))
            }
        }
    }

    override fun setupButtonNotTake() {
        fragment.binding.overbookingButton.apply {
            // GONE rather than INVISIBLE removes the button from layout when isOverbooking is
            // false.
            visibility = if (isOverbooking) View.VISIBLE else View.GONE
        }
    }

    override fun setupCancelledInfo() {
        // The price block stays hidden here even when itemCount has values.
        fragment.binding.apply {
            layoutCanceled.visibility = View.GONE
            layoutJobPriceCompleted.visibility = View.GONE
            layoutJobPrice.visibility = View.GONE
            layoutMain.visibility = View.VISIBLE
        }
    }

    override fun setupCancelledCountInfo() {
        fragment.binding.apply {
            layoutMain.visibility = View.VISIBLE
            layoutCanceled.visibility = View.GONE
            layoutJobPriceCompleted.visibility = View.GONE

            // Example: a calculator with text and an empty coefficient still make the block
            // VISIBLE, because either value suffices.
            itemCount?.let { info ->
                val hasCoefficient = info.countInfoCoefficient.isNotEmpty()
                val hasCalculator = info.countInfoCalculator.isNotEmpty()
                layoutJobPrice.visibility = if (hasCalculator || hasCoefficient) View.VISIBLE else View.GONE
                jobPriceText.setValue(info.countInfoTitle)

                // Both values must be non-empty for the spacer to show.
                jobSpaceButton.visibility = if (
                    info.countInfoCalculator.isNotEmpty() && info.countInfoCoefficient.isNotEmpty()
                ) View.VISIBLE else View.GONE

                jobPriceButton.setValue(info.countInfoCoefficient)
                jobCalculatorButton.setValue(info.countInfoCalculator)

            } ?: kotlin.run {
                // A null itemCount leaves the price texts untouched but hides their container.
                layoutJobPrice.visibility = View.GONE
            }
        }
    }
}
