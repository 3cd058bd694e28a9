/*
 * Implements the card's time state for when there is no data to show: each setup method hides its
 * view in the fragment's binding, so the time block, the work action buttons and the info buttons
 * all end up GONE. setupContext stores the fragment that every other method reads, so it must run
 * first; otherwise the lateinit field throws UninitializedPropertyAccessException. The string
 * arguments are ignored.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard

class EmptyDataState : ITimeState {

    /**
     * Assigned only in setupContext; a later setupContext call replaces it.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    override fun setupTimeDescription(description: String) {
        // The description is not used. GONE also frees the view's layout space, unlike INVISIBLE.
        fragment.binding.timeDescription.visibility = View.GONE
    }

    override fun setupTime(time: String) {
        fragment.binding.time.visibility = View.GONE
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    override fun setupStartWork() {
        fragment.binding.startWorkButton.visibility = View.GONE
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
     * Both cancelled-info methods leave the same result: of these four layouts only layoutMain is
     * shown, whichever of the two runs last.
     */
    override fun setupCancelledInfo() {
        fragment.binding.layoutCanceled.visibility = View.GONE
        fragment.binding.layoutJobPriceCompleted.visibility = View.GONE
        fragment.binding.layoutJobPrice.visibility = View.GONE
        fragment.binding.layoutMain.visibility = View.VISIBLE
    }

    override fun setupCancelledCountInfo() {
        fragment.binding.layoutMain.visibility = View.VISIBLE
        fragment.binding.layoutCanceled.visibility = View.GONE
        fragment.binding.layoutJobPrice.visibility = View.GONE
        fragment.binding.layoutJobPriceCompleted.visibility = View.GONE
    }
}
