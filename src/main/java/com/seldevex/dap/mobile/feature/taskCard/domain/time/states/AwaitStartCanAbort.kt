/*
 * Sets up the task card's views for one time state by showing, hiding and filling views in the
 * fragment's binding. setupContext must run first, because every other method reads the lateinit
 * fragment and throws if it is unset. Here the start and finish buttons stay hidden, and both the
 * abort and cancel buttons are shown. The overbooking button and the job price block follow the
 * two constructor values.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

internal class AwaitStartCanAbort(
    private val isOverbooking: Boolean,
    private val itemCount: TimeCountInfoItem?
) : ITimeState {

    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    /**
     * The description argument is not used. The text always comes from a fixed string resource,
     * drawn in solid black.
     */
    override fun setupTimeDescription(description: String) = fragment.binding.timeDescription.run {
        text = getString(R.string.await_start_time_before_job_started_hint)
        visibility = View.VISIBLE
        setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
    }

    override fun setupTime(time: String) = fragment.binding.time.run {
        text = time
        setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
    }

    override fun setupDetails() { fragment.binding.details.visibility = View.GONE }

    /**
     * The button is hidden in this state, yet its enabled flag is still set to true.
     */
    override fun setupStartWork() = fragment.binding.startWorkButton.run {
        visibility = View.GONE
        setEnable(true)
    }

    override fun setupFinishWork(time: String) { fragment.binding.finishWorkButton.visibility = View.GONE }

    /**
     * Opens the same cancel dialog with the same message as setupButtonCancel, so both buttons
     * lead to one flow.
     */
    override fun setupAbortWork() = fragment.binding.abortWorkButton.run {
        visibility = View.VISIBLE
        setOnClickListener {
            fragment.showCancelDialog(getString(R.string.await_start_before_job_started_button_cancel_message))
        }
    }

    override fun setupButtonDescription(description: String) { fragment.binding.buttonDescription.visibility = View.GONE }

    override fun setupButtonInfo() { fragment.binding.buttonInfo.visibility = View.GONE }

    override fun setupButtonSupport() { fragment.binding.buttonSupport.visibility = View.GONE }

    override fun setupButtonCancel() = fragment.binding.cancelWorkButton.run {
        visibility = View.VISIBLE
        setOnClickListener {
            fragment.showCancelDialog(getString(R.string.await_start_before_job_started_button_cancel_message))
        }
    }

    override fun setupButtonNotTake() { fragment.binding.overbookingButton.visibility = if(isOverbooking) View.VISIBLE else View.GONE }

    /**
     * Always hides layoutJobPrice. setupCancelledCountInfo sets the same view from itemCount, so
     * whichever of the two runs last decides its visibility.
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
        // Example: coefficient "x2" with an empty calculator text gives layoutJobPrice VISIBLE and
        // jobSpaceButton GONE, since the spacer needs both texts. When both texts are empty the
        // block is hidden, but all three setValue calls still run.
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
