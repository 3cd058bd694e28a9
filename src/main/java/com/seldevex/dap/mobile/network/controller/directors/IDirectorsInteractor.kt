/*
 * Contract for the layer that makes the directors call and wraps its outcome.
 */
package com.seldevex.dap.mobile.network.controller.directors

import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkEntity

interface IDirectorsInteractor {
    suspend fun getDirectors(uuid: String?, installationId: String?): GetDirectorsNetworkEntity
}
