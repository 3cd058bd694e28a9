package com.seldevex.dap.mobile

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.ActivityApi
import stub.backend.BackendStub

/**
 * Jobs 33-44: the executor does the work, against the backend stand-in, from a shift the seed has taken
 * (501, starting within the hour; 500 done and paid; 502 with hours the client adjusted).
 */
@RunWith(AndroidJUnit4::class)
class DoWorkJobsTest {
    private val backend get() = shared

    @Before
    fun resetBackend() {
        ActivityApi.reset(backend)
        backend.setFailureStatus(0)
        FEATURES.forEach(backend::disableFeature)
    }

    companion object {
        private const val PHONE = "79990000001"
        private const val ADDRESS = "Москва, ул. Тверская, 1"
        private val FEATURES = listOf("FeatureStartStopByQR", "FeatureRecommender", "FeatureTaskArbitration")
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    private fun text(id: Int, vararg args: Any) = BaseApplication.INSTANCE.getString(id, *args)

    private fun AppDriver.assertShows(text: String) =
        assertTrue("'$text' not on ${current.javaClass.simpleName}: ${texts()}", has(text))

    /**
     * Signs the seeded executor in by phone and the SMS code the stand-in sent, from the phone step the
     * tasks tab's registration route opens (until the driver's signIn lands on main).
     */
    private fun signIn(): AppDriver {
        val d = AppDriver().launch(OnboardingActivity.newIntent(BaseApplication.INSTANCE, OnboardingStepType.PhoneInput, UserRole.EXECUTOR))
            .waitFor { has(text(R.string.login_phoneInput_nextButton)) }
        d.type("", PHONE).tap(text(R.string.login_phoneInput_nextButton))
            .waitFor { backend.lastSmsCode(PHONE) != null && has(text(R.string.new_onboarding_login_smsCodeInput_title)) }
        d.type("", backend.lastSmsCode(PHONE)!!).waitFor(30_000) { current is MainActivity }
        assertTrue("not signed in: ${d.texts()}", d.current is MainActivity)
        return d
    }

    /** The task card as the tasks tab's router opens it. */
    private fun AppDriver.openCard(id: Int): AppDriver =
        launch(TaskCardActivity.newIntent(app, id, source = TaskStatusType.Active))
            .waitFor { has(text(R.string.fragment_task_card_task_id_description, "")) }

    private fun AppDriver.click(id: Int): AppDriver {
        val view = current.findViewById<View>(id)
        assertTrue("view ${app.resources.getResourceEntryName(id)} not shown on ${current.javaClass.simpleName}: ${texts()}",
            view != null && view.isShown)
        // the design system's buttons are Compose views that keep their click action themselves
        (view as? BaseButton)?.actionState?.value?.invoke() ?: view.performClick()
        settle()
        return this
    }

    // ---- job 33: my tasks ----

    @Test
    fun myTasksListsTheShiftsOfEachState() {
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_nearest)) && has(ADDRESS) }
        println("[dowork] tasks: ${d.texts()}")
        d.assertShows(ADDRESS)
        d.tap(text(R.string.fragment_tasks_offers_completed)).idle(2000)
        println("[dowork] completed tab: ${d.texts()}")
        d.waitFor { has("Москва, ул. Арбат, 10") }
        d.assertShows("Москва, ул. Арбат, 10")
        d.tap(text(R.string.fragment_tasks_offers_cancelled)).waitFor { has(text(R.string.myTasks_screen_cancelledEmpty)) }
        d.assertShows(text(R.string.myTasks_screen_cancelledEmpty))
    }

    /** With arbitration on, the tab lists the shifts as jobs, each with its start or finish button. */
    @Test
    fun startAndFinishFromMyTasksChangeTheShiftOnTheStandIn() {
        backend.enableFeature("FeatureTaskArbitration")
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }
        println("[dowork] jobs: ${d.texts()}")
        d.tap(start).waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        println("[dowork] start dialog: ${d.texts()}")
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { ActivityApi.status(backend, 501) == "WORK_ACTIVE" }
        println("[dowork] after start: ${d.texts()}")
        assertEquals("WORK_ACTIVE", ActivityApi.status(backend, 501))
        val ready = text(R.string.fragment_my_job_ready_button)
        d.waitFor { has(ready) }.tap(ready).idle(1000)
        println("[dowork] end dialog: ${d.texts()}")
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { ActivityApi.status(backend, 501) == "WORK_COMPLETE" }
        println("[dowork] after end: ${d.current.javaClass.simpleName} ${d.texts()}")
        assertEquals("WORK_COMPLETE", ActivityApi.status(backend, 501))
    }

    // ---- job 38: my start/stop QR ----

    @Test
    fun myStartQrSheetShowsTheShiftsCode() {
        backend.enableFeature("FeatureTaskArbitration")
        backend.enableFeature("FeatureStartStopByQR")
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.start_task_qr_title_sheet)) }
        println("[dowork] qr sheet: ${d.texts()}")
        d.assertShows(text(R.string.start_task_qr_title_sheet))
        d.assertShows(ActivityApi.qrCode(backend, 501))
    }

    // ---- job 34: the task card ----

    @Test
    fun taskCardShowsTheTakenShift() {
        val d = signIn().openCard(501)
        println("[dowork] card: ${d.texts()}")
        d.assertShows(ADDRESS)
        d.assertShows("ООО Ромашка")
        d.assertShows(text(R.string.fragment_task_card_task_id_description, 100))
        val start = d.current.findViewById<View>(R.id.startWorkButton)
        assertTrue("start hidden: ${d.texts()}", start.isShown)
    }

    // ---- job 39: cancel with a reason ----

    @Test
    fun cancellingWithAReasonSendsItAndShowsRecommendations() {
        backend.enableFeature("FeatureRecommender")
        val d = signIn().openCard(501).click(R.id.cancelWorkButton)
            .waitFor { has(text(R.string.await_start_can_start_button_cancel_message)) }
        println("[dowork] cancel dialog: ${d.texts()}")
        d.tap(text(R.string.my_job_fragment_general_no)).waitFor { current is SelectWorkCancelReasonActivity && has(text(R.string.executor_task_cancel_reason_screen_reason1)) }
        println("[dowork] reasons: ${d.current.javaClass.simpleName} ${d.texts()}")
        assertEquals("WORK_CANCELED", ActivityApi.status(backend, 501))
        d.tap(text(R.string.executor_task_cancel_reason_screen_reason1))
            .tap(text(R.string.executor_task_cancel_reason_screen_button_text))
            .waitFor { has(text(R.string.bottom_sheet_recommend_task_cancel_executor_title)) }
        println("[dowork] after reason: ${d.current.javaClass.simpleName} ${d.texts()}")
        assertTrue(ActivityApi.executorComments(backend, 501), ActivityApi.executorComments(backend, 501)
            .contains(text(R.string.executor_task_cancel_reason_screen_reason1)))
        d.assertShows(text(R.string.bottom_sheet_recommend_task_cancel_executor_title))
    }

    // ---- job 40: work done ----

    @Test
    fun workDoneShowsTheEarningsAndThePaymentInfo() {
        val d = signIn().launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 500))
            .waitFor { has(text(R.string.fragment_work_done_income_description, "")) }
        println("[dowork] done: ${d.texts()}")
        d.assertShows(text(R.string.fragment_work_done_income_description, "1800.00"))
        d.assertShows(text(R.string.bottomSheet_1stTaskFinishMoney_title))
    }

    // ---- job 43: completed work ----

    @Test
    fun completedWorkShowsThePayForTheHoursTheClientConfirmed() {
        val d = signIn().launch(CompletedWorkActivity.newIntent(BaseApplication.INSTANCE, 502))
            .waitFor { has(text(R.string.fragment_completed_work_money_description, "")) }
        println("[dowork] completed: ${d.texts()}")
        // 6 confirmed hours of 350
        d.assertShows(text(R.string.fragment_completed_work_money_description, 2100))
    }
}
