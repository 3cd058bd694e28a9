package com.seldevex.dap.mobile.network.controller.directors

/**
 * Pure pass-through: all error mapping happens in the interactor, not here.
 */
class DirectorsController(private val interactor: IDirectorsInteractor) : IDirectorsController {
    override suspend fun getDirectors(uuid: String?, installationId: String?) =
        interactor.getDirectors(uuid, installationId)
}
