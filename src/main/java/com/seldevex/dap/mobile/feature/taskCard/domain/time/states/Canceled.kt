/*
 * Configures the task card's views for a cancelled task by writing visibility, text and colour
 * straight into the fragment's view binding. setupContext must run first, because every other
 * method reads the fragment it stores. Both time texts are shown in solid black, while the details
 * view and every action, info, support and overbooking button are hidden. Both cancelled-info
 * methods give the same result: the main layout is shown and the cancelled and job-price layouts
 * are hidden.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard

class Canceled : ITimeState {
    /**
     * Set only by setupContext. Because it is lateinit, calling any other setup method first
     * throws UninitializedPropertyAccessException.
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
     * The time argument is ignored, because this state only hides the finish button.
     */
    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.visibility = View.GONE
    }

    override fun setupAbortWork() {
        fragment.binding.abortWorkButton.visibility = View.GONE
    }

    /**
     * The description is ignored, because the view is hidden regardless.
     */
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
     * Has the same effect as setupCancelledCountInfo, so the card looks the same whichever of the
     * two the caller uses.
     */
    override fun setupCancelledInfo() {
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
            layoutJobPrice.visibility = View.GONE
            layoutJobPriceCompleted.visibility = View.GONE
        }
    }
}
