/*
 * Declares the task card's navigation entry points; every method is non-suspend and returns Unit.
 * Support and back routes come in variants with and without a NavHostController. The photo and
 * QR-scan routes take an ActivityResultLauncher<Intent> whose callback delivers their result. Its
 * signatures do not always match ITasksCardInteractor: for example, routCopyTaskId takes a String
 * where the interactor takes an Int.
 */
package com.seldevex.dap.mobile.feature.taskCard

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType

interface ITasksCardRouter {
	/**
	 * Needs the full filter set, link, RecommenderType and activityId; the interactor's
	 * routFilteredMarketplace receives only a vacancyId, so these have to be resolved before this
	 * call.
	 */
	fun routFilteredMarketplace(
		filters: OffersFilteredFilterData,
		link: String,
		recommenderType: RecommenderType,
		activityId: Int,
	)

	fun routQRCodeScan(
		workType: WorkType,
		vacancyId: Int,
		result: ActivityResultLauncher<Intent>
	)

	fun routAppSettings()
	fun routAppLocationSettings()
	fun routLink(appLink: AppLink)
	fun routStartPhoto(
		work: WorkItem,
		result: ActivityResultLauncher<Intent>
	)

	fun routFinishPhoto(
		work: WorkItem,
		result: ActivityResultLauncher<Intent>
	)

	fun routSupport()
	fun routSupport(hostController: NavHostController)
	fun routSupport(
		hostController: NavHostController,
		message: String,
		type: SupportInitMessageType,
		activityId: Int
	)

	fun routSupport(
		message: String,
		type: SupportInitMessageType,
		activityId: Int
	)

	/**
	 * Unlike routSupport(message, type, activityId), the preset-message variants take no
	 * SupportInitMessageType.
	 */
	fun routSupportWithPresetMessage(hostController: NavHostController, message: String, activityId: Int)
	fun routSupportWithPresetMessage(message: String, activityId: Int)
	fun routWorkAccept(hostController: NavHostController, vacancy: VacancyShort)
	fun routTimeBook(id: Long)
	fun routWorkDetails(
		work: WorkItem,
		source: TaskStatusType
	)

	fun routDocuments()
	fun routContacts()
	fun routMakeCall(phone: String)
	fun routBack(hostController: NavHostController, reload: Boolean)
	fun routBack()
	fun routMap(lat: Double, lng: Double, description: String)
	fun routWorkCancel(activityId: Int, vacancyId: Int)
	fun routTaskReview(offerId: Int)
	fun routCopyTaskId(id: String)
	fun routTasks()
	fun routWorkDone(activityWorkFlowId: Int)
	fun routWorkDoneByFinish(activityWorkFlowId: Int)
	fun routLocationSettings()
}
