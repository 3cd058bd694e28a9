/*
 * Sets up the task card's views for a time state in which work can be started. The start button is
 * shown and enabled, the abort and finish buttons are hidden, and an info button carries a fixed
 * message. setupContext has to be called before anything else, since every other method reads the
 * lateinit fragment. The overbooking button and the job price block follow the constructor values
 * in the same way as AwaitStartCanAbort.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

internal class AwaitStartCanStart(
    private val isOverbooking: Boolean,
    private val itemCount: TimeCountInfoItem?
) : ITimeState {

    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    /**
     * Ignores the passed description and shows a fixed resource text in solid black.
     */
    override fun setupTimeDescription(description: String) = fragment.binding.timeDescription.run {
        visibility = View.VISIBLE
        text = getString(R.string.await_start_can_start_started_hint)
        setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
    }

    override fun setupTime(time: String) = fragment.binding.time.run {
        text = time
        setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
    }

    override fun setupDetails() { fragment.binding.details.visibility = View.GONE }

    override fun setupStartWork() = fragment.binding.startWorkButton.run {
        visibility = View.VISIBLE
        setEnable(true)
    }

    override fun setupFinishWork(time: String) { fragment.binding.finishWorkButton.visibility = View.GONE }

    override fun setupAbortWork() { fragment.binding.abortWorkButton.visibility = View.GONE }

    override fun setupButtonDescription(description: String) { fragment.binding.buttonDescription.visibility = View.GONE }

    /**
     * Unlike AwaitStartCanAbort, this state shows buttonInfo and fills it with a fixed message
     * string.
     */
    override fun setupButtonInfo() = fragment.binding.buttonInfo.run {
        visibility = View.VISIBLE
        text = getString(R.string.await_start_can_start_info_message)
    }

    override fun setupButtonSupport() { fragment.binding.buttonSupport.visibility = View.GONE }

    /**
     * The cancel dialog uses a message resource different from AwaitStartCanAbort's. No abort
     * button shares it here.
     */
    override fun setupButtonCancel() = fragment.binding.cancelWorkButton.run {
        visibility = View.VISIBLE
        setOnClickListener {
            fragment.showCancelDialog(getString(R.string.await_start_can_start_button_cancel_message))
        }
    }

    /**
     * VISIBLE only when isOverbooking is true. Otherwise the button is set to GONE explicitly.
     */
    override fun setupButtonNotTake() { fragment.binding.overbookingButton.visibility = if(isOverbooking) View.VISIBLE else View.GONE }

    /**
     * Always hides layoutJobPrice. If setupCancelledCountInfo runs after this, it may show the
     * block again.
     */
    override fun setupCancelledInfo() { fragment.binding.run {
        layoutCanceled.visibility = View.GONE
        layoutJobPriceCompleted.visibility = View.GONE
        layoutJobPrice.visibility = View.GONE
        layoutMain.visibility = View.VISIBLE
    } }

    override fun setupCancelledCountInfo() { fragment.binding.run {
        layoutMain.visibility = View.VISIBLE
        layoutCanceled.visibility = View.GONE
        layoutJobPriceCompleted.visibility = View.GONE
        // Example: when both the coefficient and calculator texts are non-empty, layoutJobPrice
        // and jobSpaceButton are both VISIBLE. When only one is non-empty, the block shows but the
        // spacer stays GONE.
        itemCount?.let {
            val coefficientVisible = it.countInfoCoefficient.isNotEmpty()
            val calculatorVisible = it.countInfoCalculator.isNotEmpty()

            layoutJobPrice.visibility = if (coefficientVisible || calculatorVisible) View.VISIBLE else View.GONE

            jobPriceText.setValue(it.countInfoTitle)
            jobSpaceButton.visibility = if (calculatorVisible && coefficientVisible) View.VISIBLE else View.GONE
            jobPriceButton.setValue(it.countInfoCoefficient)
            jobCalculatorButton.setValue(it.countInfoCalculator)
        } ?: run {
            layoutJobPrice.visibility = View.GONE
        }
    } }

}
