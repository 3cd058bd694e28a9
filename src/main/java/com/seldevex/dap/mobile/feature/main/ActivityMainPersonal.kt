/*
 * Hosts the signed-in user's main screen: a drawer menu beside a navigation host whose start
 * destination is the projects screen. At startup a chain of dialogs runs first. News is loaded and
 * shown, then info messages, and only when that chain ends (or is skipped for push and deeplink
 * launches) does setupDataAfterCloseDialogs register the message-count receiver and ask
 * MainViewModel for data. MainViewModel emits a single state stream that fills the drawer's
 * profile header, balance, menu list and buttons, or opens dialogs. Bottom sheets and dialogs
 * report back through fragment result listeners keyed by string, which forward the user's choice
 * to the view models.
 */
package com.seldevex.dap.mobile.feature.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.main.NavDrawerResource
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.databinding.ActivityPersonalMainBinding
import com.seldevex.dap.mobile.feature.components.infoMessages.viewModel.InfoMessagesViewModel
import com.seldevex.dap.mobile.feature.components.infoMessages.viewModel.ShowInfoMessages
import com.seldevex.dap.mobile.feature.components.news.viewModel.NewsViewModel
import com.seldevex.dap.mobile.feature.components.news.viewModel.ShowNews
import com.seldevex.dap.mobile.feature.main.domain.entity.SelectMenuSectionType
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.HighlightedType
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuItem
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.RightTextColorType
import com.seldevex.dap.mobile.feature.main.viewModel.ChangeRating
import com.seldevex.dap.mobile.feature.main.viewModel.ChangeRatingMode
import com.seldevex.dap.mobile.feature.main.viewModel.LoadClientBalance
import com.seldevex.dap.mobile.feature.main.viewModel.LoadClientUserData
import com.seldevex.dap.mobile.feature.main.viewModel.LoadUserImage
import com.seldevex.dap.mobile.feature.main.viewModel.MainViewModel
import com.seldevex.dap.mobile.feature.main.viewModel.SetupAppVersion
import com.seldevex.dap.mobile.feature.main.viewModel.SetupBalanceVisibility
import com.seldevex.dap.mobile.feature.main.viewModel.SetupCallCenterNumber
import com.seldevex.dap.mobile.feature.main.viewModel.SetupFaq
import com.seldevex.dap.mobile.feature.main.viewModel.SetupHelp
import com.seldevex.dap.mobile.feature.main.viewModel.SetupMenu
import com.seldevex.dap.mobile.feature.main.viewModel.SetupShiftSectionVisibility
import com.seldevex.dap.mobile.feature.main.viewModel.SetupStartStopQr
import com.seldevex.dap.mobile.feature.main.viewModel.ShowAlertError
import com.seldevex.dap.mobile.feature.main.viewModel.ShowBalanceDialog
import com.seldevex.dap.mobile.feature.main.viewModel.ShowConfirmDialog
import com.seldevex.dap.mobile.feature.main.viewModel.ShowError
import com.seldevex.dap.mobile.feature.main.viewModel.ShowExitDialog
import com.seldevex.dap.mobile.feature.project.projectSettings.presentation.view.ProjectSettingsFragment
import com.seldevex.dap.mobile.helpers.extensions.getPixelsFromDp
import com.seldevex.dap.mobile.ui.adapter.MenuAdapter
import com.seldevex.dap.mobile.ui.extension.getMoneyString
import com.seldevex.dap.mobile.uikit.infoMessages.InfoMessagesView
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.news.newsView.NewsView
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.IntentListener
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener
import timber.log.Timber

/**
 * Activity that owns the drawer and navigation host; IMenuListener lets other screens open the
 * drawer through openMenu.
 */
class ActivityMainPersonal : BaseActivity(), IMenuListener {

