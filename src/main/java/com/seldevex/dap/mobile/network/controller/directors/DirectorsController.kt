/*
 * Controller that passes directors requests straight to the injected interactor and returns its
 * result unchanged.
 */
package com.seldevex.dap.mobile.network.controller.directors

import javax.inject.Inject

class DirectorsController @Inject constructor(private val interactor: IDirectorsInteractor) : IDirectorsController {
    override suspend fun getDirectors(uuid: String?, installationId: String?) =
        interactor.getDirectors(uuid, installationId)
}
