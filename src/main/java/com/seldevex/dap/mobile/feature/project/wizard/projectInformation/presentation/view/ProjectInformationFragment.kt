/*
 * Shows a read-only summary of one project and routes the user's actions on it to the
 * activity-scoped ProjectInformationViewModel. onCreateView inflates the binding, subscribes to
 * the view model's state and then hands it the navigation arguments. Each state it emits turns
 * into one UI change: loader, error, dialog, the project fields, the requirement list or a photo
 * name. onViewCreated sets up the requirement adapter and the click handlers that call back into
 * the view model. The edit screen's result comes back through activityEditResults, whose flags
 * trigger the view model's go-back calls.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.Gender
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectInformationBinding
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view.adapter.ProjectDetailsRequirementAdapter
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.ProjectInformationViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.SetupPhotoEnd
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.SetupPhotoStart
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.SetupProject
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.SetupRequirements
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.ShowLoader

class ProjectInformationFragment : BaseMenuFragment<FragmentProjectInformationBinding>() {

    private val viewModel : ProjectInformationViewModel by activityViewModels { viewModelFactory }
    private val args: ProjectInformationFragmentArgs by navArgs()
    private lateinit var adapter : ProjectDetailsRequirementAdapter
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. The launcher is handed to the view model in initView.
     */
    private val activityEditResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            val resultCode = activityResult.resultCode
            val data = activityResult.data
            // Only RESULT_OK with an Intent is handled. Both flags are checked independently, so a
            // result carrying both calls goBackAfterDelete first and then goBackAfterEdit.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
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
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentProjectInformationBinding.inflate(inflater, container, false))
        // The state observer is attached before setProject starts setup.
        observeState()
        setProject()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setProject(){
        // A missing project argument becomes a default ProjectData. projectId and fromDeeplink are
        // passed to setup unchanged alongside it.
        val project = args.project ?: ProjectData()
        viewModel.setup(project, args.projectId, args.fromDeeplink)
    }

    private fun observeState() {
        // LiveData delivers states only while the view lifecycle is at least STARTED, so the
        // adapter assigned in onViewCreated exists by the time SetupRequirements arrives.
        viewModel.state.observe(viewLifecycleOwner){ state ->
            when(state){
                is ShowLoader -> showLoader()
                is HideLoader -> hideLoader()
                is SetupProject -> setupProject(state.project)
                is ShowError -> showError(state.message)
                is ShowCancelDialog -> showCancelDialog(
                        message = state.message,
                        cancelable = state.cancelable,
                        hasNegative = state.hasNegative,
                        positiveText = state.positiveText,
                        action = state.action
                    )
                is SetupRequirements -> {
                    setupRequirements(state.requirements)
                }
                is SetupPhotoStart -> {
                    binding.fieldPhotoStart.setupDetail(state.name)
                }
                is SetupPhotoEnd -> {
                    binding.fieldPhotoEnd.setupDetail(state.name)
                }
            }
        }
    }

    private fun initView() {
        // Tapping a requirement row passes that row's item to showArchivedDialog.
        adapter = ProjectDetailsRequirementAdapter {
            viewModel.showArchivedDialog(it)
        }
        binding.navbar.setupNavigationAction { viewModel.navigateBack() }
        binding.navbar.setupMenuAction(R.id.menu_edit) {
            viewModel.navigateToEditProject(activityEditResults)
        }
        binding.requirementsList.adapter = adapter
        binding.fieldDescription.setOnClickListener {
            viewModel.navigateProjectDescription()
        }
    }

    private fun setupRequirements(requirements: List<RequirementProjectDocument>){
        adapter.items = requirements
        // The documents heading is hidden when the list is empty and shown otherwise.
        binding.documentText.isVisible = requirements.isNotEmpty()
    }

    private fun setupProject(project: ProjectData) {
        // A null person, a null gender or any value other than MALE or FEMALE all show the "not
        // matter" text.
        val gender = project.person?.gender?.let{
            when(it){
                Gender.MALE -> getString(R.string.fragment_project_information_gender_male)
                Gender.FEMALE -> getString(R.string.fragment_project_information_gender_female)
                else -> getString(R.string.fragment_project_information_gender_not_matter)
            }
        } ?: getString(R.string.fragment_project_information_gender_not_matter)

        // With a person present, minAge and maxAge are formatted into the from-to string even if
        // they are unset. Without a person, the "no" text is shown.
        val age = project.person?.let {
            getString(
                R.string.fragment_project_information_age_from_to, it.minAge, it.maxAge
            )
        } ?: getString(R.string.fragment_project_information_no)

        binding.fieldGender.setupDetail(gender)
        binding.fieldAge.setupDetail(age)
        binding.navbar.setupTitle(project.name)
        // A missing position leaves both the subtitle and the position field empty.
        binding.navbar.setupSubtitle(project.position?.name ?: "")
        binding.fieldAddress.setupDetail(project.address)
        binding.fieldPosition.setupDetail(project.position?.name ?: "")
        var directorName = project.employeeName ?: ""
        // lastIndex is size minus one, so the suffix counts the directors beyond the first. With
        // three ids, "Name +2" is shown. With one id (lastIndex 0) or none (lastIndex -1), no
        // suffix is added.
        if (viewModel.isSeveralDirectorsEnabled && project.directorIds.lastIndex > 0) {
            directorName += " +${project.directorIds.lastIndex}"
        }
        binding.fieldDirector.setupDetail(directorName)
        // Visibility depends only on the client-roles flag, not on whether a director name exists.
        binding.fieldDirector.isVisible = viewModel.isClientRolesFeature
        binding.fieldPreScreening.setupDetail(
            if (project.preScreening)
                getString(R.string.fragment_project_information_yes)
            else getString(R.string.fragment_project_information_no)
        )
        binding.fieldQrCode.setupDetail(
            if (project.qrFlowEnabled)
                getString(R.string.fragment_project_information_yes)
            else getString(R.string.fragment_project_information_no)
        )
        // This field always shows the fixed "view" label; tapping it calls
        // navigateProjectDescription.
        binding.fieldDescription.setupDetail(getString(R.string.fragment_project_information_view))
    }
}
