/*
 * Adapts the registration feature's repository interface to the network controllers. Each public
 * method switches to the injected coroutine context, converts domain input with MapToNetworkEntity
 * where needed, calls one controller, and maps the controller's result type onto a feature state
 * object. Network payloads on success go back through MapNetworkEntity before they reach callers.
 * The only side effect beyond the network call is in registration, which stores the registered
 * user through StorageManager. No method here depends on another having run first, so the order of
 * calls is left to callers.
 */
package com.seldevex.dap.mobile.feature.components.registration.data

import com.seldevex.dap.mobile.core.domain.entity.models.address.UserAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusIds
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.components.registration.IRegistrationRepository
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetRegionsSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveAddressError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveAddressState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveAddressSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveCategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveRegionError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveRegionState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.SaveRegionSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.UserAlreadyExistsError
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkList
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesError
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesSuccess
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterError
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.SaveWorkRegionsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.storage.domain.StorageManager

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * The injected coroutineContext wraps every public method, so the controller calls and the mapping
 * that follows run on that context, not on the caller's. The class holds no mutable state of its
 * own.
 */
class RegistrationRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val controller: ICategoriesController,
    private val loginController: ILoginController,
    private val workRegionController: IWorkRegionController,
    private val profileController: IProfileController,
    private val storageManager: StorageManager
) : IRegistrationRepository {

    /**
     * The when is used as an expression without an else branch, so it compiles only while it
     * covers every result type the controller can return. A new network result type would need a
     * branch here and in the other methods built the same way.
     */
    override suspend fun getAllCategories(): GetCategoriesState = withContext(coroutineContext) {
        when (val entity = controller.getAllCategories()) {
            is CategoriesNetworkError -> GetCategoriesError(entity.message)
            is CategoriesNetworkList -> {
                // Mapping happens inside withContext, so any conversion cost is also kept off the
                // caller's context.
                val list = mapNetworkEntity.mapCategoriesToCategoryWithStatusList(entity.categories)
                GetCategoriesSuccess(list)
            }
        }
    }

    /**
     * Callers pass bare category ids. getNetworkCategoryIds turns them into the network request
     * body before the update call.
     */
    override suspend fun saveCategories(categories: List<Int>): SaveCategoriesState =
        withContext(coroutineContext) {
            val list = getNetworkCategoryIds(categories)
            when (val entity = controller.updateExecutorCategories(list)) {
                is UpdateCategoriesError -> SaveCategoriesError(entity.message)
                // The branch has no is check, so it matches by equality, which means
                // UpdateCategoriesSuccess is a single object. It maps to the equally payload-free
                // SaveCategoriesSuccess.
                UpdateCategoriesSuccess -> SaveCategoriesSuccess
            }
        }

    override suspend fun registration(registrationData: UserRegistrationData): RegistrationState =
        withContext(coroutineContext) {

            val networkData = mapToNetworkEntity.mapToNetworkUserRegistrationData(registrationData)

            when (val entity = loginController.registerUser(networkData)) {
                is UserRegisterError -> {
                    // Only an error of type HttpError.NotFound becomes UserAlreadyExistsError.
                    // Every other error type falls through to RegistrationError carrying the
                    // controller's message.
                    if (entity.type == HttpError.NotFound) UserAlreadyExistsError
                    else RegistrationError(entity.message)
                }
                is UserRegisterSuccess -> {
                    val userData = entity.userData
                    val mappedData = mapNetworkEntity.mapUserActivationData(userData)
                    // The user is stored before success is returned. If saveRegUser throws, the
                    // exception propagates out of withContext and no RegistrationSuccess is
                    // produced.
                    storageManager.saveRegUser(mappedData)
                    // The uuid comes from the mapped data, while registrationOrder is read
                    // straight from the unmapped network payload.
                    RegistrationSuccess(mappedData.uuid, userData.registrationOrder)
                }
            }
        }

    /**
     * This overload takes no arguments and asks for the current user's regions. The coordinate
     * overload below shares the same mapping and error handling.
     */
    override suspend fun getWorkRegions(): GetRegionsState = withContext(coroutineContext) {
        when (val entity = workRegionController.getCurrentUserWorkRegions()) {
            is WorkRegionNetworkError -> GetRegionsError(entity.message)
            is WorkRegionNetworkList -> {
                val list = mapNetworkEntity.mapNetworkWorkRegions(entity.regions)
                GetRegionsSuccess(list)
            }
        }
    }

    override suspend fun getWorkRegions(
        latitude: Double,
        longitude: Double
    ): GetRegionsState = withContext(coroutineContext) {
        // The coordinates are passed through unchanged, with no range check in this class.
        when (val entity = workRegionController.getWorkRegionByLocation(latitude, longitude)) {
            is WorkRegionNetworkError -> GetRegionsError(entity.message)
            is WorkRegionNetworkList -> {
                val list = mapNetworkEntity.mapNetworkWorkRegions(entity.regions)
                GetRegionsSuccess(list)
            }
        }
    }

    override suspend fun saveRegion(
        installationId: String,
        region: WorkRegion
    ): SaveRegionState = withContext(coroutineContext) {
        // The single region is wrapped in a one-element list so the same batch controller call and
        // result mapping as saveRegions can be reused. For example, saving region R sends [R].
        val list = mapToNetworkEntity.mapToNetworkWorkRegions(mutableListOf(region))
        when (val state = workRegionController.saveWorkRegions(installationId, list)) {
            is SaveWorkRegionsNetworkError -> SaveRegionError(state.message)
            SaveWorkRegionsNetworkSuccess -> SaveRegionSuccess
        }
    }

    override suspend fun saveRegions(
        installationId: String,
        regions: List<WorkRegion>
    ): SaveRegionState = withContext(coroutineContext) {
        // The list is handed on as given. An empty list still reaches the controller, and its
        // result decides the state.
        val list = mapToNetworkEntity.mapToNetworkWorkRegions(regions)
        when (val state = workRegionController.saveWorkRegions(installationId, list)) {
            is SaveWorkRegionsNetworkError -> SaveRegionError(state.message)
            SaveWorkRegionsNetworkSuccess -> SaveRegionSuccess
        }
    }

    override suspend fun saveAddress(
        uuid: String,
        data: UserAddressData
    ): SaveAddressState = withContext(coroutineContext) {
        val networkData = mapToNetworkEntity.mapToNetworkUserAddressData(data)
        // The controller result is not bound to a name, so any detail in UserSimpleNetworkError is
        // dropped. SaveAddressError carries no message, unlike the other error states in this
        // class.
        when (profileController.saveAddress(uuid, networkData)) {
            is UserSimpleNetworkError -> SaveAddressError
            is UserSimpleNetworkSuccess -> SaveAddressSuccess
        }
    }

    /**
     * Builds the request body in two steps: the raw ids are first wrapped in the domain
     * CategoryWithStatusIds, then mapped to the network type. For example, [3, 7] becomes
     * CategoryWithStatusIds([3, 7]) and then its network form.
     */
    private fun getNetworkCategoryIds(
        categories: List<Int>
    ): NetworkCategoryWithStatusIds {
        val local = CategoryWithStatusIds(categories)
        return mapToNetworkEntity.mapToNetworkCategoryWithStatusIds(local)
    }
}
