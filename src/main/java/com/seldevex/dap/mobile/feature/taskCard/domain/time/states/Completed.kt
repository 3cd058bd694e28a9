/*
 * Configures the task card for a completed task, using two data items given at construction: item
 * fills the cancelled-info block, and the optional itemCount fills the count variant of the same
 * block. setupContext must run before any other method, since each one writes through the stored
 * fragment's binding. As in the cancelled state, the time texts are shown in solid black and every
 * action button is hidden. setupCancelledInfo and setupCancelledCountInfo both switch from the
 * main layout to the cancelled layout, but they fill different view sets.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCompletedInfoItem
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.uikit.utils.setValue

/**
 * item is read only by setupCancelledInfo, and itemCount only by setupCancelledCountInfo, where
 * null is allowed.
 */
class Completed(
    private val item: TimeCompletedInfoItem,
    private val itemCount: TimeCountInfoItem?,
) : ITimeState {
    /**
     * Assigned by setupContext. Before that, any access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    override fun setupTimeDescription(description: String) {
        fragment.binding.timeDescription.apply {
            visibility = View.VISIBLE
            text = description
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupTime(time: String) {
        fragment.binding.time.apply {
            text = time
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    override fun setupStartWork() {
        fragment.binding.startWorkButton.visibility = View.GONE
    }

    /**
     * The time argument goes unused, because the finish button is always hidden here.
     */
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
        fragment.binding.buttonInfo.visibility = View.GONE
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.visibility = View.GONE
    }

    override fun setupButtonCancel() {
        fragment.binding.cancelWorkButton.visibility = View.GONE
    }

    override fun setupButtonNotTake() {
        fragment.binding.overbookingButton.visibility = View.GONE
    }

    /**
     * Shows the cancelled block with its time row and hides the main layout and both job-price
     * layouts, then fills every text from item.
     */
    override fun setupCancelledInfo() {
        fragment.binding.apply {
            layoutCanceled.visibility = View.VISIBLE
            layoutCanceledTime.visibility = View.VISIBLE
            layoutMain.visibility = View.GONE
            layoutJobPriceCompleted.visibility = View.GONE
            layoutJobPrice.visibility = View.GONE

            canceledBadge.setValue(item.textInfo)
            canceledTime.setValue(item.time)
            canceledTimeText.setValue(item.timeText)
            canceledSum.setValue(item.sum)
            canceledSumText.setValue(item.sumText)
            canceledConfirmTitle.setValue(item.confirmTitle)
            canceledConfirmText.setValue(item.confirmText)
            canceledWithdrawTitle.setValue(item.withdrawTitle)
            canceledWithdrawText.setValue(item.withdrawText)

            // The count views belong to the count variant and have no source in item, so they are
            // hidden explicitly.
            canceledCount.visibility = View.GONE
            canceledCountText.visibility = View.GONE
        }
    }

    /**
     * Unlike setupCancelledInfo, this hides layoutCanceledInfo and leaves layoutJobPriceCompleted
     * to be decided from itemCount inside the let block.
     */
    override fun setupCancelledCountInfo() {
        fragment.binding.apply {
            layoutMain.visibility = View.GONE
            layoutCanceled.visibility = View.VISIBLE
            layoutCanceledTime.visibility = View.VISIBLE
            layoutCanceledInfo.visibility = View.GONE
            layoutJobPrice.visibility = View.GONE

            // When itemCount is null, only the layout visibilities above change. The text views,
            // the spacer and layoutJobPriceCompleted keep whatever state they had before.
            itemCount?.let {
                canceledBadge.setValue(it.textInfo)
                canceledTime.setValue(it.time)
                canceledTimeText.setValue(it.timeText)
                canceledSum.setValue(it.sum)
                canceledSumText.setValue(it.sumText)
                canceledCount.setValue(it.count)
                canceledCountText.setValue(it.countText)

                // For example, if countInfoTitle is "Total", countInfoCalculator is "A" and
                // countInfoCoefficient is "", the price block becomes VISIBLE and the spacer
                // becomes GONE.
                layoutJobPriceCompleted.visibility =
                    if (it.countInfoTitle.isNotEmpty()) View.VISIBLE else View.GONE
                // The spacer sits between the two buttons, so it is shown only when both have text
                jobPriceSpaceButton.visibility =
                    if (
                        it.countInfoCalculator.isNotEmpty()
                        && it.countInfoCoefficient.isNotEmpty()
                    ) View.VISIBLE else View.GONE
                // Both buttons receive their text unconditionally, even when it is empty, and only
                // the spacer's visibility depends on the checks above.
                jobPriceCoefficientButton.setValue(it.countInfoCoefficient)
                jobPriceCalculatorButton.setValue(it.countInfoCalculator)
                canceledConfirmCountTitle.setValue(it.countInfoTitle)
                canceledConfirmCountText.setValue(it.countInfoText)
            }
        }
    }
}
