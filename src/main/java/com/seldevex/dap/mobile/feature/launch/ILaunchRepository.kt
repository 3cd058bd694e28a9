/*
 * Declares the user data the launch flow reads: whether a saved user exists, the start profile,
 * such as EmptyUser or ClientActive, the confirm time period for a uuid and the local phone. It
 * also declares logout.
 */
package com.seldevex.dap.mobile.feature.launch

import com.seldevex.dap.mobile.feature.launch.domain.entity.StartUserProfile
import com.seldevex.dap.mobile.feature.main.domain.entity.ConfirmTimePeriodEntity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalPhoneState

interface ILaunchRepository {

    suspend fun savedUserExist(): Boolean

    suspend fun getProfile(isFNSNotifications: Boolean): StartUserProfile

    suspend fun logout()

    suspend fun getConfirmTimePeriod(uuid: String): ConfirmTimePeriodEntity

    suspend fun getLocalPhone(): GetLocalPhoneState
}
