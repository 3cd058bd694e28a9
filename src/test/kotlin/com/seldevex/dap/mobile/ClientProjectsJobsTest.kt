package com.seldevex.dap.mobile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Intent
import android.net.Uri
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity
import com.seldevex.dap.mobile.feature.project.photoType.SelectPhotoTypeActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.ProjectActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.ProjectDescriptionActivity
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity
import com.seldevex.dap.mobile.feature.questions.QuestionsActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.CreateVacancyConfirmViewModel
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ShowAcceptDialog
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub

/** The client's home, projects and project wizard, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ClientProjectsJobsTest {
    private lateinit var backend: BackendStub

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        backend = shared
        backend.setFailureStatus(0)
        backend.reset()
        FEATURES.forEach(backend::disableFeature)
    }

    companion object {
        private val FEATURES = listOf("FeatureOutletProject", "FeatureStartStopByQR", "DAP_23367_lk_banner", "FeatureSeveralDirectors", "FeatureQuickVacancy", "DAP_20414_client_roles", "FeatureWhiteListV2")
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    /** The driver's sign-in; once more from a fresh start when the first attempt ends before the main screen. */
    private fun signIn(closeHint: Boolean = true): AppDriver = try {
        AppDriver().signIn(backend, AppDriver.CLIENT_PHONE).also { if (closeHint) it.closeHint() }
    } catch (e: AssertionError) {
        println("sign-in again: $e")
        // a start that opens the client's home at once kept the session: the person is signed in
        AppDriver().launch().waitFor(60_000) { current is ActivityMainPersonal || has(text(R.string.login_roleSelect_clientLogin)) }
            .let { if (it.current is ActivityMainPersonal) it else it.signIn(backend, AppDriver.CLIENT_PHONE) }.also { if (closeHint) it.closeHint() }
    }

    /** The projects list's first visit shows a hint to the menu's help over it: a person closes it with its button. */
    private fun AppDriver.closeHint(): AppDriver {
        waitFor(15_000) { current is ActivityMainPersonal && has(text(R.string.fragment_projects_help_dialog_button)) }
        if (has(text(R.string.fragment_projects_help_dialog_button))) {
            tap(text(R.string.fragment_projects_help_dialog_button)).waitFor { !has(text(R.string.fragment_projects_help_dialog_title)) }
        }
        return this
    }

    /** What a person sees, scrolling down to it where the screen is taller than the phone's. */
    private fun AppDriver.assertShows(vararg what: String) = what.forEach {
        repeat(3) { _ -> if (!has(it)) runCatching { scroll(down = false) } }
        repeat(5) { _ -> if (!has(it)) runCatching { scroll(down = true) } }
        assertTrue("'$it' not on ${current.javaClass.simpleName}: ${texts()}", has(it))
    }

    private fun AppDriver.assertOn(type: Class<*>) =
        assertTrue("${current.javaClass.simpleName}: ${texts()}", type.isInstance(current))

    /** Touches the middle of [v] (a control without a text: the navbar's menu icon, a switch), scrolling down to it first, as a finger does. */
    private fun AppDriver.touch(v: View): AppDriver {
        val r = android.graphics.Rect()
        repeat(5) { if (!(v.getGlobalVisibleRect(r) && r.height() == v.height)) scroll(down = true) }
        assertTrue("${v.javaClass.simpleName} is not drawn on ${current.javaClass.simpleName}", v.getGlobalVisibleRect(r))
        return tapAt(r.centerX(), r.centerY())
    }

    /** Flips a LegacySwitcher as a finger does: its SwitchCompat. */
    private fun AppDriver.flip(id: Int): AppDriver = touch(current.findViewById<View>(id).findViewById(R.id.switcher))

    /**
     * Taps the projects list's menu icon; true once the drawer is open. DrawerLayout slides from computeScroll, which only a
     * drawn frame calls (Robolectric draws none), so the slide is stepped here as frames would step it.
     */
    private fun AppDriver.openDrawer(): Boolean {
        val drawer = views(current.window.decorView).filterIsInstance<DrawerLayout>().first()
        touch(views(current.findViewById(R.id.navbar)).filterIsInstance<android.widget.ImageButton>().first())
        waitFor(5000) { drawer.computeScroll(); drawer.isDrawerOpen(androidx.core.view.GravityCompat.START) }
        settle()
        return drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)
    }

    /** The adapter position of the shift list's first shift (not a header). */
    private fun AppDriver.firstShiftRow(): Int = current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vacancies_list).let { list ->
        (0 until list.adapter!!.itemCount).first { list.findViewHolderForAdapterPosition(it) is com.seldevex.dap.mobile.feature.clientTasksList.ui.viewHolder.ClientTasksListViewHolder }
    }

    /** Where each of [names] stands in the list as a person reads it, scrolling down: the screenful and the place in it, -1 when never drawn. */
    private fun AppDriver.order(names: List<String>): List<Int> {
        val seen = mutableMapOf<String, Int>()
        for (page in 0 until 5) {
            val shown = texts()
            names.filter { it !in seen && it in shown }.forEach { seen[it] = page * 1000 + shown.indexOf(it) }
            if (seen.size == names.size || runCatching { scroll(down = true) }.isFailure) break
        }
        return names.map { seen[it] ?: -1 }
    }

    private fun AppDriver.waitShows(text: String) = waitFor { has(text) }.assertShows(text)

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun clientHomeDrawerShowsTheClientCallCentreAndQrAndLogsOut() {
        backend.enableFeature("FeatureStartStopByQR")
        // the call centre's number is the one the stand-in serves
        val d = signIn().waitFor { has("Магазин на Арбате") }
        d.assertOn(ActivityMainPersonal::class.java)
        assertTrue(d.openDrawer())
        d.waitFor { has("Мария Иванова") && has("88000000000") }.assertShows("Мария Иванова", "ООО Ромашка", "Владелец", "88000000000")
        // the call centre's row in the drawer asks, then dials its number
        d.tap("88000000000").waitShows(text(R.string.menu_layout_call_center_cancel))
        d.tap("88000000000").waitFor { outside.isNotEmpty() }
        val dial = d.outside.last().let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertEquals(dial.toString(), "tel:88000000000", dial.data.toString())
        d.waitFor { current.findViewById<View>(R.id.buttonStartStopTask).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, d.current.findViewById<View>(R.id.buttonStartStopTask).visibility)
        d.tap(text(R.string.menu_profile_header_logout))
        d.waitShows(text(R.string.main_menu_dialog_exit))
        d.tap(text(R.string.base_activity_ok)).waitFor { current is OnboardingActivity && has(text(R.string.login_roleSelect_clientLogin)) }
        d.assertShows(text(R.string.login_roleSelect_clientLogin))
    }

    // the projects list's menu icon opens the drawer; its help row opens the questions, its start/stop-QR row the QR screen
    @Test
    fun theMenuIconOpensTheDrawerWhoseHelpAndQrRowsOpenTheirScreens() {
        backend.enableFeature("FeatureStartStopByQR")
        val d = signIn().waitFor { has("Магазин на Арбате") && current.findViewById<View>(R.id.buttonStartStopTask).visibility == View.VISIBLE }
        assertTrue(d.openDrawer())
        d.tap(text(R.string.main_menu_help)).waitFor { current is QuestionsActivity }
        d.assertOn(QuestionsActivity::class.java)
        // the QR row from the drawer of the next start (the drawer closed as the help opened; here it slides only on frames the test steps)
        val e = AppDriver().launch().waitFor { current is ActivityMainPersonal && current.findViewById<View>(R.id.buttonStartStopTask).visibility == View.VISIBLE }
        assertTrue(e.openDrawer())
        org.robolectric.Shadows.shadowOf(e.app).grantPermissions(android.Manifest.permission.CAMERA)
        e.tap(text(R.string.main_menu_start_stop_qr)).waitFor { current is StartStopTaskByQrActivity && has(text(R.string.start_stop_task_enter_code_hint)) }
        e.assertShows(text(R.string.start_stop_task_enter_code_hint))
    }

    // the drawer's projects row shows the projects list, where back closes the task (the home's back handler), no second list under it
    @Test
    fun backOnTheListTheDrawersProjectsRowShowsClosesTheTask() {
        val d = signIn().waitFor { has("Магазин на Арбате") }
        assertTrue(d.openDrawer())
        d.tap(text(R.string.main_menu_projects)).waitFor { has("Магазин на Арбате") }
        assertTrue(d.back().stack.isEmpty())
    }

    @Test
    fun withoutMoneyTheBalanceDialogShowsAndAFinishedShiftAsksToConfirmTheHours() {
        backend.setCompanyBalance(1, 0.0)
        backend.finishShift(501, 8)
        signIn()
        // the next start stores the balance state and the confirm period; the balance dialog shows
        AppDriver().launch().waitFor { current is ActivityMainPersonal && has(text(R.string.director_balance_infoDlg_title)) }
            .assertShows(text(R.string.director_balance_infoDlg_title))
        // once the period has passed (none passed before), the start asks to confirm the finished shift's hours
        val d = AppDriver().launch().waitFor { current is ActivityMainPersonal && has(text(R.string.bottom_sheet_confirm_title)) }
        d.tap(text(R.string.bottom_sheet_confirm_go_task_button)).waitFor { current is ClientTaskListActivity }
        d.assertOn(ClientTaskListActivity::class.java)
    }

    @Test
    fun aClientWithoutTheQrFlowHasNoStartStopRowEvenWithTheFeatureOn() {
        backend.enableFeature("FeatureStartStopByQR")
        backend.setAccount(AppDriver.CLIENT_PHONE, "qrCodeFlowAvailable", "false")
        val d = signIn().waitFor { has("Магазин на Арбате") && current.findViewById<com.seldevex.dap.mobile.uikit.texts.Text>(R.id.callPhone).text == "88000000000" }
        assertEquals(View.GONE, d.current.findViewById<View>(R.id.buttonStartStopTask).visibility)
    }

    @Test
    fun aBlockedPushShowsTheTutorialAndItsButtonOpensTheSupportChatInTheHome() {
        val d = signIn().waitFor { has("Магазин на Арбате") }
            .push(mapOf("type" to "EXECUTOR_BLOCKED", "notificationBody" to "Доступ ограничен")).notification()
        d.waitFor { current is ActivityMainPersonal && has(text(R.string.fragment_tutorial_blocked_user_title)) }
        d.tap(text(R.string.faqScreen_button)).waitFor(20_000) { current.findViewById<View>(R.id.input_edit_text)?.isShown == true }
        d.assertOn(ActivityMainPersonal::class.java)
        // back on the chat closes the task (the home's back handler), not a step to the projects list
        assertTrue(d.back().stack.isEmpty())
    }

    @Test
    fun theClientsNewsPopUpOnTheHomeScreen() {
        backend.publishNews("CLIENT", "8.26.1", "Новые отчёты по проектам", "Отчёты теперь в разделе проектов")
        val d = signIn().waitFor { current is ActivityMainPersonal && has("Новые отчёты по проектам") }
        d.assertShows("Новые отчёты по проектам", "Отчёты теперь в разделе проектов")
    }

    @Test
    fun projectsListSearchBannerAndEveryActionOpensItsScreen() {
        backend.enableFeature("DAP_23367_lk_banner")
        val d = signIn(closeHint = false).waitFor { has("Добавьте торговые точки в проекты") && has("Магазин на Арбате") }
        d.assertShows("Добавьте торговые точки в проекты", "Магазин на Арбате", "Магазин на Тверской", "Склад на Невском")
        // the first visit shows the hint to the menu's help once; a tap closes it
        d.waitShows(text(R.string.fragment_projects_help_dialog_title))
        d.tap(text(R.string.fragment_projects_help_dialog_title)).waitFor { !has(text(R.string.fragment_projects_help_dialog_title)) }
        d.tap("Search").type("", "Арбат").waitFor { !has("Магазин на Тверской") }
        d.assertShows("Магазин на Арбате")
        assertFalse(d.texts().toString(), d.has("Магазин на Тверской"))
        d.tap("Магазин на Арбате").waitFor { current is ClientTaskListActivity && has("Кассир") }.assertShows("Магазин на Арбате", "Кассир")
        d.back().waitFor { current is ActivityMainPersonal }
        d.swipeOpen(0).tap(text(R.string.fragment_projects_edit)).waitFor { current is ProjectActivity && has("Москва, ул. Арбат, 10") }
            .assertShows("Москва, ул. Арбат, 10")
        d.back().waitFor { current is ActivityMainPersonal }
        d.swipeOpen(0).tap(text(R.string.fragment_projects_new_shift)).waitFor { current is NewVacancyActivity && has("Москва, ул. Арбат, 10") }
            .assertShows("Москва, ул. Арбат, 10")
        d.back().waitFor { current is ActivityMainPersonal }
        d.tap(text(R.string.fragment_projects_help)).waitFor { current is QuestionsActivity }
        d.assertOn(QuestionsActivity::class.java)
    }

    @Test
    fun deletingAProjectWithoutShiftsRemovesItFromTheListAndTheStandIn() {
        val d = editProjectWithoutShifts()
        d.tap("Project delete").tap("Fragment yes").waitFor { current is ActivityMainPersonal }.idle(500)
        assertFalse(d.texts().toString(), d.has("Склад на Лиговском"))
        assertEquals(true, backend.project(14)["deleted"])
    }

    @Test
    fun aSearchWithoutMatchShowsTheEmptySearchTextAndNoCreateButton() {
        val d = signIn().waitFor { has("Магазин на Арбате") }
        d.tap("Search").type("", "Казань").idle(1500)
        d.assertShows(text(R.string.fragment_projects_empty_search_projects_description))
        assertEquals(View.GONE, d.current.findViewById<View>(R.id.projects_list).visibility)
        assertEquals(View.GONE, d.current.findViewById<View>(R.id.view_empty_create_button).visibility)
    }

    @Test
    fun settingsAreStoredAndChangeTheListsContentAndOrder() {
        val d = signIn().waitFor { has("Магазин на Арбате") }
        assertFalse(d.has("Склад на Лиговском"))
        d.tap("Settings").waitFor { current.findViewById<View>(R.id.switch_reverse) != null }
        d.flip(R.id.switch_active_top).flip(R.id.switch_reverse).tap(text(R.string.project_settings_save))
        // every project of the company the stand-in holds, now with those without shifts, by name from Я to А
        val names = backend.projectsOf(1).filter { backend.project(it.value)!!["deleted"] == false }.keys.sortedDescending()
        d.waitFor { has(names.first()) }
        val order = d.order(names)
        assertTrue(order.toString(), order.all { it >= 0 })
        assertEquals(order.toString(), order.sorted(), order)
        d.tap("Settings").waitFor { current.findViewById<View>(R.id.switch_reverse) != null }
        assertTrue(d.current.findViewById<com.seldevex.dap.mobile.uikit.switches.LegacySwitcher>(R.id.switch_reverse).select)
        assertTrue(d.current.findViewById<com.seldevex.dap.mobile.uikit.switches.LegacySwitcher>(R.id.switch_active_top).select)
    }

    @Test
    fun orderedByTheLastShiftTheProjectWhoseShiftsEndSoonestComesFirst() {
        val d = signIn().waitFor { has("Магазин на Арбате") }
        d.tap("Settings").waitFor { current.findViewById<View>(R.id.last_active_date_button) != null }
        d.tap(text(R.string.project_settings_order_last_active_date)).tap(text(R.string.project_settings_save))
        // the stand-in's last shifts: Невский in 2 days, Тверская in 3, Арбат in 4 and later (by name Арбат comes first)
        val names = listOf("Склад на Невском", "Магазин на Тверской", "Магазин на Арбате")
        fun order() = names.map { d.texts().indexOf(it) }
        d.waitFor { current is ActivityMainPersonal && order().let { o -> o.all { it >= 0 } && o == o.sorted() } }
        assertEquals(order().toString(), order().sorted(), order())
    }

    @Test
    fun projectInformationFromTheShiftListAndFromItsLink() {
        val d = signIn()
        d.tap("Магазин на Тверской").waitFor { current is ClientTaskListActivity }
        d.tap(text(R.string.fragment_i_need_detail)).waitFor { current is ProjectInformationActivity }
        d.assertShows("Магазин на Тверской", "Москва, ул. Тверская, 1", "Мерчандайзер")
        d.back()
        val link = AppDriver().launch(Intent(Intent.ACTION_VIEW, Uri.parse("appgo://demand/project-card?id=12")))
            .waitFor { current is ProjectInformationActivity && has("Магазин на Арбате") }
        link.assertShows("Магазин на Арбате", "Москва, ул. Арбат, 10")
    }

    @Test
    fun aProjectsShiftsActiveAndCompletedOpenChangeRepeatAndCreate() {
        val d = signIn()
        d.tap("Магазин на Тверской").waitFor { current is ClientTaskListActivity }
        d.assertShows("Request status stage approved", "Request item recruited count 1 2")
        d.tap(text(R.string.fragment_client_tasks_list_completed)).assertShows("Request status stage completed")
        d.tap(text(R.string.fragment_client_tasks_list_active))
        d.tap("Request item recruited count 1 2").waitFor { current is ActivityRequestsItem }
        d.back()
        d.swipeOpen(d.firstShiftRow(), R.id.vacancies_list).tap(text(R.string.fragment_client_tasks_list_edit)).waitFor { current is NewVacancyActivity }.assertShows("Москва, ул. Тверская, 1")
        d.back().waitFor { current is ClientTaskListActivity }
        d.swipeOpen(d.firstShiftRow(), R.id.vacancies_list).tap(text(R.string.fragment_client_tasks_list_repeat)).waitFor { current is NewVacancyActivity && has("Москва, ул. Тверская, 1") }
        d.back().waitFor { current is ClientTaskListActivity }
        d.tap(text(R.string.fragment_client_tasks_list_create_shift)).waitFor { current is NewVacancyActivity }.assertShows("Мерчандайзер")
    }

    /** A shift's change saved while the app is in the background shows its success dialog when the user comes back. */
    @Test
    fun aShiftChangeSavedInTheBackgroundShowsItsSuccessOnReturn() {
        val d = signIn()
        d.tap("Магазин на Тверской").waitFor { current is ClientTaskListActivity && has("Request item recruited count 1 2") }
        d.swipeOpen(d.firstShiftRow(), R.id.vacancies_list).tap(text(R.string.fragment_client_tasks_list_edit)).waitFor { current is NewVacancyActivity && has("Москва, ул. Тверская, 1") }
        d.tap(text(R.string.fragment_new_vacancy_request_next)).waitFor { current is CreateVacancyConfirmActivity && has(text(R.string.fragment_create_vacancy_confirm_create)) }
        val confirm = ViewModelProvider(d.current as ComponentActivity)[CreateVacancyConfirmViewModel::class.java]
        d.stack.last().pause().stop()
        confirm.createVacancy()
        d.waitFor { confirm.state.value.let { it is HideLoader || it is ShowAcceptDialog } }
        d.stack.last().restart().resume()
        d.settle()
        d.assertShows(text(R.string.fragment_create_vacancy_confirm_change_success))
    }

    @Test
    fun withoutActiveShiftsTheQuickVacancyOffersToRepeatTheLastOne() {
        backend.enableFeature("FeatureQuickVacancy")
        backend.cancelShift(103)
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap("Склад на Невском").waitFor { current is ClientTaskListActivity && has(text(R.string.fast_repeat_last_task_label)) }
        d.tap(text(R.string.fast_repeat_last_task_button)).waitFor { current is NewVacancyActivity && has("Санкт-Петербург, Невский пр., 20") }
        d.assertShows("Санкт-Петербург, Невский пр., 20")
    }

    @Test
    fun theQuickRepeatStartsAtTheLastShiftsStartAndEndsAtItsEnd() {
        backend.enableFeature("FeatureQuickVacancy")
        backend.cancelShift(103)
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap("Склад на Невском").waitFor { current is ClientTaskListActivity && has(text(R.string.fast_repeat_last_task_label)) }
        d.tap(text(R.string.fast_repeat_last_task_button)).waitFor { current is NewVacancyActivity && has("Санкт-Петербург, Невский пр., 20") }
        // the stand-in's shift 103 runs from 9:00 to 19:00 in its zone (+3)
        fun local(h: Int) = java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(3)).withHour(h).withMinute(0)
            .atZoneSameInstant(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
        fun shown(id: Int) = d.current.findViewById<View>(id).findViewById<com.seldevex.dap.mobile.uikit.texts.Text>(R.id.text_detail).text
        assertEquals(local(9) to local(19), shown(R.id.field_start_time) to shown(R.id.field_end_time))
    }

    @Test
    fun aServerErrorOnSavingShowsItsMessageAndTheEditorKeepsTheChange() {
        val d = editProjectWithoutShifts()
        d.type(text(R.string.fragment_project_field_name), "Склад на Лиговском 2")
        backend.setFailureStatus(500)
        d.tap(text(R.string.fragment_project_ok)).waitShows("Сервер временно недоступен")
        d.assertOn(ProjectActivity::class.java)
        d.assertShows("Склад на Лиговском 2")
        assertEquals("Склад на Лиговском", backend.project(14)!!["name"])
    }

    /** The legacy wizard of the seeded project without shifts (shown once the list shows such projects). */
    private fun editProjectWithoutShifts(): AppDriver {
        val d = signIn().waitFor { has("Магазин на Арбате") }
        d.tap("Settings").flip(R.id.switch_active_top).tap(text(R.string.project_settings_save)).waitFor { has("Склад на Лиговском") }
        editThirdRow(d)
        return d.waitFor { current is ProjectActivity && has("Склад на Лиговском") }
    }

    /** The rows go by name: Арбат, Тверская, Лиговский, Невский; the third row's edit. */
    private fun editThirdRow(d: AppDriver) = d.swipeOpen(2).tap(text(R.string.fragment_projects_edit))

    /** Swipes the list's row at [position] from right to left, as a finger opens its menu (edit, new shift). */
    private fun AppDriver.swipeOpen(position: Int, list: Int = R.id.projects_list): AppDriver {
        val row = current.findViewById<androidx.recyclerview.widget.RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
        val r = android.graphics.Rect()
        if (!(row.getGlobalVisibleRect(r) && r.height() == row.height)) scroll(down = true)
        row.getGlobalVisibleRect(r)
        return swipe(r.right - 10, r.centerY(), r.left + 10, r.centerY())
    }

    @Test
    fun theOutletEditorRenamesAProjectAndDeletesOneWithoutShifts() {
        backend.enableFeature("FeatureOutletProject")
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        editThirdRow(d)
        d.waitFor { current is ProjectCreateActivity && has("Склад на Лиговском") && has(text(R.string.fragment_project_next)) }
        d.type("Склад на Лиговском", "Склад на Лиговском 2").idle(500)
        d.tap(text(R.string.fragment_project_next)).waitFor { current is ActivityMainPersonal && has("Склад на Лиговском 2") }
        d.assertOn(ActivityMainPersonal::class.java)
        assertEquals("Склад на Лиговском 2", backend.project(14)!!["name"])
        // the menu of a project without shifts deletes it
        editThirdRow(d)
        d.waitFor { current is ProjectCreateActivity && has(text(R.string.fragment_project_edit_menu)) }
        d.tap(text(R.string.fragment_project_edit_menu)).waitShows(text(R.string.base_activity_yes))
        d.tap(text(R.string.base_activity_yes)).waitFor { current is ActivityMainPersonal && !has("Склад на Лиговском 2") }
        assertFalse(d.texts().toString(), d.has("Склад на Лиговском 2"))
        assertEquals(true, backend.project(14)!!["deleted"])
    }

    @Test
    fun pickersHandTheirChoiceBackIntoTheProjectAndTheStandInKeepsIt() {
        // an existing project's position is locked (the field is disabled); the new project's wizard picks it
        val d = editProjectWithoutShifts()
        d.tap(text(R.string.fragment_project_field_director)).waitFor { has("Олег Смирнов") }
        d.tap("Олег Смирнов").tap(text(R.string.project_select_director_next)).waitFor { current is ProjectActivity }
        d.assertShows("Олег Смирнов")
        d.tap(text(R.string.fragment_project_field_photo_start)).waitFor { current is SelectPhotoTypeActivity }
        d.tap(text(R.string.fragment_project_without_photo)).tap(text(R.string.select_photo_type_save)).waitFor { current is ProjectActivity }
        d.assertOn(ProjectActivity::class.java)
        // saved: the stand-in keeps the director and the start without photo
        d.tap(text(R.string.fragment_project_ok)).waitShows(text(R.string.base_fragment_ok))
        d.tap(text(R.string.base_fragment_ok)).waitFor { current is ActivityMainPersonal }
        val kept = backend.project(14)!!
        assertEquals(kept.toString(), backend.userField("79995550003", "id"), kept["employeeId"])
        assertTrue(kept.toString(), kept["projectShiftConfigs"].toString().contains("WITHOUT_PHOTO"))
    }

    /** Shows the projects without shifts too (a new project has none). */
    private fun AppDriver.showProjectsWithoutShifts(): AppDriver {
        tap("Settings").waitFor { current.findViewById<View>(R.id.switch_active_top) != null }
        flip(R.id.switch_active_top).tap(text(R.string.project_settings_save)).waitFor { has("Склад на Лиговском") }
        return this
    }

    @Test
    fun theLegacyWizardCreatesAProjectAtAFoundAddressWithTheExecutorRequirements() {
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap(text(R.string.fragment_projects_create_project)).waitFor { current is ProjectActivity }
        d.type(text(R.string.fragment_project_field_name), "Киоск на Лиговском")
        d.tap(text(R.string.fragment_project_field_position)).waitFor { current is PositionsActivity && has("Кассир") }
        d.tap("Кассир").tap(text(R.string.position_details_select)).waitFor { current is ProjectActivity && has("Кассир") }
        // another brand of the company
        d.tap(text(R.string.fragment_project_field_brand)).waitFor { has("Ромашка Экспресс") }
        d.tap("Ромашка Экспресс").tap(text(R.string.project_brands_next)).waitFor { current is ProjectActivity && has("Ромашка Экспресс") }
        // the address through the app's geocoding backend: typed, found, picked
        d.tap(text(R.string.fragment_project_field_address)).waitFor { current is AddressActivity }
        d.type(text(R.string.address_search), "Лиговский").waitFor { has("Санкт-Петербург, Лиговский пр., 50") }
        d.tap("Санкт-Петербург, Лиговский пр., 50").waitFor { current is ProjectActivity && has("Санкт-Петербург, Лиговский пр., 50") }
        d.tap(text(R.string.fragment_project_next)).waitFor { current is com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements }
        d.tap(text(R.string.fragment_project_information_gender_female)).type(text(R.string.fragment_project_requirements_age_from), "20").type(text(R.string.fragment_project_requirements_age_to), "35").idle(2000)
        // the company may pre-screen executors (the stand-in's company allows it)
        assertEquals(View.VISIBLE, d.current.findViewById<View>(R.id.switch_pre_screening).visibility)
        d.flip(R.id.switch_pre_screening)
        d.tap(text(R.string.fragment_project_requirements_ok)).waitFor { current is ActivityMainPersonal && "Киоск на Лиговском" in backend.projectsOf(1) }
        d.assertShows("Киоск на Лиговском")
        val id = backend.projectsOf(1).getValue("Киоск на Лиговском")
        val kept = backend.project(id)!!
        assertEquals("Санкт-Петербург, Лиговский пр., 50", kept["address"])
        assertEquals(2, kept["categoryId"])
        assertTrue(kept.toString(), kept["brand"].toString().contains("Ромашка Экспресс"))
        assertTrue(kept.toString(), kept["person"].toString().contains("20") && kept["person"].toString().contains("35"))
        assertEquals(kept.toString(), "true", kept["preScreening"])
        // the address is kept in the client's history: the next search offers it without typing
        d.tap(text(R.string.fragment_projects_create_project)).waitFor { current is ProjectActivity }
        d.tap(text(R.string.fragment_project_field_address)).waitFor { current is AddressActivity && has("Санкт-Петербург, Лиговский пр., 50") }
        d.assertShows(text(R.string.address_search_recently_you_search))
    }

    @Test
    fun theOutletEditorCreatesAProjectAtAnOutletOfTheCompany() {
        backend.enableFeature("FeatureOutletProject")
        // the position can be picked once the company's director is in (the company has client roles)
        backend.enableFeature("DAP_20414_client_roles")
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap(text(R.string.fragment_projects_create_project))
            .waitFor { current is ProjectCreateActivity && has(text(R.string.fragment_project_outlet_button)) && has(text(R.string.fragment_project_director_description)) }
        d.type("", "Точка на Арбате")
        d.tap(text(R.string.fragment_project_category)).waitFor { current is PositionsActivity && has("Кассир") }
        d.tap("Кассир").tap(text(R.string.position_details_select)).waitFor { current is ProjectCreateActivity && has("Кассир") }
        // an existing outlet of the company, from those the stand-in holds
        d.tap(text(R.string.fragment_project_outlet_button)).waitFor { current !is ProjectCreateActivity && has("Москва, ул. Арбат, 10") }
        d.tap("Москва, ул. Арбат, 10").waitFor { current is ProjectCreateActivity && has("Москва, ул. Арбат, 10") }
        d.tap(text(R.string.fragment_project_next)).waitFor { current is com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements }
        // a director's requirements are fixed (18 to 65, fields that take no typing): a dialog says so, closed as a person does
        d.tap(text(R.string.dialog_extensions_ok))
        d.tap(text(R.string.fragment_project_requirements_ok)).waitFor { current is ActivityMainPersonal && "Точка на Арбате" in backend.projectsOf(1) }
        d.assertShows("Точка на Арбате")
        val kept = backend.project(backend.projectsOf(1).getValue("Точка на Арбате"))!!
        assertEquals(kept.toString(), 12L, kept["outletId"])
        assertEquals("Москва, ул. Арбат, 10", kept["address"])
    }

    @Test
    fun ofTwoOutletsAtOneAddressTheOneTappedTakesTheProject() {
        backend.enableFeature("FeatureOutletProject")
        backend.enableFeature("DAP_20414_client_roles")
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap(text(R.string.fragment_projects_create_project))
            .waitFor { current is ProjectCreateActivity && has(text(R.string.fragment_project_outlet_button)) && has(text(R.string.fragment_project_director_description)) }
        d.type("", "Точка на Арбате")
        d.tap(text(R.string.fragment_project_category)).waitFor { current is PositionsActivity && has("Кассир") }
        d.tap("Кассир").tap(text(R.string.position_details_select)).waitFor { current is ProjectCreateActivity && has("Кассир") }
        // the address of the seeded outlet lists it: a second outlet is made there, and the next visit lists both
        for (made in listOf(false, true)) {
            d.tap(text(R.string.fragment_project_outlet_button)).waitFor { current is OutletSuggestActivity && has(text(R.string.outlet_suggest_createButton)) }
            d.tap(text(R.string.outlet_suggest_createButton)).waitShows(text(R.string.outlet_address_suggest_title))
            d.type("", "Арбат, 10").waitFor { has("Москва, ул. Арбат, 10") }
            d.tap("Москва, ул. Арбат, 10").idle(1000).tapRightOf("Москва, ул. Арбат, 10").waitShows(text(R.string.outlet_exist_title))
            if (made) d.tap("ООО Ромашка, Москва, ул. Арбат, 10") else d.tap(text(R.string.outlet_exist_button)).waitFor { has(text(R.string.outlet_create_button)) }.idle(500).tap(text(R.string.outlet_create_button))
            d.waitFor { current is ProjectCreateActivity && has("Москва, ул. Арбат, 10") }
        }
        d.tap(text(R.string.fragment_project_next)).waitFor { current is com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements }
        d.tap(text(R.string.dialog_extensions_ok))
        d.tap(text(R.string.fragment_project_requirements_ok)).waitFor { current is ActivityMainPersonal && "Точка на Арбате" in backend.projectsOf(1) }
        val kept = backend.project(backend.projectsOf(1).getValue("Точка на Арбате"))!!
        assertFalse(kept.toString(), kept["outletId"] in listOf(11L, 12L, 13L, 14L, 0L))
    }

    @Test
    fun anAddressWhoseOutletsCannotBeLookedUpOffersNoNewOutletAndTappedAgainListsTheOneThere() {
        backend.enableFeature("FeatureOutletProject")
        backend.enableFeature("DAP_20414_client_roles")
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap(text(R.string.fragment_projects_create_project)).waitFor { current is ProjectCreateActivity && has(text(R.string.fragment_project_outlet_button)) }
        d.tap(text(R.string.fragment_project_outlet_button)).waitFor { current is OutletSuggestActivity && has(text(R.string.outlet_suggest_createButton)) }
        d.tap(text(R.string.outlet_suggest_createButton)).waitShows(text(R.string.outlet_address_suggest_title))
        d.type("", "Арбат, 10").waitFor { has("Москва, ул. Арбат, 10") }
        // the server fails the lookup of the company's outlets there: no new outlet's form, as if none were there
        d.tap("Москва, ул. Арбат, 10").idle(1000)
        backend.setFailureStatus(500)
        d.tapRightOf("Москва, ул. Арбат, 10").idle(3000)
        assertFalse(d.texts().toString(), d.has(text(R.string.outlet_create_button)))
        // it answers again: the address, tapped again, lists the outlet there
        backend.setFailureStatus(0)
        d.tapRightOf("Москва, ул. Арбат, 10").waitShows(text(R.string.outlet_exist_title))
    }

    @Test
    fun anInviteTheServerFailsLeavesTheShiftsInvitesCountAsItWas() {
        // the executors list shows the invites count; the shift takes two invites
        backend.enableFeature("FeatureWhiteListV2")
        val d = signIn().let { it.launch(com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity.newIntent(it.app,
            com.seldevex.dap.mobile.core.domain.entity.models.project.Executors(vacancyId = 101, projectId = 11), count = 0, countMax = 2)) }
        d.waitFor { has("79990000001") }.type("", "7999").idle(500).type("", "79990000001")
            .waitFor { !has("79990000045") && has(text(R.string.vacancyExecutors_buttonInvite)) }
        val count = text(R.string.fragment_new_vacancy_request_invites_count).substringBefore(" %")
        d.assertShows("$count 0 2")
        backend.setFailureStatus(500)
        d.tap(text(R.string.vacancyExecutors_buttonInvite)).idle(3000)
        backend.setFailureStatus(0)
        d.assertShows("$count 0 2")
    }

    @Test
    fun aNewOutletAtAnAddressFoundThroughTheGeocodingBackendTakesTheProject() {
        backend.enableFeature("FeatureOutletProject")
        // the position can be picked once the company's director is in (the company has client roles)
        backend.enableFeature("DAP_20414_client_roles")
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap(text(R.string.fragment_projects_create_project))
            .waitFor { current is ProjectCreateActivity && has(text(R.string.fragment_project_outlet_button)) && has(text(R.string.fragment_project_director_description)) }
        d.type("", "Киоск на Тверской")
        d.tap(text(R.string.fragment_project_category)).waitFor { current is PositionsActivity && has("Кассир") }
        d.tap("Кассир").tap(text(R.string.position_details_select)).waitFor { current is ProjectCreateActivity && has("Кассир") }
        // none of the company's outlets: a new one, at an address the app's geocoding finds
        d.tap(text(R.string.fragment_project_outlet_button)).waitFor { current is OutletSuggestActivity && has("Москва, ул. Арбат, 10") }
        d.tap(text(R.string.outlet_suggest_createButton)).waitShows(text(R.string.outlet_address_suggest_title))
        d.type("", "Тверская, 5").waitFor { has("Москва, ул. Тверская, 5") }
        // no outlet of the company there: the new outlet's form with the address of the stand-in's template
        d.tap("Москва, ул. Тверская, 5").idle(1000).tapRightOf("Москва, ул. Тверская, 5")
            .waitFor { has(text(R.string.outlet_create_hintName)) && has("Москва, ул. Тверская, 5") && has(text(R.string.outlet_create_button)) }
        d.waitShows("ООО Ромашка, Москва, ул. Тверская, 5")
        d.idle(500).tap(text(R.string.outlet_create_button)).waitFor { current is ProjectCreateActivity && has("Москва, ул. Тверская, 5") }
        d.tap(text(R.string.fragment_project_next)).waitFor { current is com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements }
        // a director's requirements are fixed (18 to 65, fields that take no typing): a dialog says so, closed as a person does
        d.tap(text(R.string.dialog_extensions_ok))
        d.tap(text(R.string.fragment_project_requirements_ok)).waitFor { current is ActivityMainPersonal && "Киоск на Тверской" in backend.projectsOf(1) }
        val kept = backend.project(backend.projectsOf(1).getValue("Киоск на Тверской"))!!
        assertEquals("Москва, ул. Тверская, 5", kept["address"])
        assertFalse(kept.toString(), kept["outletId"] in listOf(11L, 12L, 13L, 14L, 0L))
    }

    @Test
    fun severalDirectorsComeBackIntoTheProjectAndTheStandInKeepsThemAll() {
        backend.enableFeature("FeatureSeveralDirectors")
        val d = editProjectWithoutShifts()
        d.tap(text(R.string.fragment_project_field_director)).waitFor { has("Олег Смирнов") && has("Мария Иванова") }
        d.tap("Олег Смирнов").tap("Мария Иванова").tap(text(R.string.fragment_project_select_director_select))
            .waitFor { current is ProjectActivity && has("+1") }
        d.tap(text(R.string.fragment_project_ok)).waitShows(text(R.string.base_fragment_ok))
        d.tap(text(R.string.base_fragment_ok)).waitFor { current is ActivityMainPersonal }
        val ids = backend.project(14)!!["directorIds"].toString()
        assertTrue(ids, listOf("79995550003", AppDriver.CLIENT_PHONE).all { ids.contains(backend.userField(it, "id").toString()) })
    }

    @Test
    fun theDescriptionWizardAndPreviewComeBackIntoTheProject() {
        val d = editProjectWithoutShifts()
        d.tap(text(R.string.fragment_project_field_description)).waitFor { current is ProjectDescriptionWizardActivity && has("Desc wizard 1 title") }
        d.throughWizard("Олег Смирнов").waitFor { current is ProjectActivity }
        // the filled description opens its review; its edit goes through the wizard again and comes back into the project
        d.tap(text(R.string.fragment_project_field_description)).waitFor { current is ProjectDescriptionActivity && has("Олег Смирнов") }
        d.tap(text(R.string.project_descWizard_review_buttonEdit)).waitFor { current is ProjectDescriptionWizardActivity && has("Desc wizard 1 title") }
        d.throughWizard("Мария Иванова").waitFor { current is ProjectActivity }
        d.tap(text(R.string.fragment_project_ok)).waitShows(text(R.string.base_fragment_ok))
        d.tap(text(R.string.base_fragment_ok)).waitFor { current is ActivityMainPersonal }
        val kept = backend.project(14)!!["descriptionWizard"].toString()
        assertTrue(kept, kept.contains("Мария Иванова") && kept.contains("+79995550003"))
    }

    @Test
    fun theWizardsContactStepHoldsTheDirectorsPhoneInItsMask() {
        backend.enableFeature("DAP_20414_client_roles")
        val d = signIn().waitFor { has("Магазин на Арбате") }.showProjectsWithoutShifts()
        d.tap(text(R.string.fragment_projects_create_project)).waitFor { current is ProjectActivity }
        d.tap(text(R.string.fragment_project_field_position)).waitFor { current is PositionsActivity && has("Кассир") }
        d.tap("Кассир").tap(text(R.string.position_details_select)).waitFor { current is ProjectActivity && has("Кассир") }
        d.tap(text(R.string.fragment_project_field_description)).waitFor { current is ProjectDescriptionWizardActivity && has("Desc wizard 1 title") }
        // the cashier's wizard: a text, then the contact, the client's name and own phone (79990000002) in the field's mask
        d.tap("Desc wizard 1 button").waitShows("Мария Иванова")
        d.assertShows("+7 (999) 000-00-02")
        // taken as it stands, it is a valid phone: the preview opens
        d.tap("Desc wizard 2 button").waitShows(text(R.string.project_descWizard_review_buttonSave))
    }

    /** Goes through the description wizard's steps; the last one takes the contact executors may call; its preview saves. */
    private fun AppDriver.throughWizard(contact: String): AppDriver {
        for (i in 1..5) tap("Desc wizard $i button").waitShows("Desc wizard ${i + 1} title")
        typeField(0, contact).typeField(1, "9995550003").tap("Desc wizard 6 button")
        waitShows(text(R.string.project_descWizard_review_buttonSave))
        return tap(text(R.string.project_descWizard_review_buttonSave))
    }

    /** Sets the text of the [index]th Compose text field of the screen (the wizard's fields have no label). */
    private fun AppDriver.typeField(index: Int, value: String): AppDriver {
        fun fields(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null) listOf(n) else emptyList()) + n.children.flatMap(::fields)
        val node = views(current.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { fields(it.semanticsOwner.rootSemanticsNode) }[index]
        node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value))
        settle()
        return this
    }
}
