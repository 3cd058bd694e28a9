/*
 * Decides whether the pass-photo step applies to the current user. It checks a feature toggle,
 * reads the session's executor profile, then looks for an entry-pass document that still matches
 * an actionable status. Any failed check returns the empty state. A match returns a success state
 * carrying that document's template id.
 */
package com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain

import com.seldevex.dap.mobile.feature.components.documentPassPhoto.IPassPhotoInteractor
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity.DocumentPassPhotoEmptyState
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity.DocumentPassPhotoState
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity.DocumentPassPhotoSuccessState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePassPhoto
import com.seldevex.dap.mobile.shared.domain.entity.DocumentStatus
import com.seldevex.dap.mobile.shared.domain.entity.GetDocumentsType
import javax.inject.Inject

class PassPhotoInteractor @Inject constructor(
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
) : IPassPhotoInteractor {

    private fun isPassPhotoFeatureEnabled() = featureToggleInteractor.checkFeatureEnabled(FeaturePassPhoto())

    override suspend fun getDocuments(): DocumentPassPhotoState {
        // The toggle is checked first, so when the feature is off the session is never read.
        if (!isPassPhotoFeatureEnabled()) return DocumentPassPhotoEmptyState

        val profile = userSessionInteractor.getExecutor() ?: return DocumentPassPhotoEmptyState
        // A null document list counts as empty, so the search below finds nothing and returns the
        // empty state.
        val documents = profile.documentsAvailable ?: emptyList()

        val info = documents
                .firstOrNull {
                    // Only the first EntryPass document with status Add, Reject or Archived
                    // counts. Entry passes with any other status are skipped.
                    it.type == GetDocumentsType.EntryPass &&
                            (it.status == DocumentStatus.Add
                                    || it.status == DocumentStatus.Reject
                                    || it.status == DocumentStatus.Archived)
                }
                ?: return DocumentPassPhotoEmptyState

        return DocumentPassPhotoSuccessState(info.templateId)
    }
}
