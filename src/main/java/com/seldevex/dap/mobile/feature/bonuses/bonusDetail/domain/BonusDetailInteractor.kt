/*
 * Builds a two-entry string map from the stored user data, keyed by the RegState and ExecutorId
 * parameter tags: the user's executor status tag and id.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager

class BonusDetailInteractor @Inject constructor(
    private val storageManager: StorageManager
) : IBonusDetailInteractor {
    override fun getParams(): Map<String, String> {
        // User data is read on every call, so the map reflects what is stored at that moment.
        val userData = storageManager.getUserData()
        val userId = userData.id.toString()
        val regState = userData.executorStatus.tag
        return mapOf(
            ParameterType.RegState.tag to regState,
            ParameterType.ExecutorId.tag to userId
        )
    }
}
