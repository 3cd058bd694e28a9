/*
 * Declares what the rate screen can ask for: three navigation actions, suspending calls that
 * submit a worker or company rating, calls that add or remove a project favourite, and a lookup of
 * string parameters for a task favourite.
 */
package com.seldevex.dap.mobile.feature.work.rate

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateState
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteDeleteProjectEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectEntity

interface IRateInteractor {
    fun goBack()
    fun goMain()
    fun goSettings()
    suspend fun rateWorker(
        activityId: Int,
        rating: Int,
        description: String
    ): WorkerRateEntity

    /**
     * Unlike rateWorker, this takes an extra id before activityId and returns a state rather than
     * an entity.
     */
    suspend fun rateCompany(
        id: Int,
        activityId: Int,
        rating: Int,
        description: String
    ): CompanyRateState

    suspend fun setProjectFavorite(projectId: Long): FavoriteProjectEntity

    suspend fun deleteProjectFavorite(projectId: Long): FavoriteDeleteProjectEntity

    fun getTaskFavoriteParams(id: Int): Map<String, String>
}
