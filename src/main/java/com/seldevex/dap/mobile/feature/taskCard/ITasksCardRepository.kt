/*
 * Declares the suspend data calls behind the task card. Every method except sendOverbooking takes
 * a uuid as its first argument; sendOverbooking is keyed by executorId and vacancyId instead.
 * Results come back as typed objects, some named State (GetActivityState, CancelWorkState,
 * ContinueWorkState, OverbookingState) and the rest Entity. ITasksCardInteractor declares its own
 * State types alongside several of these, such as StartWorkState next to StartWorkEntity.
 */
package com.seldevex.dap.mobile.feature.taskCard

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateEntity

interface ITasksCardRepository {

	suspend fun getActivityByIdV2(uuid: String, activityId: Int): GetActivityState
	suspend fun loadDocument(uuid: String, documentId: Long) : LoadDocumentEntity
	suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSetFavoriteEntity
	suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferDeleteFavoriteEntity
	suspend fun getSuggestedVacancies(uuid: String, vacancyId: Int): SuggestedVacanciesEntity
	suspend fun acceptVacancy(uuid: String, vacancyId: Int): AcceptVacancyEntity
	suspend fun rateCompany(
		uuid: String,
		id: Int,
		request: RatingRequest,
	): CompanyRateEntity

	suspend fun checkConnection(uuid: String): CheckConnectionEntity
	/**
	 * Parameter order is uuid, vacancyId, code, workType; a caller coming from the interactor's
	 * sendQRCode(code, vacancyId, workType) must reorder, and the Long and String types reject a
	 * swap.
	 */
	suspend fun sendQrCode(
		uuid: String,
		vacancyId: Long,
		code: String,
		workType: WorkType,
	): QRCodeScanEntity

	suspend fun startWork(uuid: String, activityWorkFlowId: Int): StartWorkEntity
	suspend fun endWork(uuid: String, activityWorkFlowId: Int): EndWorkEntity
	/**
	 * Returns CancelWorkState directly and takes no vacancyId, unlike the interactor's
	 * cancelWork(activityWorkFlowId, vacancyId).
	 */
	suspend fun cancelWork(uuid: String, activityWorkFlowId: Int): CancelWorkState
	/**
	 * The Boolean continueWork flag is the only extra input a caller controls here; the
	 * interactor's finishWork and continueWork both return this same ContinueWorkState.
	 */
	suspend fun continueWork(uuid: String, activityWorkFlowId: Int, continueWork: Boolean): ContinueWorkState
	suspend fun sendOverbooking(executorId: Int, vacancyId: Int): OverbookingState
}
