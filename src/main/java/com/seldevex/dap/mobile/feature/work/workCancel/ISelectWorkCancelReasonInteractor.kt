/*
 * Contract the cancel-reason screen talks to. It supplies the reason list and the recommender
 * flag, and suspends to send a reason with a comment or to route to a filtered marketplace for an
 * activity. It also navigates back and builds string-keyed parameter maps for events tied to a
 * vacancy or an activity.
 */
package com.seldevex.dap.mobile.feature.work.workCancel

import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonState
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError

interface ISelectWorkCancelReasonInteractor {
    fun getCancellationReasons(): List<SelectWorkCancelReasonItem>
    fun isRecommenderFeature(): Boolean
    suspend fun sendReason(activityId: Int, reason: String, comment: String): SendReasonState
    fun goBack()
    suspend fun routFilteredMarketplace(activityId: Int)
    fun getErrorParams(vacancyId: Int, error: String, type: HttpError): Map<String, String>
    fun getMainParams(vacancyId: Int): Map<String, String>
    fun getCancellationParams(vacancyId: Int, reason: String): Map<String, String>
    fun getRecommenderEventParams(activityId: Int): Map<String, String>
}
