package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept.HoursToConfirmAreYouSureDlgResource
import com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept.HoursToConfirmExScreenResource
import com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept.HoursToConfirmRateDialogResource
import com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept.HoursToConfirmReasonDialogResource
import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentTaskHoursAcceptBinding
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view.adapter.TaskPhotoAdapter
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ClearState
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.HideShimmerLoader
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.SetupItem
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.SetupNoChangedTime
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.SetupTime
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowCommentDialog
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowConfirmExecutorDialog
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowExecutorDialog
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowMessage
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowNoExecutorDialog
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowRateDialog
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.ShowShimmerLoader
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.TaskHoursAcceptViewModel
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.dialogs.user.BottomSheetUserDialog
import com.seldevex.dap.mobile.uikit.dialogs.user.data.UserItem
import com.seldevex.dap.mobile.uikit.sheets.SheetComment
import com.seldevex.dap.mobile.uikit.sheets.SheetRate
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.date.getShortHours
import timber.log.Timber

class TaskHoursAcceptFragment : BaseMenuFragment<FragmentTaskHoursAcceptBinding>() {

    /**
     * Scoped to the host activity rather than to this fragment, so the same view model and its
     * state outlive this fragment's view and are shared with any fragment in the activity that
     * requests it the same way.
     */
    private val viewModel: TaskHoursAcceptViewModel by activityViewModels { viewModelFactory }
    /**
     * Carries vacancyId and workItemId, which setData uses to choose what to load.
     */
    private val args: TaskHoursAcceptFragmentArgs by navArgs()
    /**
     * Supplies the screen's label texts, the snackbar text and the changed-time label for the
     * confirm button.
     */
    private val resource = HoursToConfirmExScreenResource()
    private val rateResource = HoursToConfirmRateDialogResource()
    private val commentResource = HoursToConfirmReasonDialogResource()
    /**
     * Holds the title and button texts shared by both the NoExecutor and the ConfirmHours dialogs.
     */
    private val dialogResource = HoursToConfirmAreYouSureDlgResource()

    /**
     * Created in initView during onViewCreated, and first read in setupItem when a SetupItem state
     * arrives.
     */
    private lateinit var adapter: TaskPhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so it
        // takes every back press while the fragment is started and is removed when the fragment is
        // destroyed. Navigation is left to the view model, the same as the navbar back action.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateBack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's returned view is ignored; the root inflated below is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentTaskHoursAcceptBinding.inflate(inflater, container, false)
        // Must run before observeState and restring, because both read binding.
        setBinding(binding)

        // The observer attaches with viewLifecycleOwner before onViewCreated, but LiveData only
        // delivers once that owner is started. So SetupItem reaches setupItem after initView has
        // created the adapter.
        observeState()
        // Runs on every view creation, so returning to this screen from the back stack asks the
        // view model to load the data again.
        setData()

