/*
 * Data-source contract for the details screen: both suspend calls take a uuid string with the
 * activity id, unlike the interactor's id-only methods.
 */
package com.seldevex.dap.mobile.feature.work.workDetails

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity

interface IWorkDetailsRepository {

    suspend fun getActivityById(
        uuid: String,
        activityId: Int
    ): WorkerActivityEntity

    suspend fun acceptWork(
        uuid: String,
        activityId: Int
    ): AcceptWorkEntity

}
