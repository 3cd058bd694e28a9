/*
 * Shows one work record to the person who hired a worker: the worker's avatar, name, position and
 * rating, the local start and end times with photo links, and the hours worked, which can be
 * changed with a comment and then confirmed. The fragment arguments pick how the shared view model
 * is seeded (setItem). The view model then sends states, and observeState passes each one to a
 * render method. Back navigation is held behind a confirmation dialog while hours are unconfirmed.
 * Answers from the child dialog and the rating sheet come back through fragment result listeners
 * registered in onCreateView.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentRequestWorkerBinding
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.ChangeAcceptEnabled
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.RequestWorkerViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.ResetTime
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.SetupHours
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.SetupItem
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.ShowError
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.ShowRateDialog
import com.seldevex.dap.mobile.helpers.StringHelper
import com.seldevex.dap.mobile.helpers.extensions.setLengthFilter
import com.seldevex.dap.mobile.helpers.extensions.getHoursAndMinutesLocal
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.ui.extension.hideKeyboard
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.ITimeSetListener
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.sheets.SheetRate
import com.seldevex.dap.mobile.uikit.sheets.data.SheetRateItem
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra_2
import com.seldevex.dap.mobile.uikit.utils.timeDialog
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import com.seldevex.dap.mobile.uikit.utils.getRating
import java.util.TimeZone
import timber.log.Timber

/**
 * Acts as the listener for the comment field and for the time picker, and hands both inputs
 * straight to the view model.
 */
