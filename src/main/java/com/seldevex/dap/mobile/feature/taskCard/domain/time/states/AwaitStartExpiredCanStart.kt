/*
 * Configures the task card fragment's views for a task whose awaited start time has passed but
 * which can still be started. The task card calls setupContext first to bind the fragment, then
 * the setup methods, each of which sets the visibility, text or colour of its own views in the
 * shared binding. Incoming time and description strings are ignored here in favour of fixed red
 * warning texts. The start and cancel actions stay available, and the overbooking button and job
 * price block depend on the constructor arguments.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

class AwaitStartExpiredCanStart(
    private val isOverbooking: Boolean,
    private val itemCount: TimeCountInfoItem?
) : ITimeState {

    /**
     * Set only by setupContext; every other method reads views through it, so calling any of them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    /**
     * The description argument is unused because this state shows no time description.
     */
    override fun setupTimeDescription(description: String) {
        with(fragment.binding) {
            timeDescription.visibility = View.GONE
        }
    }

    /**
     * The time argument is unused: a fixed hint in red is shown instead of a time value.
     */
    override fun setupTime(time: String) {
        with(fragment.binding.time) {
            text = getString(R.string.await_start_expired_can_start_started_hint)
            setTextColor(ContextCompat.getColor(context, R.color.color_red))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    /**
     * Unlike AwaitStartStart, this state offers the start button.
     */
    override fun setupStartWork() {
        with(fragment.binding.startWorkButton) {
            visibility = View.VISIBLE
            setEnable(true)
        }
    }

    /**
     * The time argument is unused since finishing is not offered here.
     */
    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.visibility = View.GONE
    }

    override fun setupAbortWork() {
        fragment.binding.abortWorkButton.visibility = View.GONE
    }

    override fun setupButtonDescription(description: String) {
        with(fragment.binding) {
            buttonDescription.visibility = View.GONE
        }
    }

    /**
     * The red info message sits under the buttons in place of the button description, which
     * setupButtonDescription hides.
     */
    override fun setupButtonInfo() {
        with(fragment.binding.buttonInfo) {
            visibility = View.VISIBLE
            text = getString(R.string.await_start_expired_can_start_info_message)
            setTextColor(ContextCompat.getColor(context, R.color.color_red))
        }
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.visibility = View.GONE
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again does not stack
     * dialogs; the dialog text is specific to this expired state.
     */
    override fun setupButtonCancel() {
        with(fragment.binding.cancelWorkButton) {
            visibility = View.VISIBLE
            setOnClickListener {
                fragment.showCancelDialog(getString(R.string.await_start_expired_can_start_button_cancel_message))
            }
        }
    }

    override fun setupButtonNotTake() {
        fragment.binding.overbookingButton.visibility =
            if (isOverbooking) View.VISIBLE else View.GONE
    }

    /**
     * Shows the main layout with every price block hidden, whatever itemCount holds.
     */
    override fun setupCancelledInfo() {
        with(fragment.binding) {
            layoutCanceled.visibility = View.GONE
            layoutJobPriceCompleted.visibility = View.GONE
            layoutJobPrice.visibility = View.GONE
            layoutMain.visibility = View.VISIBLE
        }
    }

    override fun setupCancelledCountInfo() {
        with(fragment.binding) {
            layoutMain.visibility = View.VISIBLE
            layoutCanceled.visibility = View.GONE
            layoutJobPriceCompleted.visibility = View.GONE
            // With no itemCount, the job price block is hidden and its fields are left as they
            // were.
            itemCount?.let { item ->

                val hasCoefficient = item.countInfoCoefficient.isNotEmpty()
                val hasCalculator = item.countInfoCalculator.isNotEmpty()

                // The block shows if either value is present, e.g. coefficient "x" with an empty
                // calculator shows the block and hides the spacer; both empty hides it, though the
                // fields below are still set.
                layoutJobPrice.visibility =
                    if (hasCalculator || hasCoefficient) View.VISIBLE else View.GONE

                jobPriceText.setValue(item.countInfoTitle)
                // The spacer separates the two buttons, so it is needed only when both are shown.
                jobSpaceButton.visibility =
                    if (hasCalculator && hasCoefficient) View.VISIBLE else View.GONE
                jobPriceButton.setValue(item.countInfoCoefficient)
                jobCalculatorButton.setValue(item.countInfoCalculator)
            } ?: run {
                layoutJobPrice.visibility = View.GONE
            }
        }
    }
}
