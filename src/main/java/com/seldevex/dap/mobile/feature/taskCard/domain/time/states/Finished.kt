/*
 * Implements the card's time state for a finished task. The time description and the time are
 * drawn in solid black, and the details view is shown. Every work action button and info button is
 * hidden. setupContext stores the fragment that all other methods read through its binding, so it
 * must be called before them. Both cancelled-info methods leave layoutMain as the only visible
 * layout of the four.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard

class Finished : ITimeState {

    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    override fun setupTimeDescription(description: String) {
        with(fragment.binding.timeDescription) {
            visibility = View.VISIBLE
            text = description
            // The colour is resolved from the view's own context. Setting it here replaces any
            // colour a previously applied state gave this view.
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    /**
     * Only the text and colour change here; visibility is left as the layout or an earlier state
     * set it. If a previous state hid the time, it stays hidden.
     */
    override fun setupTime(time: String) {
        with(fragment.binding.time) {
            text = time
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.VISIBLE
    }

    override fun setupStartWork() {
        fragment.binding.startWorkButton.visibility = View.GONE
    }

    /**
     * The time argument is not used; the button is hidden whatever value is passed.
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

    override fun setupCancelledInfo() {
        fragment.binding.layoutCanceled.visibility = View.GONE
        fragment.binding.layoutJobPriceCompleted.visibility = View.GONE
        fragment.binding.layoutJobPrice.visibility = View.GONE
        fragment.binding.layoutMain.visibility = View.VISIBLE
    }

    override fun setupCancelledCountInfo() {
        fragment.binding.layoutMain.visibility = View.VISIBLE
        fragment.binding.layoutCanceled.visibility = View.GONE
        fragment.binding.layoutJobPriceCompleted.visibility = View.GONE
        fragment.binding.layoutJobPrice.visibility = View.GONE
    }
}
