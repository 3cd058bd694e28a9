/*
 * Puts the task card into its in-progress state. Each ITimeState callback shows or hides part of
 * the fragment's binding, so the time, its hint, the finish button and the main layout stay
 * visible while the start, abort, cancel, info, support and details controls are hidden.
 * setupContext stores the fragment, and every other method writes through it, so setupContext must
 * run first. The constructor flags set the overbooking button and fill the job price block.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

class WorkInProgress(private val isOverbooking: Boolean, private val itemCount: TimeCountInfoItem?) : ITimeState {

    /**
     * Only setupContext assigns this. Any setup method called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    override fun setupTimeDescription(description: String) {
        fragment.binding.timeDescription.apply {
            isVisible = true
            // The hint is a fixed string resource and stays the same whatever description is
            // passed in.
            text = getString(R.string.work_in_progress_time_from_started_hint)
            setTextColor(ContextCompat.getColor(fragment.binding.timeDescription.context, R.color.color_black_solid))
        }
    }

    override fun setupTime(time: String) {
        fragment.binding.time.apply {
            text = time
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.isVisible = false
    }

    override fun setupStartWork() {
        fragment.binding.startWorkButton.isVisible = false
    }

    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.apply {
            isVisible = true
            // The listener keeps this call's time, and a later setupFinishWork call replaces it.
            // An empty string opens the end dialog with no time. Any other value, e.g. "01:20",
            // becomes showEndDialog("01:20").
            setOnClickListener {
                if (time.isEmpty()) {
                    fragment.showEndDialog()
                } else {
                    fragment.showEndDialog(time)
                }
            }
        }
    }

    override fun setupAbortWork() {
        fragment.binding.abortWorkButton.isVisible = false
    }

    override fun setupButtonDescription(description: String) {
        fragment.binding.buttonDescription.isVisible = false
    }

    override fun setupButtonInfo() {
        fragment.binding.buttonInfo.isVisible = false
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.isVisible = false
    }

    override fun setupButtonCancel() {
        fragment.binding.cancelWorkButton.isVisible = false
    }

    override fun setupButtonNotTake() {
        fragment.binding.overbookingButton.isVisible = isOverbooking
    }

    override fun setupCancelledInfo() {
        // Hides layoutJobPrice. If setupCancelledCountInfo runs after this, it can show the block
        // again, so the later call decides.
        fragment.binding.layoutCanceled.isVisible = false
        fragment.binding.layoutJobPriceCompleted.isVisible = false
        fragment.binding.layoutJobPrice.isVisible = false
        fragment.binding.layoutMain.isVisible = true
    }

    override fun setupCancelledCountInfo() {
        fragment.binding.layoutMain.isVisible = true
        fragment.binding.layoutCanceled.isVisible = false
        fragment.binding.layoutJobPriceCompleted.isVisible = false
        // With no count info, the price block is hidden. Otherwise the block shows when either the
        // calculator or the coefficient is non-empty, and the spacer button only when both are.
        // Example: a non-empty calculator with an empty coefficient gives a visible layoutJobPrice
        // and a hidden jobSpaceButton, and all three setValue calls still run.
        itemCount?.let {
            val isCalculatorVisible = it.countInfoCalculator.isNotEmpty()
            val isCoefficientVisible = it.countInfoCoefficient.isNotEmpty()
            fragment.binding.layoutJobPrice.isVisible = isCalculatorVisible || isCoefficientVisible
            fragment.binding.jobPriceText.setValue(it.countInfoTitle)
            fragment.binding.jobSpaceButton.isVisible =
                it.countInfoCalculator.isNotEmpty() && it.countInfoCoefficient.isNotEmpty()
            fragment.binding.jobPriceButton.setValue(it.countInfoCoefficient)
            fragment.binding.jobCalculatorButton.setValue(it.countInfoCalculator)
        } ?: run {
            fragment.binding.layoutJobPrice.isVisible = false
        }
    }
}
