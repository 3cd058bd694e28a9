/*
 * Configures the task card fragment's views for a task awaiting its start that has not yet
 * expired. After setupContext binds the fragment, each setup method updates its own group of views
 * in the shared binding, showing the passed time and button description with a fixed black hint.
 * The start, finish and abort buttons stay hidden, while cancel remains available. Overbooking and
 * job price visibility come from the constructor arguments.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

class AwaitStartStart(
    private val isOverbooking: Boolean,
    private val itemCount: TimeCountInfoItem?
) : ITimeState {

    /**
     * Must be assigned through setupContext before any setup call, or the binding access throws.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    /**
     * The description argument is ignored; a fixed hint in solid black is shown.
     */
    override fun setupTimeDescription(description: String) {
        with(fragment.binding.timeDescription) {
            visibility = View.VISIBLE
            text = getString(R.string.await_start_can_start_started_hint)
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    /**
     * Unlike the expired state, the caller's time string is displayed, in black.
     */
    override fun setupTime(time: String) {
        with(fragment.binding.time) {
            text = time
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    /**
     * Starting is not offered yet, so the start button is hidden.
     */
    override fun setupStartWork() {
        fragment.binding.startWorkButton.visibility = View.GONE
    }

    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.visibility = View.GONE
    }

    override fun setupAbortWork() {
        fragment.binding.abortWorkButton.visibility = View.GONE
    }

    /**
     * The caller's description is shown here, while setupButtonInfo hides the info line.
     */
    override fun setupButtonDescription(description: String) {
        with(fragment.binding.buttonDescription) {
            visibility = View.VISIBLE
            text = description
        }
    }

    override fun setupButtonInfo() {
        fragment.binding.buttonInfo.visibility = View.GONE
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.visibility = View.GONE
    }

    /**
     * Each call replaces the click listener; the dialog message differs from the expired state's.
     */
    override fun setupButtonCancel() {
        with(fragment.binding.cancelWorkButton) {
            visibility = View.VISIBLE
            setOnClickListener {
                fragment.showCancelDialog(getString(R.string.await_start_can_start_button_cancel_message))
            }
        }
    }

    /**
     * Overbooking button visibility follows the isOverbooking constructor flag.
     */
    override fun setupButtonNotTake() {
        fragment.binding.overbookingButton.visibility =
            if (isOverbooking) View.VISIBLE else View.GONE
    }

    /**
     * Resets to the main layout with all price blocks hidden, ignoring itemCount.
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
            // A null itemCount leaves the fields untouched and just hides the job price block.
            itemCount?.let { item ->
                val hasCoefficient = item.countInfoCoefficient.isNotEmpty()
                val hasCalculator = item.countInfoCalculator.isNotEmpty()

                // Either a non-empty coefficient or a non-empty calculator is enough to show the
                // block; both empty hides it.
                layoutJobPrice.visibility =
                    if (hasCalculator || hasCoefficient) View.VISIBLE else View.GONE

                jobPriceText.setValue(item.countInfoTitle)
                // With both values non-empty the spacer appears between the two buttons; with one
                // value it stays hidden.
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
