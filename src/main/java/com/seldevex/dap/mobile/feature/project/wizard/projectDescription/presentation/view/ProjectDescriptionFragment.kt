/*
 * Shows the steps of a project description for review and leads on to editing them. The fragment
 * hands its navigation arguments to the activity-scoped ProjectDescriptionViewModel and renders
 * SetupDescription states into a WizardAdapter. An edit returning RESULT_OK with a description
 * goes to navigateSave. System back and the navbar both go through navigateBack.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardReviewResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectDescriptionBinding
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.viewModel.ProjectDescriptionViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.viewModel.SetupDescription
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.adapter.WizardAdapter
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class ProjectDescriptionFragment : BaseMenuFragment<FragmentProjectDescriptionBinding>() {

    /**
     * Scoped to the activity, so the host activity and this fragment share one instance.
     */
    private val viewModel: ProjectDescriptionViewModel by activityViewModels { viewModelFactory }

    private val args by navArgs<ProjectDescriptionFragmentArgs>()

    /**
     * Created in initView. LiveData delivers state only after the view lifecycle has started,
     * which is after onViewCreated, so setupWizard finds it set.
     */
    private lateinit var adapter: WizardAdapter

    private val wizardReviewResource = ProjectDescWizardReviewResource()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Cancelled results and results without data are ignored.
     */
    private val activityResults: ActivityResultLauncher<Intent> = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val projectDescription =
                    result.data?.getNullableExtra<DescriptionWizard>(
                        "projectDescription",
                        DescriptionWizard::class.java
                    )

                projectDescription?.let { viewModel.navigateSave(description = it) }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and tied to this fragment's lifecycle, so system back reaches the
        // view model only while the fragment is started.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateBack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentProjectDescriptionBinding.inflate(inflater, container, false))
        // setWizard runs before openScreen and before the observer is attached, so the view model
        // already holds the argument's description when the screen opens.
        setupData()
        observeState()
        return restring(binding.root)
    }

    /**
     * Applies the texts from ProjectDescWizardReviewResource to the bound views and returns the
     * given layout unchanged, so it can wrap binding.root.
     */
    fun restring(layout: View): View = with(binding) {
        with(Restring) {
            text(projectDescWizardReviewButtonEdit, wizardReviewResource.buttonEdit)
            text(projectReviewInfoText, wizardReviewResource.emptyInfoText)
            text(projectReviewEmptyText, wizardReviewResource.emptyText)
            text(projectReviewTitle, wizardReviewResource.titleEditMode)
        }
        layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupData() {
        viewModel.setWizard(description = args.projectDescription)
    }

    private fun observeState() {
        viewModel.openScreen()

        viewModel.state.observe(viewLifecycleOwner) {
            // SetupDescription is the only state handled, and any other state leaves the screen as
            // it is.
            when (it) {
                is SetupDescription -> {
                    setupWizard(steps = it.description, it.contacts)
                }
            }
        }
    }

    private fun initView() = with(binding) {
        adapter = WizardAdapter()

        navbar.setupNavigationAction {
            viewModel.navigateBack()
        }

        descriptionList.adapter = adapter
        // The edit button is hidden when the screen was opened from information, which makes that
        // mode read-only.
        projectDescWizardReviewButtonEdit.isVisible = !args.fromInformation

        projectDescWizardReviewButtonEdit.setOnClickListener {
            viewModel.navigateEdit(
                description = args.projectDescription,
                categoryDescription = args.categoryDescription,
                result = activityResults
            )
        }
    }

    private fun setupWizard(steps: List<DescriptionWizardStep>, contacts: ProjectContacts) = with(binding) {
        adapter.items = steps
        adapter.contacts = contacts

        // For example, fromInformation true with an empty description gives a blank title, shows
        // groupEmpty and hides the list. With fromInformation false the list is always shown, even
        // when it is empty.
        val isEmptyState = args.fromInformation && args.projectDescription.isEmptyDescription()

        navbar.setupTitle(if (isEmptyState) "" else wizardReviewResource.titleEditMode)
        groupEmpty.isVisible = isEmptyState
        descriptionList.isVisible = !isEmptyState
    }
}
