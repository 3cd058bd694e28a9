/*
 * Declares suspending data access for task review: a vacancy entity looked up by uuid plus numeric
 * id, and a payments status looked up by uid.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview

import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.PaymentsStatusEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity

interface ITaskReviewRepository {

    suspend fun getVacancyById(uuid: String, id: Int): VacancyEntity
    suspend fun getPaymentsStatus(uid: String) : PaymentsStatusEntity

}
