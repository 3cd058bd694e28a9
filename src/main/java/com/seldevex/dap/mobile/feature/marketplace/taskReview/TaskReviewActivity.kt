/*
 * Hosts the task review screen in a sheet activity and links two view models. TaskReviewViewModel
 * loads the vacancy whose id comes from the intent and emits loader, error and data states. The
 * activity observes those states and forwards each loaded item into TaskReviewScreenViewModel,
 * which backs the Compose screen. Actions from the screen and from the tutorial dialog go back to
 * TaskReviewViewModel for navigation. Calendar navigation needs both calendar permissions: when
 * either is missing, the activity requests them and continues in onPermissionResult.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.TaskReviewScreen
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.viewModel.TaskReviewScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModelState
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra_2

class TaskReviewActivity : BaseSheetActivity() {

    /**
     * Built through viewModelFactory from the base class, while the screen view model below uses
     * the default factory.
     */
    private val viewModel by viewModels<TaskReviewViewModel> { viewModelFactory }
    private val viewModelScreen by viewModels<TaskReviewScreenViewModel>()

    companion object {

        fun newIntent(
            context: Context,
            id: Int,
            sourceType: OfferSourceType = OfferSourceType.Marketplace,
        ) = Intent(context, TaskReviewActivity::class.java).apply {
            // setupFragment and setupData read these extras back by the same string keys, so the
            // keys must stay in step.
            putExtra("vacancyId", id)
            putExtra("offerSource", sourceType)
        }

        fun newIntent(
            context: Context,
            vacancyItem: DetailedVacancyItem,
        ) = Intent(context, TaskReviewActivity::class.java).apply {
            // No offerSource extra is put here, so back navigation falls back to Marketplace.
            putExtra("vacancyId", vacancyItem.id)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
        setupTutorialDialogListener()
        observeState()
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        // Both permissions must be granted. A key absent from the map compares as null, and null
        // counts as denied.
        val isAccessCalendarPermissionGranted =
            permissions[Manifest.permission.WRITE_CALENDAR] == true && permissions[Manifest.permission.READ_CALENDAR] == true
        if (isAccessCalendarPermissionGranted) {
            viewModel.navigateCalendar()
        } else {
            val errorMessage = getString(R.string.availableTasks_taskReview_need_calendar_permission)
            showMessage(errorMessage)
        }
    }

    private fun setupFragment() {
        setContent {

            // If the intent carries no offerSource, back navigation below uses Marketplace.
            val offerSource =
                getNullableExtra_2(intent, "offerSource", OfferSourceType::class.java)

            // Keying on Unit runs the load once when the composition starts, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                setupData()
            }

            TaskReviewScreen(
                viewModel = viewModelScreen,
                navigationBack = {
                    viewModel.navigateBack(
                        offerSource ?: OfferSourceType.Marketplace
                    )
                },
                navigationCalendar = {
                    if (
                        isPermissionGranted(Manifest.permission.WRITE_CALENDAR) &&
                        isPermissionGranted(Manifest.permission.READ_CALENDAR)
                    ) {
                        viewModel.navigateCalendar()
                    } else {
                        requestLocalPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                            )
                        )
                    }
                },
                navigationAction = { viewModel.navigateTutorial(it) }
            )
        }
    }

    fun setupData() {
        val id = intent.getExtraInt("vacancyId")
        viewModel.loadVacancy(id)
        // Passes the screen item reference right after loadVacancy is called. The loaded item
        // arrives later through the SetupData state.
        viewModelScreen.setItemScreen(viewModel.screenItem)
    }


    private fun setupTutorialDialogListener() {
        // The first callback handles the dialog's support action, and the second receives a link
        // to copy.
        super.setupTutorialDialogListener(
            {
                viewModel.navigateSupport()
            },
            { link ->
                viewModel.navigateCopyLink(link)
            }
        )
    }

    private fun observeState() {
        viewModel.openScreen()
        // The activity is the lifecycle owner, so states reach this observer only while the
        // activity is started. SetupData pushes the item into the screen view model.
        viewModel.state.observe(this) { state ->
            when (state) {
                TaskReviewViewModelState.ShowLoader -> showLoader()
                TaskReviewViewModelState.HideLoader -> hideLoader()
                is TaskReviewViewModelState.ShowError -> showErrorMessage(state.message)
                is TaskReviewViewModelState.SetupData -> viewModelScreen.setItem(state.item)
            }
        }
    }
}
