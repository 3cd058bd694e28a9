/*
 * Declares the suspend data operations behind registration: loading categories and work regions,
 * registering a user, and saving an address, categories and regions. Each operation returns its
 * own sealed state type. Callers branch on the returned subclass, such as GetRegionsSuccess or
 * UserAlreadyExistsError.
 */
package com.seldevex.dap.mobile.feature.components.registration

import com.seldevex.dap.mobile.core.domain.entity.models.address.UserAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveAddressState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveRegionState

interface IRegistrationRepository {
    suspend fun getAllCategories(): GetCategoriesState
    suspend fun getWorkRegions(): GetRegionsState
    /**
     * Overload of getWorkRegions that takes a latitude and a longitude, while the form above takes
     * no position.
     */
    suspend fun getWorkRegions(latitude: Double, longitude: Double): GetRegionsState
    suspend fun registration(registrationData: UserRegistrationData): RegistrationState
    suspend fun saveAddress(uuid: String, data: UserAddressData): SaveAddressState
    suspend fun saveCategories(categories: List<Int>): SaveCategoriesState
    suspend fun saveRegion(installationId: String, region: WorkRegion): SaveRegionState
    /**
     * List form of saveRegion. Both take the same installationId and report through
     * SaveRegionState.
     */
    suspend fun saveRegions(installationId: String, regions: List<WorkRegion>): SaveRegionState
}
