/*
 * Declares the profile screen's business operations. Suspend loaders each return a load-state
 * object for the profile, session, task, messages, support messages, documents or image, and
 * further suspend calls set up a partnership and log out. Non-suspend methods build
 * string-to-string parameter maps, some keyed by an event or banner type, and answer feature-flag
 * and new-user checks. Image handling is split across getImageFile, saveImage and updateImage, and
 * nothing here enforces an order between them.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile

import android.net.Uri

import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileDocumentsLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileMessagesLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSessionState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSupportMessagesLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileTaskLoadState

interface IProfileInteractor {
    suspend fun loadProfile(): ProfileLoadState

    suspend fun loadSessionState(): ProfileSessionState

    suspend fun loadTask(): ProfileTaskLoadState

    suspend fun loadMessages(): ProfileMessagesLoadState

    suspend fun loadSupportMessages(): ProfileSupportMessagesLoadState

    suspend fun loadDocuments(): ProfileDocumentsLoadState

    suspend fun setupPartnership(): SetupPartnershipEntity

    suspend fun logout()

    /**
     * Unlike the loaders, these map builders are not suspend functions, so they can be called
     * outside a coroutine.
     */
    fun getCallParams(type: EventType): Map<String, String>

    fun getOpenParams(): Map<String, String>

    fun getPhotoParams(type: EventType): Map<String, String>

    fun getBannerParams(type: BannerType): Map<String, String>

    fun getExecutorParams(): Map<String, String>

    /**
     * The result is nullable, so callers must handle null before using the Uri.
     */
    fun getImageFile(): Uri?

    suspend fun saveImage(uri: Uri)

    fun isFeatureBannerViewedEnabled(): Boolean

    fun isNewUser(): Boolean

    suspend fun updateImage(): ProfileImageLoadState

    suspend fun clearNotification()
}
