/*
 * Shows a paged, searchable list of projects and redraws itself from each state posted by the
 * activity-scoped ProjectsViewModel, switching between the loader, the list, the empty view, the
 * banner and dialogs. User actions are forwarded to the view model, which opens other screens
 * through the result launchers held here: navbar buttons, swipe menu items, the create and help
 * buttons, search text and scrolling to the end. When those screens return, or the settings screen
 * posts a fragment result, the launchers and listener ask the view model to reload or patch its
 * list. The new state then flows back through observeState. The view is inflated and observed in
 * onCreateView, then wired up and given its first load in onViewCreated.
 */
package com.seldevex.dap.mobile.feature.projects.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.help.HelpResource
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectReqResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectsBinding
import com.seldevex.dap.mobile.feature.projects.ui.adapter.ProjectsAdapter
import com.seldevex.dap.mobile.feature.projects.viewModel.ClearState
import com.seldevex.dap.mobile.feature.projects.viewModel.HideBanner
import com.seldevex.dap.mobile.feature.projects.viewModel.ProjectsErrorDeeplinkState
import com.seldevex.dap.mobile.feature.projects.viewModel.ProjectsLoad
import com.seldevex.dap.mobile.feature.projects.viewModel.ProjectsViewModel
import com.seldevex.dap.mobile.feature.projects.viewModel.SetupProjects
import com.seldevex.dap.mobile.feature.projects.viewModel.SetupProjectsComplete
import com.seldevex.dap.mobile.feature.projects.viewModel.ShowArchiveRequirementsDialog
import com.seldevex.dap.mobile.feature.projects.viewModel.ShowBanner
import com.seldevex.dap.mobile.feature.projects.viewModel.ShowHelpDialog
import com.seldevex.dap.mobile.ui.extension.hideKeyboard
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpLeftMenuDialog
import com.seldevex.dap.mobile.uikit.navigationBar.listener.ISearchListener
import com.seldevex.dap.mobile.uikit.utils.ListItemLightDecoration
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.lang.ref.WeakReference
import timber.log.Timber

class FragmentProjects : BaseMenuFragment<FragmentProjectsBinding>(), ISearchListener {

