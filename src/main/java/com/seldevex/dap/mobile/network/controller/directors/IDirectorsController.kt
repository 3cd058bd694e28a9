/*
 * Contract for the directors entry point; both header values may be null.
 */
package com.seldevex.dap.mobile.network.controller.directors

import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkEntity

interface IDirectorsController {
    suspend fun getDirectors(uuid: String?, installationId: String?): GetDirectorsNetworkEntity
}
