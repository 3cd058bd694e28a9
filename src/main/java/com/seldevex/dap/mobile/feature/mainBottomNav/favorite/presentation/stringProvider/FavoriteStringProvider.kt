/*
 * Supplies the favorites screen's texts. The screen item comes from an OffersFavoriteResource that
 * the provider creates itself. The blocked-user error is read from Android string resources
 * through the injected Context.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.task.OffersFavoriteResource
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.data.FavoriteScreenViewModelItem
import javax.inject.Inject

class FavoriteStringProvider @Inject constructor(
    private val context: Context
) {

    private val resource: OffersFavoriteResource = OffersFavoriteResource()

    fun screenItem(): FavoriteScreenViewModelItem = resource.getFavoriteItem()

    fun blockedUserError(): String {
        return context.getString(R.string.fragment_error_blocked_user)
    }

}