class RequestWorkerFragment :
    BaseMenuFragment<FragmentRequestWorkerBinding>(),
    ITextListener,
    ITimeSetListener {

    /**
     * Scoped to the host activity, so this state is shared with whatever else in that activity
     * asks for the same view model.
     */
    private val viewModel: RequestWorkerViewModel by activityViewModels { viewModelFactory }
    /**
     * Lets onResume skip only the very first refresh, and only when the screen was opened by
     * vacancy id.
     */
    private var isFirstLoad: Boolean = true

    companion object {
        /**
         * Each factory stores a different key, and setItem branches on which key is present.
         */
        fun newInstance(item: WorkItem?): Fragment = RequestWorkerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("workItem", item)
            }
        }

        /**
         * When this key is absent, setItem reads the id back with a default of -1.
         */
        fun newInstance(itemId: Int): Fragment = RequestWorkerFragment().apply {
            arguments = Bundle().apply {
                putInt("workItemId", itemId)
            }
        }

        /**
         * Only the presence of this key matters to setItem and onResume, not its value.
         */
        fun newInstanceWithVacancyId(vacancyId: Int): Fragment = RequestWorkerFragment().apply {
            arguments = Bundle().apply {
                putInt("vacancyId", vacancyId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before setupEdge, the observer and the render methods touch
        // views.
        setBinding(FragmentRequestWorkerBinding.inflate(inflater, container, false))
        setupEdge(binding.content, bottom = false)
        // The observer and both result listeners are tied to viewLifecycleOwner, so they are
        // dropped together with the view.
        observeState()
        setItem()
        setupRateDialogListener()
        setupDialogListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Opened by vacancy id: the first resume skips the refresh and every later one (for
        // example, after returning from the photo screens) refreshes. Opened any other way: every
        // resume refreshes, including the first.
        if (!isFirstLoad || arguments?.containsKey("vacancyId") != true) {
            viewModel.updateItem()
        } else {
            Timber.d("no need update item")
        }
        isFirstLoad = false
    }

    /**
     * The tag is ignored, so every text change is treated as the comment.
     */
    override fun textChanged(text: String, tag: Int) {
        viewModel.setupComment(text)
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        viewModel.setupHours(hourOfDay, minute)
    }

    /**
     * With hours unconfirmed, a dialog opens whose positive button reads No and whose negative
     * button reads Yes. The negative result reaches setupDialogListener, which leaves the screen,
     * so Yes exits and No stays.
     */
    override fun onBackClicked() {
        if (viewModel.isHoursConfirmed()) {
            super.onBackClicked()
        } else {
            val subtitle = getString(R.string.fragment_request_worker_awaits_confirm)
                .format(viewModel.getExecutorName())
            Dialog.newInstance(
                DialogItem(
                    text = subtitle,
                    positive = getString(R.string.dialog_button_no),
                    negative = getString(R.string.dialog_button_yes),
                )
            ).show(childFragmentManager, "Dialog")
        }
    }

    private fun setItem() {
        // The null check comes first because requireArguments throws when there are no arguments.
        if (arguments != null && requireArguments().containsKey("vacancyId")) {
            viewModel.setupVacancy(arguments.getExtraInt("vacancyId"))
        } else {
            // Both calls always run in this branch: a missing parcel passes null and a missing id
            // passes -1, so the view model gets both values whichever factory was used.
            viewModel.setupItem(arguments.getNullableExtra_2("workItem", WorkItem::class.java))
            viewModel.setupItemId(arguments.getExtraInt("workItemId", -1))
        }
    }

    private fun observeState() {
        // Any state not listed here falls to the else branch and only hides the loader.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(it.message)
                is SetupItem -> setupItem(it.item)
                is SetupHours -> setupHours(it.hours)
                is ChangeAcceptEnabled -> changeAcceptEnabled(it.enabled)
                is ResetTime -> resetTime(it.hours)
                is ShowRateDialog -> showRateDialog()
                is ShowCancelDialog -> showCancelDialog(
                    message = it.message,
                    cancelable = it.cancelable,
                    hasNegative = it.hasNegative,
                    positiveText = it.positiveText,
                    action = it.action,
                )
                else -> hideLoader()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.apply {
            navbar.setupNavigationAction {
                onBackClicked()
            }
            fieldComment.listener = this@RequestWorkerFragment
            // Caps the comment at 254 characters.
            fieldComment.setLengthFilter(254)
            buttonConfirm.setOnClickListener {
                viewModel.confirmHours()
            }
            // Returns false so the touch is not consumed; only ACTION_DOWN hides the keyboard.
            root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    root.hideKeyboard()
                }
                false
            }
        }
    }

    private fun setupItem(item: WorkItem) {
        binding.apply {
            // Initials are set first and cleared once an avatar link exists, so they show only
            // over the gray placeholder.
            workerProfileAvatarInitials.text = item.executor?.initials ?: ""
            val link = item.executor?.avatar?.imageUrl() ?: ""
            if (link.isNotEmpty()) {
                ImageViewLoader.loadImage(workerProfileAvatar, link)
                workerProfileAvatarInitials.text = ""
            } else {
                workerProfileAvatar.setImageResource(R.color.light_gray_three)
            }
            workerName.text = item.executor?.fullName ?: ""
            workerPosition.text = item.vacancy?.position?.name ?: ""

            // The default zone's display name is cut by StringHelper.getBeforeComma and shown
            // after each local time.
            val timeZone = TimeZone.getDefault().displayName
            val timeZoneFormat = with(StringHelper) { timeZone.getBeforeComma() }

            // A missing start time clears the field so no earlier value stays shown.
            item.startTimeWork?.let {
                startPhotoField.text = getString(
                    R.string.request_worker_fragment_time_description,
                    it.getHoursAndMinutesLocal(),
                    timeZoneFormat,
                )
            } ?: run { startPhotoField.text = "" }

            // The photo actions are set even when the matching time is absent.
            startPhotoField.setAction {
                viewModel.openImages(WorkType.START)
            }

            item.endTimeWork?.let {
                endPhotoField.text = getString(
                    R.string.request_worker_fragment_time_description,
                    it.getHoursAndMinutesLocal(),
                    timeZoneFormat,
                )
            } ?: run { endPhotoField.text = "" }

            endPhotoField.setAction {
                viewModel.openImages(WorkType.FINISH)
            }
            // Stars use shortRating, with 0 when it is missing; the text uses the formatted
            // rating, which may be null.
            ratingBar.rating = item.executor?.shortRating?.toFloat() ?: 0.0f
            workerRatingText.text = getString(
                R.string.request_worker_fragment_executor_rating, item.executor?.rating?.getRating()
            )
            // setupWorkerConfirmed runs last and overrides the timer action and the visibility of
            // the comment and confirm views.
            setupWorkedTime(item)
            setupWorkerConfirmed(item)
        }
    }

    private fun showRateDialog() {
        SheetRate.newInstance(
            SheetRateItem(
                title = getString(R.string.dialog_rate_performer_layout_your_rate),
                text = getString(R.string.dialog_rate_performer_layout_comment_hint),
                button = getString(R.string.dialog_rate_performer_layout_ready),
            )
        ).show(childFragmentManager, "SheetRate")
    }

    /**
     * Runs after a time is picked: the timer action becomes a red reset, and the comment inputs
     * appear.
     */
    private fun setupHours(hours: String) {
        binding.apply {
            timerField.text = hours
            timerField.actionText = getString(R.string.request_worker_fragment_reset_hours)
            timerField.actionTextColor = R.color.red
            timerField.actionTextVisibility = true
            timerField.setAction {
                viewModel.resetTime()
            }
            commentTitle.isVisible = true
            fieldComment.isVisible = true
        }
    }

    /**
     * Undoes a picked time: the action goes back to change hours, the comment is emptied and
     * hidden, and the confirm button is shown whatever the status.
     */
    private fun resetTime(hours: String) {
        binding.apply {
            timerField.text = hours
            timerField.actionText = getString(R.string.request_worker_fragment_change_hours)
            timerField.actionTextColor = R.color.barney
            timerField.actionTextVisibility = true
            timerField.setAction {
                openSelectTimeDialog()
            }
            fieldComment.setupText("")
            commentTitle.isVisible = false
            fieldComment.isVisible = false
            buttonConfirm.isVisible = true
            hideKeyboard()
        }
    }

    private fun setupWorkerConfirmed(item: WorkItem) {
        binding.apply {
            timerField.apply {
                // Only WORK_COMPLETE lets the user pick new hours, and only then is the confirm
                // button visible.
                if (item.workStatus == WorkStatus.WORK_COMPLETE) {
                    actionTextVisibility = true
                    actionText = getString(R.string.request_worker_fragment_change_hours)
                    actionTextColor = R.color.barney
                    setAction {
                        openSelectTimeDialog()
                    }
                } else {
                    actionTextVisibility = false
                    // The empty action replaces any earlier one, so tapping the timer does
                    // nothing.
                    setAction {  }
                }
            }
            commentTitle.isVisible = false
            fieldComment.isVisible = false
            buttonConfirm.isVisible = item.workStatus == WorkStatus.WORK_COMPLETE
        }
    }

    private fun changeAcceptEnabled(enabled: Boolean) {
        binding.buttonConfirm.setEnable(enabled)
    }

    /**
     * Shown on parentFragmentManager, unlike the other dialogs, which use childFragmentManager;
     * the picked time returns through onTimeSet.
     */
    private fun openSelectTimeDialog() {
        val dialog = requireContext()
            .timeDialog(
                title = "",
                timeSetListener = this,
            )
        dialog.show(parentFragmentManager, "WorkTimeChangeDialog")
    }

    /**
     * The status decides which hours are shown: approved or paid states prefer DAP-confirmed
     * hours, then confirmed hours, then hours worked. For example, TIME_APPROVED with no DAP value
     * and confirmedHours 7.5 shows 7.5.
     */
    private fun setupWorkedTime(item: WorkItem) {
        binding.apply {
            when (item.workStatus) {
                WorkStatus.WORK_COMPLETE -> {
                    val time = TimeState.Hours.formatHours(root.context, item.hoursWorked)
                    timerField.text = time
                }

                WorkStatus.WORKER_PAID_FULLY,
                WorkStatus.WORKER_PAID_PARTIALLY,
                WorkStatus.FUNDS_AVAILABLE,
                WorkStatus.TIME_APPROVED -> {
                    val hours = item.confirmedDapHours ?: item.confirmedHours ?: item.hoursWorked
                    val time = TimeState.Hours.formatHours(root.context, hours)
                    timerField.text = time
                }

                // The client-adjusted state skips DAP-confirmed hours and falls back from
                // confirmed hours to hours worked.
                WorkStatus.CLIENT_ADJUSTED -> {
                    val hours = item.confirmedHours ?: item.hoursWorked
                    val time = TimeState.Hours.formatHours(root.context, hours)
                    timerField.text = time
                }

                else -> {
                    val time = TimeState.Hours.formatHours(root.context, item.hoursWorked)
                    timerField.text = time
                }
            }
        }
    }

    /**
     * The rating sheet reports its score and comment under these keys, and both go to the view
     * model.
     */
    private fun setupRateDialogListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_RATING_ACTION_SHEET_RATE",
            viewLifecycleOwner,
        ) { _, bundle ->
            val rating = bundle.getExtraInt("RESULT_RATING_ACTION_RATE_SHEET_RATE")
            val comment = bundle.getExtraString("RESULT_RATING_ACTION_COMMENT_SHEET_RATE")
            viewModel.rateWorker(rating, comment)
        }
        // Closing the rating sheet leaves through the base back handler and skips the
        // hours-confirmed check in this class's override.
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET_RATE",
            viewLifecycleOwner,
        ) { _, _ ->
            super.onBackClicked()
        }
    }

    /**
     * Fires when Yes, the negative button of the back confirmation dialog, is pressed.
     */
    private fun setupDialogListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            viewLifecycleOwner,
        ) { _, _ ->
            super.onBackClicked()
        }
    }
}
