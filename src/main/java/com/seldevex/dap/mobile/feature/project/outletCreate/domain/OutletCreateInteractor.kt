/*
 * Passes the outlet-creation screen's requests to the repository and the router. Each load or
 * create call reads the token from StorageManager again, passes it as the repository's uuid, and
 * converts the repository entity into a screen state. Errors keep their message, a template is cut
 * down to its name and address, and a created outlet's item is passed through unchanged. The
 * navigation methods only wrap or forward their arguments to the router, and the class holds no
 * mutable state.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletCreate
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateInteractor
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRepository
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRouter
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletCreateEntity
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletCreateState
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletTemplateEntity
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletTemplateState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class OutletCreateInteractor @Inject constructor(
    private val repository: IOutletCreateRepository,
    private val router: IOutletCreateRouter,
    private val storageManager: StorageManager
) : IOutletCreateInteractor {

    override suspend fun loadTemplate(
        addressId: String,
        brandId: Long
    ): OutletTemplateState {
        val uuid = this.getUuid()
        return when (val entity = this.repository.loadTemplate(uuid, addressId, brandId)) {
            is OutletTemplateEntity.OutletTemplateError -> OutletTemplateState.OutletTemplateError(message = entity.message)

            is OutletTemplateEntity.OutletTemplate -> OutletTemplateState.OutletTemplate(
                name = entity.item.name,
                address = entity.item.address
            )
        }
    }

    override suspend fun createOutlet(
        brandId: Long,
        addressId: String,
        name: String,
        shop: String
    ): OutletCreateState {
        val uuid = this.getUuid()
        // Form fields map one to one onto the request: addressId becomes addressSuggestId, name
        // becomes outletName, and shop becomes shopNumber.
        val request = ProjectOutletCreate(
            brandId = brandId,
            addressSuggestId = addressId,
            outletName = name,
            shopNumber = shop
        )

        return when (val entity = this.repository.createOutlet(uuid, request)) {
            is OutletCreateEntity.OutletCreateError -> OutletCreateState.OutletCreateError(message = entity.message)

            is OutletCreateEntity.OutletCreate -> OutletCreateState.OutletCreate(item = entity.item)
        }
    }

    override fun getEventParams(): Map<String, String> {
        // The map has a single entry keyed by the ClientId tag, so a user id of 42 gives the value
        // "42".
        val clientId = this.storageManager.getUserData().id.toString()

        return mapOf(
            ParameterType.ClientId.tag to clientId
        )
    }

    /**
     * Builds an Address from only the id and name, so the router receives a full Address object.
     */
    override fun goBack(hostController: NavHostController, addressId: String, addressName: String) {
        // isFinalAddress is always true here and nothing checks it.
        val address = Address(
            id = addressId,
            address = addressName,
            isFinalAddress = true
        )

        this.router.routBack(hostController, address)
    }

    override fun goCreate(outlet: ProjectOutlet) {
        this.router.routProject(outlet)
    }

    /**
     * The value passed to the repository as uuid is the stored token, read on every call rather
     * than cached.
     */
    private fun getUuid(): String {
        return this.storageManager.getToken()
    }
}
