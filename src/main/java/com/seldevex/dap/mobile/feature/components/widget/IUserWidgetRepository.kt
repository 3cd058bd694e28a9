/*
 * Declares suspending data operations for the widget feature: loading a job by uuid and activity
 * id, a paged and sorted payment history for an entity, and a referral promo code by uuid.
 */
package com.seldevex.dap.mobile.feature.components.widget

import com.seldevex.dap.mobile.feature.components.widget.domain.entity.PaymentsEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobState

interface IUserWidgetRepository {

    suspend fun getJobById(uuid: String, activityId : Int) : GetJobState

    suspend fun getPaymentsHistory(entityId: Int, entityType: String, page: Int, size : Int, sort : String): PaymentsEntity

    suspend fun getReferral(uuid: String): PromoCodeEntity
    
}
