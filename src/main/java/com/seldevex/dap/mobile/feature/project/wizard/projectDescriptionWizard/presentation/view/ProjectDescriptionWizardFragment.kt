package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardDiscardDlgResource
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectDescriptionWizardBinding
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view.viewModel.ProjectDescriptionWizardScreenViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.ProjectDescriptionWizardViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.SetupDescription
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.ShowEmptyError
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.ShowLastStep
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.ShowPhoneError
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.UpdateStep
import com.seldevex.dap.mobile.helpers.extensions.projectWizardNavController
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

class ProjectDescriptionWizardFragment :
    BaseMenuFragment<FragmentProjectDescriptionWizardBinding>() {
    private val wizardResource = ProjectDescWizardResource()
    private val wizardDialogResource = ProjectDescWizardDiscardDlgResource()
    /**
     * Scoped to the activity, so this state is shared with other screens of the same activity and
     * outlives this fragment's view.
     */
    private val viewModel: ProjectDescriptionWizardViewModel by activityViewModels { getViewModelFactory() }
    private val viewModelScreen: ProjectDescriptionWizardScreenViewModel by activityViewModels()

    private val args: ProjectDescriptionWizardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProjectDescriptionWizardBinding.inflate(inflater, container, false)

        // Observers are attached before setWizard runs, so the state that setWizard produces
        // reaches an active observer.
        observeState()
        setupData()
        setupDialogListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupData() {
        // Runs on every view creation, so the wizard is re-seeded from the navigation argument
        // each time the view is rebuilt.
        viewModel.setWizard(args.projectDescription)
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupDescription -> {
                    viewModelScreen.setData(state.description)
                }
                is ShowCancelDialog -> {
                    showCancelDialog()
                }
                is ShowEmptyError -> { showError(wizardResource.errorEmpty(state.type)) }
                is ShowPhoneError -> { showError(wizardResource.errorPhone(state.type)) }
                // These states need nothing from the fragment; they are listed so the when covers
                // every state.
                ShowLastStep, UpdateStep -> {
                    // do nothing
                }
            }
        }

        // Another destination sets this flag on the current back stack entry. Only true moves to
        // the last step. If there is no activity or no nav controller, nothing is observed.
        activity?.projectWizardNavController()
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("CHANGE_DESCRIPTION_REQUEST_KEY")
            ?.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.navigateToLastStep()
                }
            }
    }

    private fun initView() {
        binding.contentWizard.setContentWithLinkHandler {
            ProjectDescriptionWizardScreen(
                viewModel = viewModelScreen,
                onBackPressed = { viewModel.backScreen(it) },
                onCancelPressed = { viewModel.showCancelDialog() },
                onStepDefaultChanged = { step, value ->
                    viewModel.openScreen(step.position)
                    viewModel.setStep(step.typeValue, value)
                },
                onStepContactsChanged = { step, name, phone ->
                    viewModel.openScreen(step.position)
                    viewModel.setContacts(step.typeValue, name, phone)
                }
            )
        }
    }

    private fun showCancelDialog() {
        // The button choice comes back as a fragment result on childFragmentManager, picked up in
        // setupDialogListener.
        Dialog.newInstance(
            DialogItem(
                title = wizardDialogResource.title,
                text = wizardDialogResource.text,
                positive = wizardDialogResource.okButton,
                negative = wizardDialogResource.cancelButton
            )
        ).show(childFragmentManager, "Dialog")
    }

    private fun setupDialogListener() {
        // Registered on childFragmentManager, the manager the dialog is shown with. Tied to
        // viewLifecycleOwner, so the listeners are dropped with the view and registered again when
        // it is recreated.
        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", viewLifecycleOwner) { _, _ ->
            viewModel.abortCancel()
        }

        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", viewLifecycleOwner) { _, _ ->
            viewModel.navigateCancel()
        }
    }

    companion object
}
