/*
 * Shows one project's task list in two tabs, active and completed, and draws whatever state the
 * view model publishes. The newInstance builders pack the arguments. setupData reads them back and
 * passes project id, mode and deeplink flag to the view model. observeState is registered in
 * onCreateView, before onViewCreated calls setupData, so states that setup produces reach a live
 * observer. initializeView then wires item clicks, the navbar, the swipe menus, paging at the list
 * end and tab switching. Two activity-result launchers either reload the tasks or react to the
 * project being deleted or edited.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItemType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentClientTasksListBinding
import com.seldevex.dap.mobile.feature.clientTasksList.data.TaskEmptyStubItem
import com.seldevex.dap.mobile.feature.clientTasksList.ui.adapter.ClientTasksListAdapter
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ActiveTasks
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ActiveTasksComplete
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ActiveTasksError
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ActiveTasksErrorLoad
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ClientTasksListViewModel
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.CompletedTasks
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.CompletedTasksComplete
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.CompletedTasksError
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.CompletedTasksErrorLoad
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ErrorLoadProject
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.LoadActiveTasks
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.LoadCompletedTasks
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.LoadProject
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.LoadProjectSuccess
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ShowEmptyTaskStub
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ShowRequirementsDialog
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import timber.log.Timber

class FragmentClientTasksList : BaseMenuFragment<FragmentClientTasksListBinding>() {

    companion object {

        /**
         * Stores the whole project under "project". setupData prefers that object's id over the
         * "projectId" key, and leaves "fromDeeplink" unset here.
         */
        fun newInstance(projectData: ProjectData?, isCompleteMode: Boolean): Fragment {
            return FragmentClientTasksList()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("project", projectData)
                        putBoolean("isCompleted", isCompleteMode)
                    }
                }

        }

        /**
         * Used when only the id is known, for example from a deeplink. setupData falls back to
         * "projectId" because no "project" parcel is stored here.
         */
        fun newInstance(projectId: Int, isCompleteMode: Boolean, fromDeeplink: Boolean): Fragment {
            return FragmentClientTasksList()
                .apply {
                    arguments = Bundle().apply {
                        putInt("projectId", projectId)
                        putBoolean("isCompleted", isCompleteMode)
                        putBoolean("fromDeeplink", fromDeeplink)
                    }
                }
        }
    }

    /**
     * Assigned in initializeView. The swipe menu creator reads adapter.items, so menus can only be
     * built after that point.
     */
    private lateinit var adapter: ClientTasksListAdapter
    /**
     * Starts from the "isCompleted" argument. It is later overwritten by whichever swipe menu
     * creator built a menu last, and item clicks pass that value on.
     */
    private var completedMode = false
    private var projectId = 0
    private val viewModel by viewModels<ClientTasksListViewModel> { viewModelFactory }
    /**
     * Handed to viewModel.requestItem. Whatever the result code, it reloads all tasks with the
     * current id and mode when the launched screen returns.
     */
    private val activityResults =
        registerForActivityResult(StartActivityForResult()) {
            viewModel.loadAllTasks(projectId, completedMode)
        }
    /**
     * Handed to navigateToDetails. It acts only on RESULT_OK and checks both extras independently,
     * so one result can signal both.
     */
    private val activityEditResults =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->

                    if (data.hasExtra("project_was_deleted")) {
                        viewModel.goBackAfterDelete()
                        // Each extra is removed once handled, so the same returned intent cannot
                        // trigger the action again.
                        data.removeExtra("project_was_deleted")
                    }

                    if (data.hasExtra("project_was_edited")) {
                        // Re-reads the original arguments and calls viewModel.setup again, so the
                        // edited project is fetched anew.
                        setupData()
                        data.removeExtra("project_was_edited")
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentClientTasksListBinding.inflate(inflater, container, false))
        observeState()
        return binding.root
    }

    private fun observeState() {
        // Every Load state shows the loader. The matching ErrorLoad states only hide it. Error
        // states hide it and show the message. LoadProjectSuccess only logs and changes no view.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ActiveTasks -> setupProjectWithActiveTasks(it.project, it.tasks)
                is ActiveTasksError -> setupError(it.message)
                LoadActiveTasks -> showLoader()
                ActiveTasksErrorLoad -> hideLoader()
                is ActiveTasksComplete -> setupProjectWithActiveTasks(it.project, it.tasks)
                is CompletedTasks -> setupProjectWithCompletedTasks(it.project, it.tasks)
                is CompletedTasksError -> setupError(it.message)
                LoadCompletedTasks -> showLoader()
                CompletedTasksErrorLoad -> hideLoader()
                is CompletedTasksComplete -> setupProjectWithCompletedTasks(it.project, it.tasks)
                is ErrorLoadProject -> setupError(it.message)
                LoadProject -> showLoader()
                is LoadProjectSuccess -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is ShowRequirementsDialog -> showArchiveRequirementsDialog(it.project)
                is ShowEmptyTaskStub -> updateEmptyStubView(it.stubItem, it.project, it.tasks)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()
        initializeView()
    }

    /**
     * Runs on view creation and again after an edit result. Both times it pushes the same
     * argument-derived values into the view model.
     */
    private fun setupData() {
        val projectData = arguments.getNullableExtra("project", ProjectData::class.java)
        // A passed ProjectData wins. Its id is used even when a "projectId" int is also present.
        projectId = projectData?.id ?: arguments.getExtraInt("projectId")
        completedMode = arguments.getExtraBoolean("isCompleted")
        val fromDeeplink = arguments.getExtraBoolean("fromDeeplink")
        viewModel.setup(projectId, completedMode, fromDeeplink)
    }

    private fun initializeView() {
        // Click positions go to the view model together with completedMode, which the swipe
        // creator may have changed since setup.
        adapter = ClientTasksListAdapter(onItemClick = { position ->
            viewModel.requestItem(position, completedMode, activityResults)
        })
        binding.apply {
            navbar.setupNavigationAction { viewModel.navigateBack() }
            navbar.setupMenuAction(R.id.menu_detail) { viewModel.navigateToDetails(activityEditResults) }
            navbar.setupMenuItem(
                id = R.id.menu_detail,
                name = getString(R.string.fragment_i_need_detail),
                color = ContextCompat.getColor(requireContext(), R.color.color_black)
            )
            vacanciesList.apply {
                layoutManager = LinearLayoutManager(this@FragmentClientTasksList.context)
                isNestedScrollingEnabled = false
                // The initial creator follows the argument mode. Tab changes later replace it.
                setSwipeMenuCreator(getSwipeMenuCreator(completedMode))
                setOnItemMenuClickListener(getSwipeMenuClickListener())
                setAdapter(this@FragmentClientTasksList.adapter)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false once the list cannot move further down.
                        // The next page then comes for the selected tab, not for completedMode.
                        // This check runs on every onScrolled call while the list sits at the
                        // bottom.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (tabSwitcher.selectedFirst()) {
                                viewModel.loadActiveTasksNextPage()
                            } else {
                                viewModel.loadCompletedTasksNextPage()
                            }
                        }
                    }
                })
            }
            tabSwitcher.onSelectFirst = {
                vacanciesList.apply {
                    smoothCloseMenu()
                    // The adapter is detached before a new menu creator and click listener are
                    // installed, then reattached. This makes the list build its swipe menus with
                    // the completed flag of the tab just chosen.
                    adapter = null
                    setSwipeMenuCreator(getSwipeMenuCreator(false))
                    setOnItemMenuClickListener(getSwipeMenuClickListener())
                    setAdapter(this@FragmentClientTasksList.adapter)
                }
                viewModel.loadActiveTasksFirstPage()
            }
            tabSwitcher.onSelectSecond = {
                vacanciesList.apply {
                    smoothCloseMenu()
                    adapter = null
                    setSwipeMenuCreator(getSwipeMenuCreator(true))
                    setOnItemMenuClickListener(getSwipeMenuClickListener())
                    setAdapter(this@FragmentClientTasksList.adapter)
                }
                viewModel.loadCompletedTasksFirstPage()
            }
            buttonCreateVacancy.setOnClickListener { viewModel.createShift() }
            // Runs after both tab callbacks are assigned, so selecting the second tab can reach
            // onSelectSecond.
            if (completedMode) {
                tabSwitcher.selectSecond()
            }
            taskEmptyStub.setOnClickListener { viewModel.createShiftFastRepeat() }
        }
    }

    /**
     * Active and completed results are drawn the same way. They differ only in which state
     * delivers them.
     */
    private fun setupProjectWithActiveTasks(
        project: ProjectData,
        items: List<GroupedVacancyRequestItem>
    ) {
        hideLoader()
        setupProject(project)
        setupVacancies(items)
    }

    private fun setupProjectWithCompletedTasks(
        project: ProjectData,
        items: List<GroupedVacancyRequestItem>
    ) {
        hideLoader()
        setupProject(project)
        setupVacancies(items)
    }

    private fun setupProject(project: ProjectData) {
        binding.navbar.setupTitle(project.name)
        binding.navbar.setupSubtitle(project.position?.name.orEmpty())
        // The warning icon matches the project's archived-documents flag. The dialog built from
        // the same project data is shown only on ShowRequirementsDialog.
        binding.iconWarning.visibility = if (project.hasArchivedDocuments()) View.VISIBLE else View.GONE
        binding.iconShifts.isVisible = project.anyActivitiesNeedConfirmInCompletedVacancies
    }

    /**
     * Replaces the adapter's items with a mutable copy. The empty view is hidden when items exist
     * but never shown here; updateEmptyStubView does that.
     */
    private fun setupVacancies(items: List<GroupedVacancyRequestItem>) {
        binding.vacanciesList.smoothCloseMenu()
        // Any open swipe menu was closed on the line above, so no menu stays open over a row whose
        // data has changed.
        adapter.items = items.toMutableList()
        if (items.isNotEmpty()) {
            binding.viewEmpty.isGone = true
        }
    }

    private fun updateEmptyStubView(
        stubItem: TaskEmptyStubItem,
        project: ProjectData,
        items: List<GroupedVacancyRequestItem>
    ) {
        hideLoader()
        setupProject(project)
        setupVacancies(items)
        binding.taskEmptyStub.setupItem(stubItem)
        // Unlike setupVacancies, this sets visibility both ways. An empty list shows the stub
        // view, and a non-empty one hides it.
        binding.viewEmpty.isVisible = items.isEmpty()
    }

    /**
     * The message depends on archivedDocumentsCount. With 1 it names firstArchivedDocument (empty
     * when that is null). With 2 or more it inserts archivedDocumentsNames. With 0 or less it logs
     * and leaves the message empty, and the dialog still opens.
     */
    private fun showArchiveRequirementsDialog(project: ProjectData) {
        hideLoader()
        var message = ""
        if (project.archivedDocumentsCount == 1) {
            message = project.firstArchivedDocument?.name.orEmpty()
            message = getString(R.string.fragment_client_tasks_list_requirement_no_available, message)
        } else if (project.archivedDocumentsCount > 1) {
            message = getString(
                R.string.fragment_client_tasks_list_requirements_no_available,
                project.archivedDocumentsNames
            )
        } else {
            Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
        val cancelTitle = getString(R.string.fragment_client_tasks_list_cancel)
        val okTitle = getString(R.string.fragment_client_tasks_list_ok)
        showQuestionDialog(message = message,
            negativeText = cancelTitle,
            positiveText = okTitle,
            action = {
                activity?.let {
                    // Started with plain startActivity rather than a launcher, so returning from
                    // it does not reload the list.
                    it.startActivity(NewVacancyActivity.newIntent(it, project))
                }
            })
    }

    private fun setupError(message: String) {
        hideLoader()
        showError(message)
    }

    /**
     * The mode argument is captured per creator. Each menu build writes it into the fragment's
     * completedMode field. For example, after onSelectSecond the first menu built sets
     * completedMode to true, and later item clicks pass true.
     */
    private fun getSwipeMenuCreator(completedMode: Boolean) =
        SwipeMenuCreator { _, rightMenu, position ->
            this.completedMode = completedMode
            val width = resources.getDimensionPixelSize(R.dimen.swipe_client_requests_item_width)
            val height = resources.getDimensionPixelSize(R.dimen.swipe_client_requests_item_height)

            val editItem = SwipeMenuItem(context)
                .setBackground(R.color.barney)
                .setText(getString(R.string.fragment_client_tasks_list_edit))
                .setTextColor(Color.WHITE)
                .setTextSize(11)
                .setWidth(width)
                .setHeight(height)

            val repeatItem = SwipeMenuItem(context)
                .setBackground(R.color.barney)
                .setText(getString(R.string.fragment_client_tasks_list_repeat))
                .setTextColor(Color.WHITE)
                .setTextSize(11)
                .setWidth(width)
                .setHeight(height)

            // A transparent spacer between edit and repeat. It takes menu index 1, which the click
            // listener ignores.
            val paddingItem = SwipeMenuItem(context)
                .setBackground(null)
                .setWidth(resources.getDimensionPixelSize(R.dimen.swipe_client_requests_item_padding))
                .setHeight(height)

            // getOrNull returns null for a position outside adapter.items. The type check then
            // fails and the row gets no menu.
            val currentItem = adapter.items.getOrNull(position)
            val vacancyItem = currentItem?.vacancy

            // Edit is offered only outside completed mode, for VACANCY rows whose status is not
            // ACTIVE. The padding item is added after it, so edit sits at menu position 0 and
            // repeat at 2.
            if (!completedMode && vacancyItem?.status != VacancyRequestStatus.ACTIVE && currentItem?.type == VacancyRequestItemType.VACANCY) {
                rightMenu?.addMenuItem(editItem)
                rightMenu?.addMenuItem(paddingItem)
                rightMenu?.addMenuItem(repeatItem)
            }
        }

    // Direction -1 is the right-side swipe menu
    private fun getSwipeMenuClickListener() = OnItemMenuClickListener { menuBridge, position ->
        menuBridge?.let {
            if (it.position == 0 && it.direction == -1) {
                viewModel.requestChange(position)
            }
            if (it.position == 2 && it.direction == -1) {
                viewModel.requestRepeat(position)
            }
        }
    }

}