    /**
     * Scoped to the activity, so the same view model instance and its last state outlive this
     * fragment's view; viewModelFactory comes from the base class.
     */
    private val viewModel: ProjectsViewModel by activityViewModels { viewModelFactory }
    /**
     * Assigned in initView. States reach the observer only once the view lifecycle is STARTED,
     * which is after onViewCreated, so setupProjects finds it set.
     */
    private lateinit var adapter: ProjectsAdapter
    private val helpResource: HelpResource = HelpResource()
    private val resourceReq = ProjectReqResource()
    /**
     * Registered as field initializers so every launcher exists before the fragment is created, as
     * registerForActivityResult requires. Returning from project detail reloads all projects
     * whatever the result code.
     */
    private val activityTasksResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadAllProjects()
        }
    /**
     * With RESULT_OK and the created flag, a snackbar is shown and paging restarts. With RESULT_OK
     * and no flag, paging only restarts. Any other result code does nothing.
     */
    private val activityCreateResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null &&
                data.hasExtra("project_was_created")
            ) {
                showSuccess(resourceReq.snackbarTextSuccess)
                data.removeExtra("project_was_created")
            }
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.loadProjectsFromZero()
            }
        }
    private val activityEditResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            // The deleted and edited extras are checked independently, so a result carrying both
            // first deletes and then updates.
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("project_was_deleted")) {
                    // hasExtra is checked first, so getExtraInt is only asked for a key that is
                    // present.
                    val projectId = data.getExtraInt("project_was_deleted")
                    viewModel.deleteProject(projectId)
                }
                if (data.hasExtra("project_was_edited")) {
                    // A missing project reads as an empty one. The success snackbar is shown anyway.
                    val project: ProjectData = data.getExtra<ProjectData>("project_was_edited", ProjectData::class.java)
                    viewModel.updateProject(project)
                    showSuccess(resourceReq.snackbarTextSuccess)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentProjectsBinding.inflate(inflater, container, false))
        observeState()
        setupSettingsFragmentListener()
        return binding.root
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and registered
        // again on each onCreateView.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                ProjectsLoad -> showLoader()
                is SetupProjects -> setupProjects(
                    state.projects,
                    state.searchFilter.isNotEmpty()
                )
                is SetupProjectsComplete -> setupProjects(
                    state.projects,
                    state.searchFilter.isNotEmpty()
                )
                is ShowArchiveRequirementsDialog -> showArchiveRequirementsDialog(state.projectWithArchivedDocuments)
                is ShowHelpDialog -> showHelpDialog()
                // Only logs, leaving the views as they are.
                ClearState -> Timber.d("FragmentProjects - clear state")
                HideBanner -> binding.banner.visibility = View.GONE
                is ShowBanner -> {
                    // The banner stays hidden while the search bar is open, matching the search
                    // action that hides it.
                    if (binding.searchBar.visibility == View.VISIBLE) {
                        binding.banner.visibility = View.GONE
                    } else {
                        binding.banner.setup(
                            state.item, {
                            viewModel.navigateBanner(it)
                        },
                            {
                                viewModel.navigateBannerClose(it)
                            })
                        binding.banner.visibility = View.VISIBLE
                    }
                }
                is ProjectsErrorDeeplinkState -> showError(state.message)
                else -> {
                    hideLoader()
                    Timber.d("FragmentProjects state: $state")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupArguments()
    }

    private fun initView() {
        // Row taps open the detail screen through the tasks launcher, so returning from it reloads
        // the list.
        adapter = ProjectsAdapter { project ->
            viewModel.openProjectDetail(project, activityTasksResults)
        }
        binding.navbar.setupNavigationAction {
            listener?.openMenu()
        }
        binding.navbar.setupMenuAction(R.id.menu_settings) {
            viewModel.navigateProjectsSettings()
        }
        // Swaps the navbar for the search bar and registers this fragment for cancelClicked and
        // queryTextChanged. The WeakReference keeps the search bar from holding the fragment
        // strongly.
        binding.navbar.setupMenuAction(R.id.menu_search) {
            binding.searchBar.visibility = View.VISIBLE
            binding.navbar.visibility = View.GONE
            binding.searchBar.listener = WeakReference(this)
            binding.banner.visibility = View.GONE
        }

        binding.projectsList.layoutManager = LinearLayoutManager(context)
        binding.projectsList.isNestedScrollingEnabled = false
        binding.projectsList.setSwipeMenuCreator(getSwipeMenuCreator())
        binding.projectsList.setOnItemMenuClickListener(getSwipeMenuClickListener())
        binding.projectsList.adapter = adapter
        binding.projectsList.addItemDecoration(ListItemLightDecoration())
        binding.searchBar.setTimerFinishTime(1000)
        binding.buttonCreateProject.setOnClickListener {
            viewModel.navigateCreateNewProject(activityCreateResults)
        }
        binding.viewEmptyCreateButton.setOnClickListener {
            viewModel.navigateCreateNewProject(activityCreateResults)
        }
        binding.buttonHelp.setOnClickListener {
            viewModel.navigateHelp()
        }

        // Load the next page once the list can no longer scroll down
        binding.projectsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the last row is fully shown. onScrolled
                // fires for each scroll delta, so loadNextPage can be called several times in a
                // row while the list rests at its end.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })

        // Only the first load sends the view event. Later reloads from results, settings and
        // search start from zero without it.
        viewModel.loadProjectsFromZero(sendEvent = true)
        // This only asks the view model; the dialog appears only if it answers with
        // ShowHelpDialog.
        viewModel.showHelpDialog()
    }

    private fun setupArguments() {
        // The flag is removed from the arguments once used, so the create screen opens only once.
        if (arguments.getExtraBoolean("createProject")) {
            arguments?.remove("createProject")
            viewModel.navigateCreateNewProject(activityCreateResults)
        }
    }

    /**
     * The loader is hidden and any open swipe menu is closed before the items are replaced. The
     * list is copied with toList, so later changes to the view model's list do not reach the
     * adapter. For example, an empty list with filter "abc" shows the search text without the
     * create button, while an empty list with no filter shows the create button. Either empty case
     * hides search and settings in the navbar.
     */
    private fun setupProjects(items: List<ProjectData>, searchMode: Boolean) {
        hideLoader()
        binding.projectsList.smoothCloseMenu()
        adapter.items = items.toList()
        if (items.isNotEmpty()) {
            binding.viewEmpty.visibility = View.GONE
            binding.projectsList.visibility = View.VISIBLE
            binding.buttonCreateProject.visibility = View.VISIBLE
            binding.navbar.setupMenuVisible(R.id.menu_search, true)
            binding.navbar.setupMenuVisible(R.id.menu_settings, true)
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_white
                )
            )
        } else {
            binding.viewEmpty.visibility = View.VISIBLE
            binding.projectsList.visibility = View.GONE
            binding.buttonCreateProject.visibility = View.GONE
            binding.navbar.setupMenuVisible(R.id.menu_search, false)
            binding.navbar.setupMenuVisible(R.id.menu_settings, false)
            if (searchMode) {
                binding.viewEmptyCreateButton.visibility = View.GONE
                binding.viewEmptyText.text =
                    getString(R.string.fragment_projects_empty_search_projects_description)
            } else {
                binding.viewEmptyCreateButton.visibility = View.VISIBLE
                binding.viewEmptyText.text = getString(R.string.fragment_projects_empty_description)
            }
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_white_solid
                )
            )
        }
    }

    /**
     * Returns from search mode by restoring the navbar, hiding the keyboard and clearing the
     * query. loadBanner then lets the banner that the search action hid be shown again.
     */
    override fun cancelClicked() {
        binding.searchBar.visibility = View.GONE
        binding.navbar.visibility = View.VISIBLE
        view?.hideKeyboard()
        binding.searchBar.clearSearch()
        viewModel.loadBanner()
    }

    /**
     * Each query change restarts paging from the first page with the text as filter. An empty text
     * puts setupProjects back in non-search mode.
     */
    override fun queryTextChanged(text: String) {
        viewModel.loadProjectsFromZero(searchFilter = text)
    }

    /**
     * The text depends on the archived count. A count of 1 names the first archived document, or
     * uses an empty name if there is none. A count above 1 uses archivedDocumentsNames. Zero or
     * less leaves the text empty and logs. The dialog is shown in every case, and confirming
     * navigates to create a shift for the project.
     */
    private fun showArchiveRequirementsDialog(project: ProjectData) {
        hideLoader()
        var textDescription = ""
        if (project.archivedDocumentsCount == 1) {
            textDescription = getString(
                R.string.fragment_projects_requirement_no_available,
                project.firstArchivedDocument?.name ?: ""

            )
        } else if (project.archivedDocumentsCount > 1) {
            textDescription = getString(
                R.string.fragment_projects_requirements_no_available,
                project.archivedDocumentsNames
            )
        } else {
            Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
        showQuestionDialog(
            textDescription,
            false,
            true,
            getString(R.string.fragment_projects_cancel),
            getString(R.string.fragment_projects_ok),
            {
                viewModel.navigateToCreateShift(project)
            })
    }

    private fun showHelpDialog() {
        HelpLeftMenuDialog.newInstance(
            title = helpResource.clientHelpText,
            description = helpResource.clientHelpButtonText
        ).show(childFragmentManager, "HelpLeftMenuDialog")
    }

    /**
     * The library calls this for each row. Position is ignored, so every row gets the same two
     * right-side items: edit at index 0 and new shift at index 1. That order must match the
     * positions checked in getSwipeMenuClickListener.
     */
    private fun getSwipeMenuCreator(): SwipeMenuCreator {
        return SwipeMenuCreator { leftMenu, rightMenu, position ->
            val width = resources.getDimensionPixelSize(R.dimen.swipe_projects_item_width)
            val height = resources.getDimensionPixelSize(R.dimen.swipe_projects_item_height)
            val editItem = SwipeMenuItem(context)
                .setBackground(R.color.black_seven)
                .setText(getString(R.string.fragment_projects_edit))
                .setTextSize(11)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height)
            val newShiftItem = SwipeMenuItem(context)
                .setBackground(R.color.barney)
                .setText(getString(R.string.fragment_projects_new_shift))
                .setTextColor(Color.WHITE)
                .setTextSize(11)
                .setWidth(width)
                .setHeight(height)
            rightMenu?.addMenuItem(editItem)
            rightMenu?.addMenuItem(newShiftItem)
        }
    }

    private fun getSwipeMenuClickListener(): OnItemMenuClickListener {
        // Only right-menu clicks act. The row position, not the project, is passed on, and the
        // menu is closed after the action is started. Edits go through activityEditResults, so
        // their outcome comes back to that launcher.
        return OnItemMenuClickListener { menuBridge, adapterPosition ->
            if (menuBridge != null) {
                // Direction -1 is the right-side swipe menu
                if (menuBridge.position == 0 && menuBridge.direction == -1) {
                    viewModel.editProject(adapterPosition, activityEditResults)
                    menuBridge.closeMenu()
                }
                if (menuBridge.position == 1 && menuBridge.direction == -1) {
                    viewModel.createShift(adapterPosition)
                    menuBridge.closeMenu()
                }
            }
        }
    }

    /**
     * Any result under this key restarts paging from zero; the bundle's content is not read.
     */
    private fun setupSettingsFragmentListener() {
        setFragmentResultListener("PROJECTS_SETTINGS_REQUEST_KEY") { _, _ ->
            viewModel.loadProjectsFromZero()
        }
    }

    companion object

}
