/*
 * Drives the task card's views for an awaiting-start state, working through the fragment's
 * binding. setupContext must run before any other method, because each one reads the lateinit
 * fragment it stores. The constructor values shape the output: isOverbooking shows or hides the
 * overbooking button, and itemCount feeds the price block. The time is shown in black under a
 * fixed hint. The details, start, finish, abort, info and support controls are hidden, and the
 * cancel button opens the fragment's cancel dialog.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.states

import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.setValue

class AwaitStartCantReject(
    private val isOverbooking: Boolean,
    private val itemCount: TimeCountInfoItem?
) : ITimeState {

    /**
     * Assigned only by setupContext. Any setup call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: FragmentTaskCard

    override fun setupContext(fragment: FragmentTaskCard) {
        this.fragment = fragment
    }

    override fun setupTimeDescription(description: String) {
        fragment.binding.timeDescription.apply {
            visibility = View.VISIBLE
            // The hint comes from a string resource, so the same text appears whatever description
            // is passed.
            text = getString(R.string.await_start_cant_reject_time_before_job_started_hint)
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupTime(time: String) {
        fragment.binding.time.apply {
            text = time
            // The colour is resolved through the view's own context, so it follows the current
            // theme's resources.
            setTextColor(ContextCompat.getColor(context, R.color.color_black_solid))
        }
    }

    override fun setupDetails() {
        fragment.binding.details.visibility = View.GONE
    }

    override fun setupStartWork() {
        fragment.binding.startWorkButton.apply {
            visibility = View.GONE
            setEnable(true)
        }
    }

    override fun setupFinishWork(time: String) {
        fragment.binding.finishWorkButton.visibility = View.GONE
    }

    override fun setupAbortWork() {
        fragment.binding.abortWorkButton.visibility = View.GONE
    }

    override fun setupButtonDescription(description: String) {
        fragment.binding.buttonDescription.apply {
            visibility = View.VISIBLE
            // Unlike the time description, this shows the caller's text as given.
            text = description
        }
    }

    override fun setupButtonInfo() {
        fragment.binding.buttonInfo.visibility = View.GONE
    }

    override fun setupButtonSupport() {
        fragment.binding.buttonSupport.visibility = View.GONE
    }

    override fun setupButtonCancel() {
        fragment.binding.cancelWorkButton.apply {
            visibility = View.VISIBLE
            // The fragment property is read when the click happens, not when the listener is set.
            setOnClickListener {
                fragment.showCancelDialog(getString(R.string.await_start_cant_reject_button_cancel_message))
            }
        }
    }

    override fun setupButtonNotTake() {
        fragment.binding.overbookingButton.apply {
            // For example, isOverbooking = false gives GONE, so the button takes no layout space.
            visibility = if (isOverbooking) View.VISIBLE else View.GONE
        }
    }

    override fun setupCancelledInfo() {
        // This hides the whole price block regardless of itemCount, unlike
        // setupCancelledCountInfo.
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
            layoutJobPriceCompleted.visibility = View.GONE

            // Example: a non-empty coefficient and an empty calculator show the block, hide the
            // spacer, and fill only the price button with text.
            itemCount?.let { info ->
                val hasCoefficient = info.countInfoCoefficient.isNotEmpty()
                val hasCalculator = info.countInfoCalculator.isNotEmpty()
                layoutJobPrice.visibility = if (hasCalculator || hasCoefficient) View.VISIBLE else View.GONE
                jobPriceText.setValue(info.countInfoTitle)

                // The spacer appears only when both buttons carry text, so it never sits beside a
                // single button.
                jobSpaceButton.visibility = if (
                    info.countInfoCalculator.isNotEmpty() && info.countInfoCoefficient.isNotEmpty()
                ) View.VISIBLE else View.GONE

                jobPriceButton.setValue(info.countInfoCoefficient)
                jobCalculatorButton.setValue(info.countInfoCalculator)

            } ?: kotlin.run {
                // With no count info, only the block is hidden; its child views keep whatever
                // values they had before.
                layoutJobPrice.visibility = View.GONE
            }
        }
    }
}
