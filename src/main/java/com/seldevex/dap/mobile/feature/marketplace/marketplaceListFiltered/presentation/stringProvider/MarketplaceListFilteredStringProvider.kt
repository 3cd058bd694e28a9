/*
 * Resolves the blocked-user error message from resources through the injected Context, keeping
 * Context out of its callers.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

class MarketplaceListFilteredStringProvider @Inject constructor(private val context: Context) {

    fun getBlockedUserError(): String {

        return context.getString(R.string.fragment_error_blocked_user)
    }
}
