/*
 * Makes the task-completion screen's decisions by combining stored session data, a feature toggle,
 * email-push counters and a router. Loading goes to the repository with the stored token as
 * identifier, and navigation goes straight to the router. checkTaskPaymentInfo also writes to
 * storage, so what it returns depends on earlier calls.
 */
package com.seldevex.dap.mobile.feature.work.workDone.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneInteractor
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRepository
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRouter
import com.seldevex.dap.mobile.feature.work.workDone.domain.entity.WorkFinishState
import com.seldevex.dap.mobile.feature.work.workDone.domain.entity.WorkFinished
import com.seldevex.dap.mobile.feature.work.workDone.domain.entity.WorkFinishedPaymentInfo
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskFinishedInfo
import com.seldevex.dap.mobile.storage.domain.StorageManager

class WorkDoneInteractor @Inject constructor(
    private val repository: IWorkDoneRepository,
    private val router: IWorkDoneRouter,
    private val storageManager: StorageManager,
    private val featureToggle: IFeatureToggleInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val emailPushesInteractor: IEmailPushesInteractor
) : IWorkDoneInteractor {

    /**
     * The toggle is queried again on every read, not cached.
     */
    private val isTaskFinishedInfo: Boolean
        get() = featureToggle.checkFeatureEnabled(FeatureTaskFinishedInfo)

    override suspend fun getActivityById(activityId: Int): WorkerActivityEntity {
        return repository.getActivityByIdV2(getUuid(), activityId)
    }

    override val needShowEmailSheet: Boolean
        get() {
            // When the finished-info toggle is on, the email sheet is never offered.
            if (isTaskFinishedInfo) return false
            val count = emailPushesInteractor.getTaskFinishCount()
            // Only a count of exactly two qualifies, so 1 or 3 gives false; increaseFinishedTasks
            // advances this counter.
            val needShow = count == 2
            // An email is also required to be missing: count 2 with an empty email gives true,
            // while count 2 with any email gives false.
            return needShow && storageManager.getUserData().email.isEmpty()
        }

    override fun goMain() {
        router.routMainBottomNav()
    }

    override fun goRating(item: WorkItem, company: ClientCompany, brand: ProjectBrand) {
        router.routRating(item, company, brand)
    }

    /**
     * The stored token serves as the uuid passed to the repository.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    override fun saveNeedCheckSelfEmploymentAndPartnership() {
        // The recheck is marked both in the session and in storage.
        userSessionInteractor.setFnsNeedRecheck(true)
        storageManager.saveNeedCheckSelfEmploymentAndPartnership(true)
    }

    override suspend fun checkTaskPaymentInfo(): WorkFinishState {
        // With no finished mark stored, this saves the mark and returns WorkFinishedPaymentInfo,
        // so calls after that return WorkFinished for as long as the mark stays.
        val isTaskAlreadyFinished = storageManager.isTaskAlreadyFinished()
        return if (!isTaskAlreadyFinished) {
            storageManager.saveFirstTaskFinished()
            WorkFinishedPaymentInfo
        } else WorkFinished
    }

    override fun increaseFinishedTasks() {
        emailPushesInteractor.increaseTasksFinishedCount()
    }

    override fun getAnalyticsParams(): Map<String, String> {
        return emailPushesInteractor.getAnalyticsParams()
    }

    override fun routProfileEdit(activityId: Int) {
        router.routProfileEdit(storageManager.getUserData(), activityId)
    }

    companion object
}
