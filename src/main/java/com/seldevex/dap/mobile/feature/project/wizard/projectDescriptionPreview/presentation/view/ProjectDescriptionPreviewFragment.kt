/*
 * Shows the review screen of the project description wizard. The navigation argument is passed to
 * a view model shared with the activity. The view model's state then shows either a filled step
 * list or an empty-state message. Navbar back, system back and save are only forwarded to the view
 * model; the fragment does no navigation itself. observeState runs before setupData, so the
 * observer is registered before the wizard is set.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardReviewResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectDescriptionPreviewBinding
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.adapter.WizardAdapter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel.ProjectDescriptionPreviewViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel.SetupDescription
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel.SetupEmptyDescription
import com.seldevex.dap.mobile.helpers.Restring

class ProjectDescriptionPreviewFragment : BaseMenuFragment<FragmentProjectDescriptionPreviewBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity shares one instance, and its
     * state outlives this fragment's view.
     */
    private val viewModel: ProjectDescriptionPreviewViewModel by activityViewModels { viewModelFactory }
    private val args: ProjectDescriptionPreviewFragmentArgs by navArgs()

    private lateinit var adapter: WizardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, the enabled callback takes system back while the
        // fragment is started. Back therefore goes through the view model instead of a plain back
        // stack pop.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setBinding(FragmentProjectDescriptionPreviewBinding.inflate(inflater, container, false))

        observeState()
        setupData()

        setupEdge(binding.navbar, bottom = false)

        return restring(binding.root)
    }

    /**
     * Overwrites four static texts with values from the review resource; the title always uses the
     * create-mode text. It returns its argument unchanged, so onCreateView can return it inline.
     */
    fun restring(layout: View): View {
        with(binding) {
            val restringText = ProjectDescWizardReviewResource()
            Restring.text(projectDescWizardReviewTitle, restringText.titleCreateMode)
            Restring.text(projectDescWizardReviewInfoText, restringText.infoText)
            Restring.text(projectDescWizardReviewButtonSave, restringText.buttonSave)
            Restring.text(projectDescWizardReviewEmptyText, restringText.emptyText)
        }
        return layout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupData() {
        viewModel.setWizard(args.projectDescription)
    }

    private fun observeState() {
        viewModel.openScreen()

        // LiveData delivers only once the view lifecycle is started, which is after onViewCreated,
        // so the lateinit adapter is already set when setupWizard runs.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupDescription -> setupWizard(state.description, state.contacts)
                SetupEmptyDescription -> setupEmptyWizard()
            }
        }
    }

    private fun initView() {
        // A new adapter is made each time the view is built and is attached to descriptionList
        // below.
        adapter = WizardAdapter()

        with(binding) {
            navbar.setupNavigationAction {
                viewModel.navigateBack()
            }

            descriptionList.adapter = adapter

            projectDescWizardReviewButtonSave.setOnClickListener {
                viewModel.navigateSave()
            }
        }
    }

    private fun setupWizard(
        steps: List<DescriptionWizardStep>,
        contacts: ProjectContacts,
    ) {
        // Contacts go first: only setting items notifies the adapter.
        adapter.contacts = contacts
        adapter.items = steps

        with(binding) {
            // The two views are switched as a pair so that exactly one of the list and the empty
            // text is visible; setupEmptyWizard does the reverse.
            descriptionList.visibility = View.VISIBLE
            projectDescWizardReviewEmptyText.visibility = View.GONE
        }
    }

    private fun setupEmptyWizard() {
        with(binding) {
            descriptionList.visibility = View.GONE
            projectDescWizardReviewEmptyText.visibility = View.VISIBLE
        }
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onCreate registers
     * it.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateBack()
            }
        }
}