    companion object {

        /**
         * Builds the launch intent with FLAG_ACTIVITY_CLEAR_TOP. notNeedLoadData is derived from
         * the push text: for pushMessage "hello" it is true, so setupNavigation sets
         * isFirstLoadInfo to false and the news and info-message dialogs are skipped; for null or
         * "" it is false and they are shown.
         */
        fun newIntent(context: Context, pushMessage: String?, needOpenCurrentShift: Boolean): Intent {
            return Intent(context, ActivityMainPersonal::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("push_message", pushMessage)
                putExtra("need_open_current_shift", needOpenCurrentShift)
                putExtra("notNeedLoadData", !pushMessage.isNullOrEmpty())
            }
        }

        /**
         * Deeplink launch: DEEPLINK marks the start for setupNavigation and back handling, and any
         * non-empty deeplink also skips the news and info-message dialogs through notNeedLoadData.
         */
        fun newDeeplinkIntent(context: Context, deeplink: String): Intent {
            return Intent(context, ActivityMainPersonal::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("DEEPLINK", true)
                putExtra("DEEPLINK_CONTENT", deeplink)
                putExtra("notNeedLoadData", deeplink.isNotEmpty())
            }
        }
    }

    private lateinit var binding: ActivityPersonalMainBinding
    /**
     * The three view models come from the shared viewModelFactory and live in this activity's
     * ViewModelStore, which onDestroy clears.
     */
    private val viewModel: MainViewModel by viewModels { viewModelFactory }
    private val newsViewModel: NewsViewModel by viewModels { viewModelFactory }
    private val infoMessagesViewModel: InfoMessagesViewModel by viewModels { viewModelFactory }

    /**
     * Supplies the setup data for the FAQ and help drawer buttons.
     */
    private val resource = NavDrawerResource()

    /**
     * Set in setupNavigation; when true, back on the root screen calls viewModel.exit() instead of
     * finishing the task.
     */
    private var isOpenFromDeeplink: Boolean = false
    private var isOpenFromPush = false
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var navController: NavController

    /**
     * Local broadcast receiver for message-count changes. It is registered in setupData, only
     * after the startup dialogs end, and unregistered in onDestroy.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                "room-messages-count-changed" -> {
                    handleMessagesCountChanged()
                }
            }
        }
    }

    /**
     * Stays true until the first SetupMenu state arrives. Before that it is passed to
     * updateMessagesCount and makes loadData count as a first load.
     */
    private var isFirstSetup = true

    /**
     * True unless the launch intent carries notNeedLoadData = true. It decides whether loadNews
     * shows dialogs and whether loadData treats the load as first.
     */
    private var isFirstLoadInfo = true
    private var isOpenFromNews = true

    // region LIFE CYCLE ------------------------------------------------------------------------ //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the one-shot payloads are removed, so setupNavigation cannot reopen
        // project creation from the same deeplink.
        if (savedInstanceState != null) {
            intent.removeExtra("DEEPLINK_CONTENT")
            intent.removeExtra("push_message")
        }

        binding = ActivityPersonalMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applies the edge handling of BaseActivity to the drawer root.
        setupEdge(binding.drawerLayout)

        // Setup NavigationView with NavController
        setupNavigation()
        // The observers are attached before loadNews at the end of onCreate, so the first news and
        // info-message states reach their handlers.
        observeState()
        observeNewsState()
        observeInfoMessagesState()
        setupProjectConfirmDialogListener()

        setupTutorialDialogListener()
        // Order matters here: setupNewsDialogListener runs after this and replaces the cancel
        // listener registered inside this call.
        setupInfoMessagesDialogListener()
        setupNewsDialogListener()

