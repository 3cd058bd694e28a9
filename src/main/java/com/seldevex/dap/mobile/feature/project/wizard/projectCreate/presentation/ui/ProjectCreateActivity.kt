/*
 * Hosts the screen for creating, editing or viewing a project, built from a Compose ProjectScreen
 * and two view models. ProjectCreateViewModel holds the logic and gets the launch extras.
 * ProjectScreenViewModel only holds what the screen displays. Screen callbacks call the logic view
 * model and pass it one of the result launchers registered below. Each launcher's result goes
 * through a check method or inline parsing and back into the logic view model. That view model
 * emits ProjectCreateViewModelState values, which observeState turns into screen view model
 * setters or dialogs, so this activity is the only link between the two view models.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Observer
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.viewModel.ProjectScreenViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel.ProjectCreateViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel.ProjectCreateViewModelState
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

/**
 * Expects a "projectState" extra holding a ProjectState name, plus either a "project" extra or a
 * "projectId" extra, as written by the companion newIntent overloads.
 */
class ProjectCreateActivity : BaseActivity() {

    /**
     * Built with viewModelFactory from BaseActivity, unlike the screen view model below, which
     * uses the default factory.
     */
    internal val viewModel: ProjectCreateViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: ProjectScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set before the state observer is attached; the LaunchedEffect inside the
        // content runs only after composition starts, so setupState is not called during onCreate
        // itself.
        setupFragment()
        observeState()
    }

    private fun setupFragment() {
        setContentWithLinkHandler {

            // A Unit key makes this effect run once each time the content enters composition.
            // After the activity is recreated it runs again and calls setupState on the retained
            // view model.
            LaunchedEffect(Unit) {
                // Absent when the activity was started through the newIntent overload that takes
                // only a projectId.
                val project = intent.getNullableExtra("project", ProjectData::class.java)
                val projectId = intent.getExtraInt("projectId")
                // valueOf throws IllegalArgumentException if the string matches no ProjectState
                // constant; both newIntent overloads store projectState.name, so their intents
                // always parse.
                val projectState =
                    ProjectState.valueOf(intent.getExtraString("projectState"))
                // The nullable project is mapped inside the MapParcelEntity scope; a missing
                // project stays null, and the projectId is passed either way.
                viewModel.setupState(projectState, with(MapParcelEntity) { project?.fromParcel() }, projectId)
            }

            // Each callback that opens another activity hands the logic view model the launcher
            // whose result handler reads that activity's extras.
            ProjectScreen(
                viewModel = viewModelScreen,
                navigationBack = viewModel::goBack,
                navigationMenu = { viewModel.showDeleteOrCancelDialog(activityEditResults) },
                navigationCreate = {
                    viewModel.setQrFlowEnabled(viewModelScreen.qrFlowEnabledState.value)
                    viewModel.createOrEditProject(activityReqResults)
                },
                navigationOutlet = { viewModel.goToSelectOutlet(activityAddressResults) },
                navigationDescription = { viewModel.goToProjectWizard(activityWizardResults) },
                navigationBrand = { viewModel.goToSelectBrand(activityBrandResults) },
                navigationCategory = { viewModel.goToSelectPosition(activityPositionResults) },
                navigationDirector = { viewModel.goToSelectDirector(activityDirectorResults) },
                navigationName = viewModel::setupName,
                navigationDoc = viewModel::showDocDialog,
                navigateMoreInfoQR = viewModel::goToMoreInfoQr,
                navigationStartPhoto = { viewModel.goToSelectStartPhoto(activityPhotoStartResults) },
                navigationEndPhoto = { viewModel.goToSelectEndPhoto(activityPhotoEndResults) },
            )
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, so states are delivered only while it is
     * at least started. Most branches forward a single field to a screen view model setter; the
     * rest open dialogs, and ClearState only logs.
     */
    private fun observeState() {
        viewModel.getState().observe(this, Observer { state ->
            when (state) {
                is ProjectCreateViewModelState.ShowLoader -> showLoader()
                is ProjectCreateViewModelState.HideLoader -> hideLoader()
                is ProjectCreateViewModelState.ShowError -> showError(state.message)
                is ProjectCreateViewModelState.ShowErrorSnackbar -> showErrorMessage(
                    state.message
                )
                is ProjectCreateViewModelState.SetupButtonEnabled -> viewModelScreen.setButtonEnabled(
                    state.enabled
                )
                is ProjectCreateViewModelState.SetupProjectName -> viewModelScreen.setName(state.name)
                is ProjectCreateViewModelState.SetupOutlet -> viewModelScreen.setItemOutlet(state.item)
                is ProjectCreateViewModelState.SetupCategory -> viewModelScreen.setCategory(state.name)
                is ProjectCreateViewModelState.SetupBrand -> viewModelScreen.setItemBrand(state.brand)
                is ProjectCreateViewModelState.SetupBrandEnabled -> viewModelScreen.setBrandEnabled(
                    state.enabled
                )
                is ProjectCreateViewModelState.SetupPhotoStart -> viewModelScreen.setPhotoStart(state.name)
                is ProjectCreateViewModelState.SetupPhotoEnd -> viewModelScreen.setPhotoEnd(state.name)
                is ProjectCreateViewModelState.SetupDirector -> viewModelScreen.setItemDirector(state.item)
                is ProjectCreateViewModelState.SetupDirectorEnabled -> viewModelScreen.setDirectorEnabled(
                    state.enabled
                )
                is ProjectCreateViewModelState.SetupState -> viewModelScreen.setItem(
                    state.item, state.state
                )
                is ProjectCreateViewModelState.SetupDescription -> setupDescription(
                    state.item, state.state
                )
                is ProjectCreateViewModelState.SetupMenuEnabled -> viewModelScreen.setButtonMenu(
                    state.name
                )
                is ProjectCreateViewModelState.SetupPreScreening -> viewModelScreen.setPreScreening(
                    state.name
                )
                is ProjectCreateViewModelState.SetupGender -> viewModelScreen.setGender(state.name)
                is ProjectCreateViewModelState.SetupAge -> viewModelScreen.setAge(state.name)
                is ProjectCreateViewModelState.SetupDocs -> viewModelScreen.setDocs(state.items)
                is ProjectCreateViewModelState.SetupQrFlowName -> viewModelScreen.setQrFlowName(state.name)
                is ProjectCreateViewModelState.SetupQrFlowFeatureToggleEnabled -> viewModelScreen.setQrFlowFeatureToggle(
                    state.enabled
                )
                is ProjectCreateViewModelState.SetupProjectQrFlowEnabled -> viewModelScreen.setQrFlowValue(
                    state.enabled
                )
                is ProjectCreateViewModelState.ShowProjectWasEditedDialog -> showAcceptedDialog(
                    state.message,
                    hasNegative = state.hasNegative,
                    action = state.action,
                )
                is ProjectCreateViewModelState.ShowProjectDeleteDialog -> showDeleteDialog(
                    state.message,
                    hasNegative = state.hasNegative,
                    action = state.action,
                )
                is ProjectCreateViewModelState.ShowProjectCancelCreateDialog -> showQuestionDialog(
                    state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    negativeText = state.negativeText,
                    positiveText = state.positiveText,
                    action = state.action,
                )
                is ProjectCreateViewModelState.ShowCancelDialog -> showCancelDialog(
                    state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    negativeText = state.negativeText,
                    positiveText = state.positiveText,
                    action = state.action,
                )
                is ProjectCreateViewModelState.ShowDocDialog -> showCancelDialog(
                    state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    positiveText = state.positiveText,
                    action = state.action,
                )
                is ProjectCreateViewModelState.ClearState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        })
    }

    /**
     * The outlet and the time zone are handled independently, so a result may update either one,
     * both, or neither.
     */
    private fun checkAddress(data: Intent) {
        data.getNullableExtra("address", ProjectOutlet::class.java)?.let { address ->
            viewModel.setupOutlet(address)
        }
        // hasExtra only checks that the key is present; if the stored value is not a String,
        // getStringExtra yields null and null is passed on.
        if (data.hasExtra("time_zone")) {
            viewModel.setupTimeZone(data.getStringExtra("time_zone"))
        }
    }

    private fun checkPosition(data: Intent) {
        // Before the parcel mapping, the position is reduced with convertToShort, so setupPosition
        // gets the result of the short conversion.
        data.getNullableExtra("position", Position::class.java)?.let { position ->
            viewModel.setupPosition(with(MapParcelEntity) { position.convertToShort().fromParcel() })
        }
    }

    private fun checkBrand(data: Intent) {
        data.getNullableExtra("projectBrand", ProjectBrand::class.java)?.let { brand ->
            viewModel.setupBrand(brand)
        }
    }

    private fun checkDirector(data: Intent) {
        // The feature flag decides which key is read: the "projectDirectors" array when several
        // directors are allowed, otherwise the single "projectDirector" extra. A result written
        // under the other key is ignored.
        if (viewModel.isSeveralDirectorsEnabled()) {
            val directors = data.getExtraArray("projectDirectors", DirectorData::class.java)

            viewModel.setupDirectors(directors)
        } else {
            data.getNullableExtra("projectDirector", DirectorData::class.java)?.let { director ->
                viewModel.setupDirector(director)
            }
        }
    }

    /**
     * These launchers are created as property initializers, which registers them before the
     * activity is started, as registerForActivityResult requires. Each handler ignores results
     * that are not RESULT_OK or that carry no data.
     */
    private val activityAddressResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                checkAddress(data)
            }
        }

    private val activityPositionResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                checkPosition(data)
            }
        }

    private val activityBrandResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                checkBrand(data)
            }
        }

    private val activityDirectorResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                checkDirector(data)
            }
        }

    private val activityWizardResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                checkDescription(data)
            }
        }

    /**
     * If the wizard returns no "projectDescription" extra, the current description is left
     * unchanged.
     */
    private fun checkDescription(data: Intent) {
        data.getNullableExtra("projectDescription", DescriptionWizard::class.java)
            ?.let { description ->
                viewModel.setupDescription(description)
            }
    }

    private val activityEditResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                // Both flags are checked independently, so a result carrying both calls
                // goBackAfterDelete and then goBackAfterEdit. Each key is removed from the result
                // intent once it has been handled.
                if (data.hasExtra("project_was_deleted")) {
                    viewModel.goBackAfterDelete()
                    data.removeExtra("project_was_deleted")
                }

                if (data.hasExtra("project_was_edited")) {
                    viewModel.goBackAfterEdit()
                    data.removeExtra("project_was_edited")
                }
            }
        }

    private val activityPhotoStartResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                // The photo type falls back to ShiftConfigPhotoType.WITHOUT_PHOTO.value when
                // "photoType" is missing. The string is converted with valueOf, which throws if it
                // matches no constant name.
                val photoUrl = data.getExtraString("photo_start")
                val photoType = data.getExtraString("photoType", ShiftConfigPhotoType.WITHOUT_PHOTO.value)
                    .let { type -> ShiftConfigPhotoType.valueOf(type) }
                viewModel.setupPhotoStart(photoType, photoUrl)
            }
        }

    private val activityPhotoEndResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                // Same parsing as the start photo result, but the URL is read from "photo_end" and
                // passed to setupPhotoEnd.
                val photoUrl = data.getExtraString("photo_end")
                val photoType = data.getExtraString("photoType", ShiftConfigPhotoType.WITHOUT_PHOTO.value)
                    .let { type -> ShiftConfigPhotoType.valueOf(type) }
                viewModel.setupPhotoEnd(photoType, photoUrl)
            }
        }

    private val activityReqResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only the result code is checked, since no data from the create or edit activity is
            // used here.
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.goBackAfterCreate()
            }
        }

    private fun setupDescription(item: DescriptionWizard, state: ProjectState) {
        // Chooses the label of the description row. View and ViewDeeplink always show the view
        // label. Any other state shows the specify prompt only when the description is empty. For
        // example, an empty description in a create state shows fragment_project_specify, while
        // the same description in View shows fragment_project_view.
        val text = when (state) {
            ProjectState.ViewDeeplink, ProjectState.View -> {
                getString(R.string.fragment_project_view)
            }
            else -> {
                if (item.isEmptyDescription()) {
                    getString(R.string.fragment_project_specify)
                } else {
                    getString(R.string.fragment_project_view)
                }
            }
        }
        viewModelScreen.setDescription(text)
    }

    companion object {
        /**
         * Used when the caller already has the project object, or has none, as when creating a new
         * project. No "projectId" extra is written here.
         */
        fun newIntent(
            context: Context, project: ProjectData? = null, projectState: ProjectState
        ): Intent {
            return Intent(context, ProjectCreateActivity::class.java).apply {
                putExtra("project", project)
                // The state is stored by name so that the ProjectState.valueOf call in
                // setupFragment can read it back.
                putExtra("projectState", projectState.name)
            }
        }

        /**
         * Used when only the project id is known; no "project" extra is written, so setupState
         * receives a null project together with this id.
         */
        fun newIntent(context: Context, projectId: Int, projectState: ProjectState): Intent {
            return Intent(context, ProjectCreateActivity::class.java).apply {
                putExtra("projectId", projectId)
                putExtra("projectState", projectState.name)
            }
        }
    }
}
