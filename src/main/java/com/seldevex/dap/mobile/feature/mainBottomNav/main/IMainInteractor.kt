/*
 * Declares what the main bottom-navigation screen needs from its interactor: navigation to tasks,
 * support, wallet, maps and external apps; analytics parameter maps; a stored push-sheet flag; and
 * suspend loads of session, task, transfer and connection state. Some navigation members take the
 * caller's NavHostController and others take none, so the controller is supplied per call rather
 * than kept by the interactor. Suspend members return domain entities such as SessionEntity,
 * TaskEntity or DeeplinkRoutState. getNeedShowPushSheet and saveNeedShowPushSheet read and write
 * the same flag.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main

import android.content.Intent
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.SessionEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TransferStatusEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState

interface IMainInteractor {

    fun getNeedShowTasksMainScreen(): Boolean

    fun getTabParams(): Map<String, String>

    fun getNeedShowPushSheet(): Boolean

    fun getAnalyticsParams(): Map<String, String>

    fun goTasks(navController: NavHostController)

    fun goToPhone()

    fun goToMap(latitude: Double, longitude: Double, place: String)

    fun goToTelegram()

    fun routSettings()

    fun goToCopyTaskId(taskId: Int)

    fun goToCopyLink(link: String)

    fun saveFilters()

    fun goToArbitrationTask(id: Int)

    fun goTask(id: Int)

    /**
     * Overload of goTask(id) for callers that must navigate through their own NavHostController.
     */
    fun goTask(id: Int, navController: NavHostController)

    fun goTaskStart(id: Int)

    fun goTaskSupport(id: Int)

    fun goToSupport(hostController: NavHostController)

    fun goToCompletedTasks(hostController: NavHostController)

    fun goToSupport()

    fun goToNotSelfEmployment()

    fun saveNeedShowPushSheet(needShow: Boolean)

    fun goToMap(intent: Intent)

    fun goToWallet(hostController: NavHostController)

    fun goToTutorial(item: TutorialsData, hostController: NavHostController)

    /**
     * Only deeplink is required; callers that omit the rest get fromPush and fromMain false and a
     * closeAction that does nothing.
     */
    suspend fun loadInfoMessagesLink(
        deeplink: String,
        fromPush: Boolean = false,
        closeAction: () -> Unit = {},
        fromMain: Boolean = false,
    ): DeeplinkRoutState

    /**
     * Needs the caller's NavHostController along with the lead state and message, and returns the
     * resulting SessionEntity.
     */
    suspend fun loadSessionState(
        navController: NavHostController,
        isBack: Boolean,
        leadState: LeadDataState,
        leadMessage: String,
    ): SessionEntity

    suspend fun checkNeedShowCommonScreen(): Boolean

    suspend fun checkNeedOffersScreen(): Boolean

    suspend fun checkTransfer(): TransferStatusEntity

    suspend fun loadTaskState(): TaskEntity

    suspend fun checkConnection(): CheckConnectionEntity

    /**
     * The only go… member declared suspend, so it must be called from a coroutine.
     */
    suspend fun goToTransfer(hostController: NavHostController)

    /**
     * Builds the string map for a task start from the task id, its sheet state and a time value.
     */
    fun getTaskStartParams(id: Int, state: TaskSheetState, time: Int): Map<String, String>

    fun getTaskMapParams(id: Int, time: Int, type: String): Map<String, String>

    fun getTaskMapCancelParams(id: Int, time: Int): Map<String, String>

    fun getTaskMapDefaultParams(id: Int, time: Int): Map<String, String>

    fun getArbitrationTasksParams(ids: List<Int>): Map<String, String>

    fun getArbitrationTaskCardParams(id: Int): Map<String, String>
}