        // A tap on a menu item routes through menuItemClick, which switches the screen and then
        // closes the drawer.
        menuAdapter = MenuAdapter(::menuItemClick)
        binding.menu.menuList.adapter = menuAdapter
        binding.menu.profileHeader.imagePhoto.setTopLayoutBackground(
            AppCompatResources.getDrawable(
                this,
                R.drawable.white_silver_circle,
            ),
        )
        binding.menu.profileHeader.imagePhoto.setTextColor(R.color.barney)
        // The shift section starts with a count of 0.
        binding.menu.myShiftSection.setupNumber(0)
        // The debounce guards against repeated logout taps.
        binding.menu.profileHeader.btnLogout.setDebounceOnClickListener { viewModel.logout() }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                Timber.d("no need action - onDrawerSlide")
            }

            // Each time the drawer opens, the view model records the event and rebuilds the menu;
            // the new items come back as a SetupMenu state.
            override fun onDrawerOpened(drawerView: View) {
                viewModel.eventOpenNavigationDrawer()
                viewModel.updateMenu()
            }

            override fun onDrawerStateChanged(newState: Int) {
                Timber.d("no need action - onDrawerStateChanged")
            }

            override fun onDrawerClosed(drawerView: View) {
                Timber.d("no need action - onDrawerClosed")
            }
        })

        // Starts the startup chain: news, then info messages, then setupDataAfterCloseDialogs.
        loadNews()
    }

    override fun onResume() {
        super.onResume()
        // The user is reloaded on every resume, including the first one after onCreate.
        viewModel.loadUser()
    }

    /**
     * Back first leaves a ProjectSettingsFragment screen with navigateUp. Otherwise a deeplink
     * start is handed to viewModel.exit(), and any other start closes every activity in the task
     * with finishAffinity.
     */
    override fun onHandleOnBackPressed() {
        if (isBackPressedFragments()) {
            navController.navigateUp()
        } else {
            if (isOpenFromDeeplink) {
                viewModel.exit()
            } else {
                finishAffinity()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the receiver before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        super.onDestroy()
        // The stored view models are cleared only on a real destroy; during a rotation or other
        // configuration change they are kept.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    fun closeMenu() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun openMenu() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Drawer item handler: it switches the screen, then closes the drawer.
     */
    fun menuItemClick(item: ScreenType) {
        changeScreen(item)
        closeMenu()
    }

    /**
     * Only SUPPORT and PROJECTS navigate here; every other type is just logged. All types,
     * including unhandled ones, are still recorded as the current screen in BaseApplication.
     */
    fun changeScreen(screen: ScreenType) {
        when (screen) {
            ScreenType.SUPPORT -> {
                showSupport()
            }

            ScreenType.PROJECTS -> {
                showProjects()
            }

            else -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
        BaseApplication.INSTANCE.setCurrentScreen(screen)
    }

    // endregion --------------------------------------------------------------------------------- //

    private fun setupNavigation() {
        navController = findNavController(R.id.main_nav_host_fragment)
        val inflater = navController.navInflater
        // The graph is inflated by hand so that the start destination and the start arguments can
        // be set before setGraph.
        val graph = inflater.inflate(R.navigation.navigation_main_graph)
        graph.setStartDestination(R.id.projectsFragment)

        val isDeeplink = intent.getExtraBoolean("DEEPLINK")
        isOpenFromDeeplink = isDeeplink
        val deeplinkContent = intent.getExtraString("DEEPLINK_CONTENT")
        // The view model decides whether the deeplink content asks for project creation. It is
        // evaluated even when DEEPLINK is false, but it only matters together with it.
        val checkDeeplinkCreateProject = viewModel.checkDeeplinkCreateProject(deeplinkContent)
        if (isDeeplink && checkDeeplinkCreateProject) {
            // The start destination gets createProject = true only when both checks pass;
            // otherwise it gets an empty bundle.
            navController.setGraph(graph, bundleOf("createProject" to true))
        } else {
            navController.setGraph(graph, bundleOf())
        }
        val navView = binding.navView
        navView.setupWithNavController(navController)

        // When the extra is absent, isFirstLoadInfo stays true and the dialogs are shown.
        if (intent.hasExtra("notNeedLoadData")) {
            isFirstLoadInfo = !intent.getExtraBoolean("notNeedLoadData")
        }
    }

    private fun handleMessagesCountChanged() {
        // Passes whether the menu has been built yet, so the view model can handle counts that
        // arrive before the first SetupMenu.
        viewModel.updateMessagesCount(isFirstSetup)
    }

    // region Managers -------------------------------------------------------------------------- //

    private fun setupCallCenterNumber(phone: String) {
        // An empty phone hides the call row. The click listener is replaced on every
        // SetupCallCenterNumber state, so it always holds the latest number. Confirming in the
        // bottom dialog calls goToMakeCall; the second button uses the cancel text.
        binding.menu.callPhone.text = phone
        binding.menu.layoutCall.visibility = if (phone.isNotEmpty()) View.VISIBLE else View.GONE
        binding.menu.layoutCall.setDebounceOnClickListener {
            val secondText = getString(R.string.menu_layout_call_center_cancel)
            showBottomDialog(phone, secondText, {
                viewModel.goToMakeCall(phone)
            }, false)
        }
    }

    private fun setupClientBalance(
        balance: Long,
        limit: Long,
    ) {
        // The balance section holds one row: the formatted balance as its title and the formatted
        // limit inside the limit string, tied to ScreenType.BALANCE with purple right text.
        val menuList = arrayListOf(
            MenuItem(
                getMoneyString(balance.toString()),
                getString(
                    R.string.personal_main_activity_client_limit,
                    getMoneyString(limit.toString()),
                ),
                ScreenType.BALANCE,
                0,
                HighlightedType.STANDARD,
                RightTextColorType.PURPLE,
            ),
        )
        // A negative top margin of 20dp, converted to pixels for the section's context, pulls the
        // section up over the space above it. setMargins writes absolute values, so repeated
        // balance states do not add up.
        val layoutParams = binding.menu.balanceSection.layoutParams as LinearLayout.LayoutParams
        val margin = (20f).getPixelsFromDp(binding.menu.balanceSection.context)
        layoutParams.setMargins(0, -margin, 0, 0)
        binding.menu.balanceSection.layoutParams = layoutParams
        binding.menu.balanceDescription.visibility = View.VISIBLE
        binding.menu.balanceSection.setupSection(
            sectionItem = MenuSectionItem(
                header = null,
                items = menuList,
            ),
        )
    }

    private fun setupClientUserData(
        userName: String,
        companyName: String,
        detail: String,
    ) {
        // The company name is shown only once user data arrives.
        binding.menu.profileHeader.textUsername.text = userName
        binding.menu.profileHeader.textUserdescription.text = detail
        binding.menu.profileHeader.textUserCompanyName.text = companyName
        binding.menu.profileHeader.textUserCompanyName.visibility = View.VISIBLE
    }

    private fun setupFaq(showed: Boolean) {
        // The button is set up again and its listener replaced on every SetupFaq state; a tap
        // calls goToHelp and closes the drawer.
        binding.menu.buttonFaq.setup(resource.faqButton)
        binding.menu.buttonFaq.visibility = if (showed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.menu.buttonFaq.setOnClickListener {
            viewModel.goToHelp()
            closeMenu()
        }
    }

    private fun setupHelp(showed: Boolean) {
        // Same pattern for the help button: setup, visibility from the state, and a tap calls
        // goToHelp and then closes the drawer.
        binding.menu.buttonHelp.setup(resource.helpButton)
        binding.menu.buttonHelp.visibility = if (showed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.menu.buttonHelp.setOnClickListener {
            viewModel.goToHelp()
            closeMenu()
        }
    }

    private fun setupRatingMode(mode: Boolean) {
        // The rating bar and the user description share one spot in the header, so exactly one of
        // them is visible.
        if (mode) {
            binding.menu.profileHeader.ratingBar.visibility = View.VISIBLE
            binding.menu.profileHeader.textUserdescription.visibility = View.GONE
        } else {
            binding.menu.profileHeader.ratingBar.visibility = View.GONE
            binding.menu.profileHeader.textUserdescription.visibility = View.VISIBLE
        }
    }

    private fun setupTaskStartStop(showed: Boolean) {
        binding.menu.buttonStartStopTask.visibility = if (showed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The drawer closes before the view model opens the start/stop QR reader.
        binding.menu.buttonStartStopTask.setOnClickListener {
            closeMenu()
            viewModel.goToReadStartStopQr()
        }
    }

    // endregion -------------------------------------------------------------------------------- //

    // region Observers ------------------------------------------------------------------------- //

    private fun observeState() {
        // Each subclass of the view model's single state maps to one drawer update or one dialog;
        // SetupMenu also flips isFirstSetup and may open support.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ShowError -> showError(state.message)
                is SetupMenu -> setupMenu(state.items, state.type)
                is LoadClientUserData -> {
                    setupClientUserData(state.userName, state.companyName, state.detail)
                }

                is LoadClientBalance -> setupClientBalance(state.balance, state.limit)
                is SetupShiftSectionVisibility -> {
                    binding.menu.myShiftSection.visibility =
                        if (state.isVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                is SetupBalanceVisibility -> {
                    binding.menu.balanceLayout.visibility = if (state.show) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                is LoadUserImage -> setupUserImage(state.url.orEmpty(), state.initials)
                is ChangeRatingMode -> setupRatingMode(state.mode)
                is ChangeRating -> binding.menu.profileHeader.ratingBar.setupRating(
                    state.rating,
                    5,
                )

                is ShowExitDialog -> {
                    showCancelDialog(
                        message = state.message,
                        cancelable = state.cancelable,
                        action = state.action,
                    )
                }

                is SetupCallCenterNumber -> setupCallCenterNumber(state.phone)
                is ShowConfirmDialog -> showConfirmDialog(state)
                is SetupHelp -> setupHelp(state.showed)
                is SetupStartStopQr -> setupTaskStartStop(state.showed)
                is SetupFaq -> setupFaq(state.showed)
                is ShowAlertError -> showErrorMessage(state.message)
                is SetupAppVersion -> {
                    binding.menu.versionName.text = state.version
                    binding.menu.versionName.visibility = View.VISIBLE
                }

                is ShowBalanceDialog -> showBalanceDialog(state.item)
            }
        }
    }

    /**
     * With isFirstLoadInfo false (push or deeplink start), both dialogs are skipped and data setup
     * starts at once with needOpenShift = false.
     */
    private fun loadNews() {
        if (isFirstLoadInfo) {
            newsViewModel.loadNews()
        } else {
            setupDataAfterCloseDialogs()
        }
    }

    private fun observeNewsState() {
        newsViewModel.state.observe(this) { state ->
            when (state) {
                is ShowNews -> showNewsDialog(state.news)

                else -> infoMessagesViewModel.loadInfoMessages()
            }
        }
    }

    private fun observeInfoMessagesState() {
        infoMessagesViewModel.state.observe(this) { state ->
            when (state) {
                is ShowInfoMessages -> showInfoMessagesDialog(state.news)

                else -> setupDataAfterCloseDialogs(true)
            }
        }
    }

    /**
     * Ends the dialog chain. need_open_current_shift is overwritten only when the launch intent
     * already carried it, so a false from newIntent becomes true when no info messages were shown,
     * and false when the chain ended through a dialog close or a skip.
     */
    private fun setupDataAfterCloseDialogs(needOpenShift: Boolean = false) {
        isOpenFromNews = false
        if (intent.hasExtra("need_open_current_shift")) {
            intent.putExtra("need_open_current_shift", needOpenShift)
        }
        setupData()
        loadData()
    }

    private fun setupData() {
        if (intent.getExtraBoolean("from_push")) {
            isOpenFromPush = true
        }

        val selectMenuSection = intent.getExtraString("SELECT_MENU_SECTION_NAME")
        // An empty string skips selection. A non-empty value must match a SelectMenuSectionType
        // constant name exactly, or valueOf throws IllegalArgumentException.
        if (selectMenuSection.isNotEmpty()) {
            viewModel.setupSelectMenuSection(SelectMenuSectionType.valueOf(selectMenuSection))
        }
        // Message-count broadcasts are received only from this point on.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            messageReceiver, IntentFilter("room-messages-count-changed"),
        )
    }

    private fun loadData() {
        // Passes true only when the menu has not been built yet and the dialogs were not skipped;
        // a push or deeplink start always passes false.
        viewModel.loadData(isFirstSetup && isFirstLoadInfo)
    }

    private fun showNewsDialog(news: List<NewsItem>) {
        val newsDialog = NewsView.newInstance(news)
        // The dialog reports back through fragment results; setupNewsDialogListener handles its
        // close.
        newsDialog.show(supportFragmentManager, "NewsView")
    }

    private fun showInfoMessagesDialog(infoMessages: List<InfoMessageItem>) {
        val infoMessagesDialog = InfoMessagesView.newInstance(infoMessages)
        // Its close, cancel, show and open results are handled by the listeners in
        // setupInfoMessagesDialogListener.
        infoMessagesDialog.show(supportFragmentManager, "InfoMessagesView")
    }

    private fun showConfirmDialog(state: ShowConfirmDialog) {
        // The sheet type ConfirmHours routes this sheet's results to openProject or
        // loadUserBalance in setupProjectConfirmDialogListener.
        val dialog = Sheet.newInstance(
            SheetItem(
                title = state.title,
                text = state.text,
                buttonMain = state.firstButtonText,
                buttonAdditional = state.secondButtonText,
                type = SheetType.ConfirmHours,
            ),
            SheetState.DefaultFull,
        )
        dialog.show(supportFragmentManager, "Sheet")
    }

    private fun showBalanceDialog(item: SheetItem) {
        // The item's own type decides which branch of the sheet result listeners handles it;
        // SheetType.Balance goes to the balance handlers.
        val dialog = Sheet.newInstance(
            item,
            SheetState.DefaultFull,
        )
        dialog.show(supportFragmentManager, "Sheet")
    }

    // endregion -------------------------------------------------------------------------------- //

    // region Implimentaion --------------------------------------------------------------------- //

    private fun setupUserImage(url: String, initials: String) {
        // Initials are set first; the view model then resolves the URL. A non-empty result loads
        // the image and clears the initials, while an empty one clears any old bitmap and keeps
        // the initials.
        binding.menu.profileHeader.imagePhoto.setupInitials(initials)
        val newUrl = viewModel.getImageUrl(url)
        if (newUrl.isNotEmpty()) {
            binding.menu.profileHeader.imagePhoto.loadImage(newUrl)
            binding.menu.profileHeader.imagePhoto.setupInitials("")
        } else {
            binding.menu.profileHeader.imagePhoto.setImageBitmap(null)
            binding.menu.profileHeader.imagePhoto.setupInitials(initials)
        }
    }

    private fun setupMenu(
        items: List<MenuSectionItem>,
        type: SelectMenuSectionType,
    ) {
        // Replaces the adapter's items. The first call also marks the menu as built, which changes
        // what handleMessagesCountChanged and loadData pass on.
        menuAdapter.items = items
        isFirstSetup = false
        // SUPPORT_CHAT (for example when set through SELECT_MENU_SECTION_NAME in setupData) opens
        // support without a tap and records it as the current screen.
        if (type == SelectMenuSectionType.SUPPORT_CHAT) {
            showSupport()
            BaseApplication.INSTANCE.setCurrentScreen(ScreenType.SUPPORT)
        }
    }

    fun showSupport() {
        // Public, so other code can open support; it navigates by destination id without changing
        // the current screen in BaseApplication.
        navController.navigate(R.id.supportFragment)
    }

    private fun showProjects() {
        navController.navigate(R.id.projectsFragment)
    }

    // endregion -------------------------------------------------------------------------------- //

    private fun isBackPressedFragments(): Boolean {
        // Returns true only when a child of the navigation host is a ProjectSettingsFragment; with
        // no host or no such child it returns false, and back then leaves the activity.
        val fragmentsList = supportFragmentManager
            .fragments

        val navHostFragment = fragmentsList.firstOrNull { it is NavHostFragment }
        val fragments = navHostFragment?.childFragmentManager?.fragments?.filterTo(ArrayList()) { fragment ->
            fragment is ProjectSettingsFragment
        }

        return !fragments.isNullOrEmpty()
    }

    private fun setupProjectConfirmDialogListener() {
        // The main-button result of any Sheet: ConfirmHours opens the project and Balance reports
        // the tap. A missing or other type is only logged.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            this,
        ) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.ConfirmHours -> viewModel.openProject()
                SheetType.Balance -> viewModel.balanceScreenTapButton()
                else -> Timber.d("incorrect sheet type - RESULT_TOP_ACTION - no need action")
            }
        }
        // The close result of any Sheet: closing the ConfirmHours sheet reloads the balance, and
        // closing the balance sheet is reported to the view model.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            this,
        ) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.ConfirmHours -> viewModel.loadUserBalance()
                SheetType.Balance -> viewModel.balanceScreenClose()
                else -> Timber.d("incorrect sheet type - RESULT_CLOSE_ACTION - no need action")
            }
        }
    }

    private fun setupTutorialDialogListener() {
        // Connects the tutorial dialog handled by BaseActivity to this screen's view model for the
        // support and copy-link actions.
        super.setupTutorialDialogListener(
            actionSupport = {
                viewModel.openSupport()
            },
            actionCopyLink = { link ->
                viewModel.navigateCopyLink(link)
            },
        )
    }

    private fun setupInfoMessagesDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CLOSE",
            this,
        ) { _, _ ->
            setupDataAfterCloseDialogs()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CANCEL",
            this,
        ) { _, result ->
            val infoMessage = result.getExtra("RESULT_INFO_MESSAGES_DIALOG_CANCEL_VALUE", InfoMessageItem::class.java)
            infoMessagesViewModel.cancelMessage(infoMessage)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_SHOW",
            this,
        ) { _, result ->
            val infoMessage = result.getExtra("RESULT_INFO_MESSAGES_DIALOG_SHOW_VALUE", InfoMessageItem::class.java)
            infoMessagesViewModel.updateMessage(infoMessage)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_OPEN",
            this,
        ) { _, result ->
            val inforMessage = result.getExtra("RESULT_INFO_MESSAGES_DIALOG_OPEN_VALUE", InfoMessageItem::class.java)
            val action = result.getExtra("RESULT_INFO_MESSAGES_DIALOG_OPEN_ACTION", IntentListener::class.java)
            infoMessagesViewModel.openMessage(inforMessage)
            viewModel.setupInfoMessagesDeeplink(inforMessage.link, action.clickAction)
        }
    }

    private fun setupNewsDialogListener() {
        // This replaces the info-messages listener for the same key, so it serves both dialogs:
        // the info-messages dialog sends the cancelled message, the news dialog sends nothing.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CANCEL",
            this,
        ) { _, result ->
            val infoMessage = result.getNullableExtra("RESULT_INFO_MESSAGES_DIALOG_CANCEL_VALUE", InfoMessageItem::class.java)
            // A result with a message means an info message was cancelled; an empty result means
            // the news dialog was dismissed. In that case the chain goes straight to
            // setupDataAfterCloseDialogs(false), not through the info messages.
            if (infoMessage != null) infoMessagesViewModel.cancelMessage(infoMessage) else setupDataAfterCloseDialogs()
        }
    }
}