        // All four listener setups attach to childFragmentManager using the view lifecycle, so
        // each one is registered again whenever the view is recreated.
        setupUserDialogListener()
        setupCommentDialogListener()
        setupRateDialogListener()
        setupDialogListener()
        return restring(this.binding.root)
    }

    /**
     * Applies the resource texts to the static labels and buttons, then returns the given layout
     * unchanged so it can be used directly as onCreateView's result.
     */
    fun restring(layout: View): View {
        binding.apply {
            Restring.text(title1, resource.title1)
            Restring.text(title2, resource.title2)
            Restring.text(startTimeText, resource.startTimeText)
            Restring.text(finishTimeText, resource.finishTimeText)
            Restring.text(totalTimeText, resource.totalTimeText)
            Restring.text(timeStartEditText, resource.timeStartEditText)
            Restring.text(timeFinishEditText, resource.timeFinishEditText)
            Restring.text(breakTimeText, resource.breakTimeText)
            Restring.text(breakTimeInfo, resource.breakTimeInfoText)
            Restring.text(noExecutorButton, resource.noExecutorButton)
            Restring.text(confirmButton, resource.confirmButton)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setData() {
        // Any positive vacancyId wins. A vacancyId of 0 or below falls back to workItemId,
        // whatever value that holds.
        if (args.vacancyId > 0) {
            viewModel.setupVacancy(args.vacancyId)
        } else {
            viewModel.setupActivity(args.workItemId)
        }
    }

    private fun observeState() {
        // Called before the observer is attached, on every view creation.
        viewModel.openScreen()

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupItem -> setupItem(state.item, state.images)
                is ShowError -> showError(state.message)
                is ShowExecutorDialog -> showExecutorDialog(state.user)
                is ShowCommentDialog -> showCommentDialog()
                is ShowRateDialog -> showRateDialog()
                is ShowCancelDialog -> showCancelDialog(
                    state.message, state.cancelable, state.hasNegative,
                    positiveText = state.positiveText, action = state.action
                )

                is SetupTime -> binding.confirmButton.text = resource.confirmChangedButton(state.time)
                is SetupNoChangedTime -> binding.confirmButton.text = resource.confirmButton

                // The shimmer states replace the whole content with a placeholder, while
                // ShowLoader and HideLoader are handled separately by the base class's loader.
                ShowShimmerLoader -> showLoaderAnimation()
                HideShimmerLoader -> hideLoaderAnimation()
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                ShowNoExecutorDialog -> showNoExecutorDialog()
                ShowConfirmExecutorDialog -> showConfirmExecutorDialog()
                // Reuses the error display for a plain message, showing the fixed snackbar text
                // from the screen resource.
                ShowMessage -> showError(resource.snackbar)
                // ClearState is only logged, and the views keep whatever they last showed.
                ClearState -> Timber.d("ClearState - no need action")
            }
        }
    }

    private fun initView() {
        // A new adapter is made for each view, and a tapped photo is passed to navigateImage.
        adapter = TaskPhotoAdapter { viewModel.navigateImage(it) }

        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }
        binding.noExecutorButton.setOnClickListener {
            viewModel.navigateNoExecutorDialog()
        }
        binding.confirmButton.setOnClickListener {
            viewModel.confirm()
        }
        // Each of the three time fields reports focus as a tap and forwards every edited value.
        // The view model, not this fragment, decides what the new times mean, for example whether
        // SetupTime or SetupNoChangedTime comes back.
        binding.timeStartEditTextValue.setFocusListener {
            viewModel.tapStartTime()
        }
        binding.timeStartEditTextValue.setOnChangeListener {
            viewModel.changeStartTime(it)
        }
        binding.timeFinishEditTextValue.setFocusListener {
            viewModel.tapEndTime()
        }
        binding.timeFinishEditTextValue.setOnChangeListener {
            viewModel.changeEndTime(it)
        }
        binding.breakTimeTextValue.setFocusListener {
            viewModel.tapBreakTime()
        }
        binding.breakTimeTextValue.setOnChangeListener {
            viewModel.changeBreakTime(it)
        }

        binding.imagesList.adapter = adapter
    }

    private fun showLoaderAnimation() {
        binding.apply {
            // Clears the navbar so titles from an earlier item are not shown while loading;
            // setupItem fills them again.
            navbar.setupTitle("")
            navbar.setupSubtitle("")

            scrollView.isVisible = false
            confirmButton.isVisible = false

            // Made visible before starting so the animation runs on a shown view.
            shimmerMainLayout.root.isVisible = true
            shimmerMainLayout.root.startShimmer()
        }
    }

    /**
     * Titles are not restored here; they only come back through setupItem.
     */
    private fun hideLoaderAnimation() {
        binding.apply {
            scrollView.isVisible = true
            confirmButton.isVisible = true

            shimmerMainLayout.root.isVisible = false
            shimmerMainLayout.root.stopShimmer()
        }
    }

    private fun setupItem(item: WorkItem, images: List<PhotoJobData>) {
        // Replaces the whole photo list with the images from the state.
        adapter.items = images

        // Both formats come from string resources and are passed to formatWithLocalTime for every
        // date and time on this screen.
        val dateFormat = getString(R.string.hoursToConfirm_exScreen_dateFormat)
        val timeFormat = getString(R.string.hoursToConfirm_exScreen_timeFormat)
        // A missing vacancy or start time leaves the title empty instead of failing.
        val vStartDate = item.vacancy?.startTime?.formatWithLocalTime(dateFormat) ?: ""
        binding.navbar.setupTitle(vStartDate)
        val vStartTime = item.vacancy?.startTime?.formatWithLocalTime(timeFormat) ?: ""
        val vEndTime = item.vacancy?.endTime?.formatWithLocalTime(timeFormat) ?: ""
        // The two times are placed into a string template. If both are missing, the subtitle still
        // shows the template with blank slots.
        val time = getString(R.string.hoursToConfirm_exScreen_time, vStartTime, vEndTime)
        binding.navbar.setupSubtitle(time)

        val startTime = item.startTimeWork?.formatWithLocalTime(timeFormat) ?: ""
        binding.startTimeTextValue.text = startTime
        // The reported time is shown both as read-only text and as the edit field's hint, so an
        // untouched field displays the original value.
        binding.timeStartEditTextValue.hint = startTime

        val finishTime = item.endTimeWork?.formatWithLocalTime(timeFormat) ?: ""
        binding.finishTimeTextValue.text = finishTime
        binding.timeFinishEditTextValue.hint = finishTime

        // When hoursWorked is null, the total stays blank.
        val totalTime = item.hoursWorked?.getShortHours(requireContext()) ?: ""
        binding.totalTimeTextValue.text = totalTime

        binding.userName.setup(item.executor?.completeName ?: "")
        // The listener captures this item and is replaced on every setupItem, so it always refers
        // to the latest item. A null executor is sent as an empty UserData.
        binding.userName.setOnClickListener {
            viewModel.navigateUser(item.executor ?: UserData())
        }
    }

    private fun showRateDialog() {
        // A new sheet instance is created on every call. Its choices come back as fragment results
        // handled in setupRateDialogListener.
        SheetRate.newInstance(rateResource.getDialogItem()).show(childFragmentManager, "SheetRate")
    }

    private fun showCommentDialog() {
        // The sheet's actions come back through the keys registered in setupCommentDialogListener.
        SheetComment.newInstance(commentResource.getDialogItem()).show(childFragmentManager, "SheetComment")
    }

    private fun showExecutorDialog(userItem: UserItem) {
        // Closing this sheet is reported through RESULT_CLOSE_USER_DIALOG.
        BottomSheetUserDialog.newInstance(userItem).show(childFragmentManager, "BottomSheetUserDialog")
    }

    private fun showNoExecutorDialog() {
        // Here the positive action (cancelNoEx) carries the cancel label
        val item = DialogItem(
            title = dialogResource.title,
            negative = dialogResource.okButton,
            type = DialogType.NoExecutor,
            positive = dialogResource.cancelButton
        )
        // Both dialogs use the tag "Dialog", so their results are told apart by the DialogType in
        // the result bundle, not by the tag.
        Dialog.newInstance(item).show(childFragmentManager, "Dialog")
    }

    private fun showConfirmExecutorDialog() {
        // Unlike the NoExecutor dialog, the positive button carries the OK label, so confirming
        // leads to confirmHours.
        val item = DialogItem(
            state = DialogState.RightAction,
            title = dialogResource.title,
            positive = dialogResource.okButton,
            type = DialogType.ConfirmHours,
            negative = dialogResource.cancelButton
        )
        Dialog.newInstance(item).show(childFragmentManager, "Dialog")
    }

    private fun setupUserDialogListener() {
        // A result listener lives only as long as the view lifecycle, and registering again with
        // the same key replaces the earlier listener.
        childFragmentManager.setFragmentResultListener("RESULT_CLOSE_USER_DIALOG", viewLifecycleOwner) { _, _ ->
            viewModel.closeExInfo()
        }
    }

    private fun setupRateDialogListener() {
        // The sheet returns the chosen rating and an optional comment together, and both are
        // forwarded in one call.
        childFragmentManager.setFragmentResultListener("RESULT_RATING_ACTION_SHEET_RATE", viewLifecycleOwner) { _, result ->
            val rate = result.getExtraInt("RESULT_RATING_ACTION_RATE_SHEET_RATE")
            val comment = result.getExtraString("RESULT_RATING_ACTION_COMMENT_SHEET_RATE")
            viewModel.rateWorker(rate, comment)
        }
        // Close, comment focus and star focus are only reported to the view model, with no data
        // attached.
        childFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET_RATE", viewLifecycleOwner) { _, _ ->
            viewModel.closeRate()
        }
        childFragmentManager.setFragmentResultListener("RESULT_FOCUS_ACTION_SHEET_RATE", viewLifecycleOwner) { _, _ ->
            viewModel.commentRate()
        }
        childFragmentManager.setFragmentResultListener("RESULT_FOCUS_RATING_ACTION_SHEET_RATE", viewLifecycleOwner) { _, _ ->
            viewModel.starsRate()
        }
    }

    private fun setupCommentDialogListener() {
        // Focus, close and validation-error events from the comment sheet are forwarded without
        // data.
        childFragmentManager.setFragmentResultListener("RESULT_FOCUS_ACTION_SHEET_COMMENT", viewLifecycleOwner) { _, _ ->
            viewModel.commentReasonConfirm()
        }
        childFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET_COMMENT", viewLifecycleOwner) { _, _ ->
            viewModel.closeReasonConfirm()
        }
        childFragmentManager.setFragmentResultListener("RESULT_ERROR_ACTION_SHEET_COMMENT", viewLifecycleOwner) { _, _ ->
            viewModel.errorReasonConfirm()
        }
        // Only the top action carries a value, and its text is passed on as the reason for
        // adjusting hours.
        childFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET_COMMENT", viewLifecycleOwner) { _, result ->
            val comment = result.getExtraString("RESULT_TOP_ACTION_VALUE_SHEET_COMMENT")
            viewModel.adjustHours(comment)
        }
    }

    private fun setupDialogListener() {
        // Positive and negative results carry the dialog's type. A missing type or any type other
        // than these two is only logged.
        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", viewLifecycleOwner) { _, result ->
            when (result.getNullableExtra("RESULT_DIALOG_TYPE", DialogType::class.java)) {
                // Because NoExecutor's positive button carries the cancel label, pressing it calls
                // cancelNoEx.
                DialogType.NoExecutor -> viewModel.cancelNoEx()
                DialogType.ConfirmHours -> viewModel.confirmHours()
                else -> Timber.d("incorrect dialog positive type - no need action")
            }
        }
        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", viewLifecycleOwner) { _, result ->
            when (result.getNullableExtra("RESULT_DIALOG_TYPE", DialogType::class.java)) {
                // NoExecutor's negative button carries the OK label, and pressing it moves on to
                // the comment step for the no-executor case.
                DialogType.NoExecutor -> viewModel.navigateNoExecutorCommentDialog()
                // Declining the confirmation dialog only tells the view model that confirmation
                // was cancelled.
                DialogType.ConfirmHours -> viewModel.cancelConfirm()
                else -> Timber.d("incorrect dialog negative type - no need action")
            }
        }
    }
}
