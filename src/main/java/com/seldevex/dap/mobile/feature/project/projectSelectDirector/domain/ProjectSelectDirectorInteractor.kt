/*
 * Domain layer for choosing a project director: it reads the several-directors feature toggle,
 * fetches the director list from the repository with the stored token and installation id, and
 * hands each back-navigation variant to the router. Both credentials are pulled from
 * StorageManager through property getters at call time, so the interactor keeps no state of its
 * own.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorInteractor
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorRepository
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorRouter
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsEntity
import com.seldevex.dap.mobile.featureToggle.domain.FeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureSeveralDirectors
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class ProjectSelectDirectorInteractor @Inject constructor(
    private val repository: IProjectSelectDirectorRepository,
    private val router: IProjectSelectDirectorRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: FeatureToggleInteractor,
) : IProjectSelectDirectorInteractor {

    override fun isSeveralDirectorsEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureSeveralDirectors)

    /**
     * Both arguments are read from StorageManager when this is called, and whatever the repository
     * returns is passed through unchanged.
     */
    override suspend fun getDirectors(): GetDirectorsEntity = repository.getDirectors(
        uuid,
        installationId,
    )

    override fun routBack() {
        router.routBack()
    }

    override fun routBack(director: DirectorData) {
        router.routBack(director)
    }

    override fun routBack(directors: List<DirectorData>) {
        router.routBack(directors)
    }

    /**
     * Despite its name, uuid carries storageManager.getToken(). The getter re-reads it on every access,
     * so a changed token is used by the next request.
     */
    private val uuid: String
        get() = storageManager.getToken()

    /**
     * Like uuid, this is read afresh on each access rather than stored.
     */
    private val installationId: String
        get() = storageManager.getInstallationId()

}
