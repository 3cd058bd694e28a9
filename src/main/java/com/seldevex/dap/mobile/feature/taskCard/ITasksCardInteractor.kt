/*
 * Declares what the task-card presentation layer can ask of its business layer: synchronous
 * feature checks, suspend loaders and checks, work-flow steps, analytics parameter maps and
 * navigation. Suspend methods return result objects such as GetActivityState or WorkPhotoState,
 * while the Boolean checks, analytics maps and go-to routing calls are plain synchronous calls.
 * Several methods mirror ITasksCardRepository or ITasksCardRouter calls but omit their uuid or
 * reshape their arguments, so an implementation has to supply or convert those values. Navigation
 * comes in pairs with and without a NavHostController, letting a caller pass a controller
 * explicitly or leave that choice to the implementation.
 */
package com.seldevex.dap.mobile.feature.taskCard

import android.content.Intent
import android.graphics.Bitmap

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.StartType
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.DescriptionTaskState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.EndWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.PhoneTaskState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.StartWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookState
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.DocumentSigningState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkPhotoState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancyState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CoordinatesState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ProjectRatingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.VacancyRatingState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeWithState
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem

import java.time.ZonedDateTime

interface ITasksCardInteractor {

	/**
	 * Проверка и инит начальных данных
	 */
	fun isUserBlocked(): Boolean
	/**
	 * Synchronous Boolean queries, unlike the suspend loaders, so they can be read without a
	 * coroutine scope.
	 */
	fun isTaskArbitrationFeature(): Boolean
	fun isFeatureOverbooking(): Boolean
	fun isFeatureTaskStartStopQr(): Boolean
	fun isJobPriceFeature(): Boolean
	fun isTaskRateFavorite(): Boolean

	/**
	 * The repository's getActivityByIdV2 returns the same GetActivityState but also needs a uuid,
	 * which this call does not take.
	 */
	suspend fun loadActivity(activityId: Int): GetActivityState

	/**
	 * Расчет данных
	 */
	suspend fun calculateWorkTime(work: WorkItem): TimeWithState
	/**
	 * Takes a nullable end time yet declares a non-null String result, so a null input must still
	 * yield a String rather than null.
	 */
	fun calculateEndTime(endTime: ZonedDateTime?): String

	fun checkDescription(work: WorkItem): DescriptionTaskState
	fun checkLocationNotNeed(notNeedGeo: Boolean): Boolean
	fun checkLocationPermissionGranted(): Boolean
	fun checkLocationProviderEnabled(): Boolean

	/**
	 * Accepts a null WorkItem, as checkStartWork does, while checkEndWork, checkDescription and
	 * checkPhoneState require one.
	 */
	suspend fun checkVacancyRate(work: WorkItem?): VacancyRatingState
	suspend fun checkPhoneState(work: WorkItem): PhoneTaskState
	suspend fun checkTimeBook(workType: WorkType, qrType: QRType, timeBookId: Long): TimeBookState
	/**
	 * Argument order differs from the repository's sendQrCode(uuid, vacancyId, code, workType);
	 * the String and Long types stop code and vacancyId from being swapped silently.
	 * goToQRCodeScan takes the vacancy id as an Int, so passing it here needs a widening such as
	 * 42.toLong().
	 */
	suspend fun sendQRCode(code: String, vacancyId: Long, workType: WorkType): QRCodeScanState
	/**
	 * Nullable Bitmap: a null result must be handled before any image is shown.
	 */
	suspend fun checkTimeBookDocument(timeBookId: Long): Bitmap?
	/** Checks the time-book document a QR start needs: to be filled in, in place, or not loadable. */
	suspend fun taskDocument(documentId: Long): DocumentSigningState
	suspend fun checkStartWork(work: WorkItem?): WorkPhotoState
	suspend fun checkEndWork(work: WorkItem): WorkPhotoState
	/**
	 * finishWork and continueWork both return ContinueWorkState, the type of the repository's
	 * continueWork, which takes a Boolean continueWork flag that neither of these signatures
	 * exposes.
	 */
	suspend fun finishWork(activityWorkFlowId: Int): ContinueWorkState
	suspend fun setOfferFavorite(projectId: Long): OfferSetFavoriteEntity
	suspend fun deleteOfferFavorite(projectId: Long): OfferDeleteFavoriteEntity
	/**
	 * The repository counterpart is rateCompany, which takes a RatingRequest and returns
	 * CompanyRateEntity; reaching it from here means packing these six arguments into a request
	 * and producing a ProjectRatingState from the result.
	 */
	suspend fun rateProject(
		id: Int,
		activityId: Int,
		projectId: Long,
		rating: Int,
		comment: String,
		isFavorite: Boolean,
	): ProjectRatingState


	/**
	 * Waits
	 */
	suspend fun startLocationUpdates()
	suspend fun getCoordinates(): CoordinatesState

	/**
	 * Процесс работы
	 */
	suspend fun startWork(activityWorkFlowId: Int): StartWorkState
	/**
	 * The repository's startWork and endWork return StartWorkEntity and EndWorkEntity instead of
	 * these State types, and also need a uuid.
	 */
	suspend fun endWork(activityWorkFlowId: Int): EndWorkState
	/**
	 * Takes a vacancyId that the repository's cancelWork(uuid, activityWorkFlowId) does not.
	 */
	suspend fun cancelWork(activityWorkFlowId: Int, vacancyId: Int): CancelWorkState
	suspend fun continueWork(activityWorkFlowId: Int): ContinueWorkState

