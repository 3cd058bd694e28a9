/*
 * Configures the task card screen for a task waiting to start, as one ITimeState implementation.
 * The caller must call setupContext first, since every other method reaches the view binding
 * through the lateinit fragment and would throw before it is set. Each method sets the visibility
 * and content of one area of the card. The time hint and time are shown in solid black, and the
 * start, finish, details and info controls are hidden. Abort and cancel both open the same cancel
 * dialog, while the constructor flags decide the overbooking button and the job price block.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

class AwaitStart(private val isOverbooking: Boolean,
                 private val itemCount: TimeCountInfoItem?) : ITimeState {
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    /**
     * The description argument is ignored, and a fixed hint from resources is always shown.
     */
    override fun setupTimeDescription(description: String) = with(fragment.binding) {
        timeDescription.text = getString(R.string.await_start_time_before_job_started_hint)
        timeDescription.visibility = View.VISIBLE
        timeDescription.setTextColor(ContextCompat.getColor(timeDescription.context,
            R.color.color_black_solid))
    }

    override fun setupTime(time: String) = with(fragment.binding) {
        this.time.text = time
        this.time.setTextColor(ContextCompat.getColor(this.time.context, R.color.color_black_solid))
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    /**
     * The start button is hidden but still set enabled.
     */
    override fun setupStartWork() = with(fragment.binding) {
        startWorkButton.visibility = View.GONE
        startWorkButton.setEnable(true)
    }

    /**
     * The time argument is unused; the finish button is simply hidden.
     */
    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.visibility = View.GONE
    }

    override fun setupAbortWork() = with(fragment.binding) {
        abortWorkButton.visibility = View.VISIBLE
        abortWorkButton.setOnClickListener {
            fragment.showCancelDialog(getString(R.string.await_start_button_cancel_message))
        }
    }

    override fun setupButtonDescription(description: String) {
        fragment.binding.buttonDescription.visibility = View.GONE
    }

    override fun setupButtonInfo() {
        fragment.binding.buttonInfo.visibility = View.GONE
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.visibility = View.GONE
    }

    override fun setupButtonCancel() = with(fragment.binding) {
        cancelWorkButton.visibility = View.VISIBLE
        cancelWorkButton.setOnClickListener {
            fragment.showCancelDialog(getString(R.string.await_start_button_cancel_message))
        }
    }

    override fun setupButtonNotTake() = with(fragment.binding) {
        overbookingButton.visibility = if (isOverbooking) View.VISIBLE else View.GONE
    }

    /**
     * Only the main layout stays visible, and the canceled, completed price and job price layouts
     * are all hidden.
     */
    override fun setupCancelledInfo() = with(fragment.binding) {
        layoutCanceled.visibility = View.GONE
        layoutJobPriceCompleted.visibility = View.GONE
        layoutJobPrice.visibility = View.GONE
        layoutMain.visibility = View.VISIBLE
    }

    /**
     * Without a count item the job price block is hidden. With one, the block shows if either
     * button text is non-empty, and the spacer between the buttons shows only if both are. For
     * example, a coefficient text with an empty calculator text shows the block and hides the
     * spacer.
     */
    override fun setupCancelledCountInfo() = with(fragment.binding) {
        layoutMain.visibility = View.VISIBLE
        layoutCanceled.visibility = View.GONE
        layoutJobPriceCompleted.visibility = View.GONE
        if (itemCount != null) {
            val enableCoefficientButton = itemCount.countInfoCoefficient.isNotEmpty()
            val enableCalculatorButton = itemCount.countInfoCalculator.isNotEmpty()
            layoutJobPrice.visibility =
                if (enableCoefficientButton || enableCalculatorButton) View.VISIBLE else View.GONE
            // Title and button texts are set whatever the visibility flags are, so an empty button
            // text is still written to its view.
            jobPriceText.setValue(itemCount.countInfoTitle)
            jobSpaceButton.visibility =
                if (itemCount.countInfoCalculator.isNotEmpty() && itemCount.countInfoCoefficient.isNotEmpty())
                    View.VISIBLE
                else
                    View.GONE
            jobPriceButton.setValue(itemCount.countInfoCoefficient)
            jobCalculatorButton.setValue(itemCount.countInfoCalculator)
        } else {
            layoutJobPrice.visibility = View.GONE
        }
    }
}
