/*
 * Runs the cancel-reason screen with two view models. viewModel is built through viewModelFactory,
 * does the work and emits states, while viewModelScreen only holds what the Compose screen shows.
 * observeState turns each state into a loader call or a setter on viewModelScreen, and taps on the
 * screen go back to viewModel through the lambdas passed in setupContent. The recommender sheet
 * reports its buttons as fragment results, which setupSheetListener forwards to viewModel. The ids
 * arrive as intent extras written by newIntent.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskCancelPageResource
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.viewModel.SelectWorkCancelScreenViewModel
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.SelectWorkCancelReasonViewModel
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.ShowErrorSnackbar
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.ShowReasons
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.ShowRecommenderSheet
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.ShowSuccessSnackbar
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

/**
 * The executor picks why a taken task is cancelled. After a successful send it closes, or, with
 * the recommender on, offers similar tasks first.
 */
class SelectWorkCancelReasonActivity : BaseSheetActivity() {

    /**
     * Created lazily through viewModelFactory on first access, which happens in observeState after
     * super.onCreate. Both view models are scoped to the activity and outlive its recreation.
     */
    private val viewModel: SelectWorkCancelReasonViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: SelectWorkCancelScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer and the result listeners are tied to this lifecycle, so they are registered
        // on every create, not only the first.
        observeState()
        setupSheetListener()
        setupContent()

        // Only on the first start; a recreated activity keeps the reasons its view models hold.
        if (savedInstanceState == null) {
            // Missing extras read as 0. The named arguments matter: newIntent(context, activityId
            // = 5, vacancyId = 12) leads to setup(vacancyId = 12, activityId = 5).
            viewModel.setup(
                vacancyId = intent.getIntExtra(VACANCY_ID, 0),
                activityId = intent.getIntExtra(ACTIVITY_ID, 0),
            )
        }
    }

    private fun setupContent() {
        // Read once per creation of the activity, not on each recomposition of the screen.
        val item = TaskCancelPageResource().item
        setContentWithLinkHandler {
            SelectWorkCancelReasonScreen(
                item = item,
                viewModel = viewModelScreen,
                navigateReason = { reason, comment -> viewModel.selectReason(reason, comment) },
                navigateInput = { viewModel.tapOtherReason() },
            )
        }
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                is ShowReasons -> viewModelScreen.setReasons(state.reasons)
                ShowSuccessSnackbar -> viewModelScreen.setSuccessTaskSnackbar(true)
                ShowErrorSnackbar -> viewModelScreen.setErrorEmptySnackbar(true)
                is ShowRecommenderSheet -> showRecommenderSheet(state.item)
            }
        }
    }

    private fun showRecommenderSheet(item: SheetItem) {
        // Shown under the tag Sheet. Its two buttons answer under the result keys that
        // setupSheetListener handles.
        Sheet.newInstance(
            item = item,
            state = SheetState.DefaultFullButton,
            resultTopKey = RESULT_TOP_RECOMMENDER_SHEET,
            resultBottomKey = RESULT_BOTTOM_RECOMMENDER_SHEET,
        ).show(supportFragmentManager, SHEET_TAG)
    }

    /**
     * The sheet's main button opens the recommended tasks; its other exit and its close mark close
     * the screen.
     */
    private fun setupSheetListener() {
        // A result posted while no listener is registered is kept by the FragmentManager and
        // delivered once a listener for that key is set.
        supportFragmentManager.setFragmentResultListener(RESULT_TOP_RECOMMENDER_SHEET, this) { _, _ ->
            viewModel.navigateToMarketplaceFiltered()
        }
        supportFragmentManager.setFragmentResultListener(RESULT_BOTTOM_RECOMMENDER_SHEET, this) { _, _ ->
            viewModel.goBack()
        }
        supportFragmentManager.setFragmentResultListener(RESULT_CLOSE_SHEET, this) { _, _ ->
            viewModel.goBack()
        }
    }

    companion object {
        private const val ACTIVITY_ID = "activityId"
        private const val VACANCY_ID = "vacancyId"
        private const val SHEET_TAG = "Sheet"
        private const val RESULT_TOP_RECOMMENDER_SHEET = "RESULT_TOP_RECOMMENDER_SHEET"
        private const val RESULT_BOTTOM_RECOMMENDER_SHEET = "RESULT_BOTTOM_RECOMMENDER_SHEET"
        /**
         * The value differs from the constant's name, so the sheet must post under exactly this
         * string.
         */
        private const val RESULT_CLOSE_SHEET = "RESULT_CLOSE_ACTION_SHEET"

        /**
         * The keys are private, so this is the way callers fill the extras that onCreate reads.
         */
        fun newIntent(context: Context, activityId: Int, vacancyId: Int): Intent =
            Intent(context, SelectWorkCancelReasonActivity::class.java)
                .putExtra(ACTIVITY_ID, activityId)
                .putExtra(VACANCY_ID, vacancyId)
    }
}