	/**
	 * Проверка overbooking
	 */
	suspend fun goToOverbookingSupport(activityId: Int, vacancyId: Int)
	/**
	 * The repository's sendOverbooking is keyed by executorId and vacancyId, not activityId;
	 * getExecutorId below returns an Int matching that parameter's type.
	 */
	suspend fun goToOverbookingSupport(hostController: NavHostController, activityId: Int, vacancyId: Int)

	/**
	 * Analytics
	 */
	fun getRecommendedSheetTapParams(activityId: Int): Map<String, String>
	/**
	 * Each analytics builder returns a String-to-String map, so Int ids and other values must be
	 * turned into text, for example 42 into "42".
	 */
	fun getOfflineSheetParams(): Map<String, String>
	fun getNoGeoSheetAnalyticsParams(
		vacancyId: Int,
		startType: StartType,
	): Map<String, String>

	fun getMainDialogParams(accept: Boolean): Map<String, String>
	/**
	 * The finish and abort builders also take a ZonedDateTime, which has to be rendered as a
	 * String value in the map.
	 */
	fun getFinishDialogParams(accept: Boolean, time: ZonedDateTime): Map<String, String>
	fun getAbortDialogParams(accept: Boolean, time: ZonedDateTime): Map<String, String>
	fun getTaskParams(id: Int): Map<String, String>
	fun getTaskParams(id: Int, source: TaskStatusType): Map<String, String>
	fun locationPermissionDialogParams(vacancyId: Int, startType: StartType): Map<String, String>
	fun getFarFourOutletSheetAnalyticsParams(
		vacancyId: Int,
		startType: StartType,
	): Map<String, String>

	/**
	 * Timings
	 */
	suspend fun getCurrentTime(): CurrentTimeEntity

	/**
	 * Оплата за работу/прайсы
	 */
	fun getJobPrices(work: WorkItem): PriceSheetItem
	suspend fun getSuggestedVacancies(vacancyId: Int): SuggestedVacanciesEntity

	fun saveShowTaskRate(id: Int)
	fun getExecutorId(): Int
	/**
	 * Returns AcceptVacancyState, while the repository's acceptVacancy returns AcceptVacancyEntity
	 * and needs a uuid.
	 */
	suspend fun acceptVacancy(vacancyId: Int): AcceptVacancyState
	suspend fun checkConnection(): CheckConnectionEntity
	/**
	 * Suspend and given only a vacancyId, whereas ITasksCardRouter.routFilteredMarketplace needs
	 * filters, a link, a RecommenderType and an activityId, so those values must be obtained
	 * before that route can be reached.
	 */
	suspend fun routFilteredMarketplace(vacancyId: Int)


	/**
	 * Routing
	 */
	fun goToWorkCancel(activityId: Int, vacancyId: Int)
	fun goToTasks()
	fun goToSupport()
	/**
	 * The four goToSupport overloads match the four routSupport overloads in ITasksCardRouter:
	 * with or without a NavHostController, and with or without a preset message, type and
	 * activityId.
	 */
	fun goToSupport(
		hostController: NavHostController,
	)

	fun goToSupport(
		hostController: NavHostController,
		message: String,
		type: SupportInitMessageType,
		activityId: Int
	)

	fun goToSupport(
		message: String,
		type: SupportInitMessageType,
		activityId: Int
	)

	fun goToWorkAccept(
		hostController: NavHostController,
		vacancy: VacancyShort,
	)

	/**
	 * The router declares only routWorkAccept with a NavHostController, so this controller-free
	 * form has no direct router counterpart with the same shape.
	 */
	fun goToWorkAccept(
		vacancy: VacancyShort
	)

	fun goToTimeBook(id: Long)
	fun goToWorkDetails(work: WorkItem, source: TaskStatusType)
	/**
	 * The photo or scan screen's outcome arrives through the launcher's registered callback, not
	 * as a return value, so the caller must register the launcher before calling this.
	 */
	fun goToStartPhoto(
		work: WorkItem,
		result: ActivityResultLauncher<Intent>
	)

	fun goToFinishPhoto(
		work: WorkItem,
		result: ActivityResultLauncher<Intent>
	)

	fun goToDocuments()
	fun goToContacts()
	/**
	 * vacancyId is an Int here but a Long in sendQRCode, so the same id changes type between
	 * scanning and submitting the code.
	 */
	fun goToQRCodeScan(
		workType: WorkType,
		vacancyId: Int,
		result: ActivityResultLauncher<Intent>
	)

	fun goToMakeCall(phone: String)
	fun goToCalculatorLink(link: String)
	fun goToAppSettings()
	fun goToLocationSettings()
	fun goBack(hostController: NavHostController, reload: Boolean)
	fun goBack()
	fun openMap(lat: Double, lng: Double, description: String)
	/**
	 * Takes the id as an Int, while ITasksCardRouter.routCopyTaskId takes a String, so forwarding
	 * 1234 means passing "1234".
	 */
	fun goToCopyTaskId(id: Int)
	/**
	 * Mirrors routWorkDoneByFinish and routWorkDone in the router; both pairs are keyed by
	 * activityWorkFlowId.
	 */
	fun goToWorkDoneByFinish(activityWorkFlowId: Int)
	fun goToWorkDone(activityWorkFlowId: Int)
}
