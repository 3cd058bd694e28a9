/*
 * Loads shift chat rooms and routes navigation for the chats screen. Each room query reads the
 * stored token from preferences and passes it to the repository. It then tells the router the
 * rooms have loaded and returns the repository's result, which may be null. Opening a chat chooses
 * between the retail and regular chat routes by combining a feature toggle with the user's client
 * company setting.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.domain

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.storage.domain.StorageManager
import rooms.ShiftsChatsRooms
import featuretoggle.FeatureToggleInteractor
import featureflags.FeatureToggle
import shiftschats.ShiftsChatsRepository
import shiftschats.ShiftsChatsRouter
import shiftschats.ShiftsChatsUseCase

class ShiftsChatsInteractor(
    private val repository: ShiftsChatsRepository,
    private val router: ShiftsChatsRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: FeatureToggleInteractor
) : ShiftsChatsUseCase {

    override suspend fun getActiveRooms(page: Int?, perPage: Int?): ShiftsChatsRooms? {
        val token = storageManager.preferences.getToken()

        // The router is notified after the repository call returns, even when it returns null; an
        // exception from the repository skips the notification.
        return repository.getActiveRooms(token = token, page = page, perPage = perPage).also {
            router.onRoomsLoaded()
        }
    }

    override suspend fun getArchiveRooms(): ShiftsChatsRooms? {
        val token = storageManager.preferences.getToken()

        return repository.getArchiveRooms(token = token).also {
            router.onRoomsLoaded()
        }
    }

    override fun openShiftDetail(shift: ChatShiftDetail) {
        router.openShiftDetail(shift)
    }

    override fun openChat(index: Int) {
        val showRetailPrototype = featureToggleInteractor.isEnabled(FeatureToggle.RETAIL_OUTLET)
        // The client company is only looked up when the toggle is on
        val isRetailEnabled = showRetailPrototype &&
            storageManager.preferences.getUser().clientCompany?.isRetailOutletEnabled ?: false

        // The elvis binds tighter than &&, so a missing client company or a null flag makes this
        // false and the regular chat route opens.
        if (isRetailEnabled) {
            router.openRetailChat(index)
        } else {
            router.openChat(index)
        }
    }
}
