package com.seldevex.dap.mobile.feature.forceUpdate.data

import android.content.Context
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRepository

/**
 * Keeps the Context it is given and adds no members of its own.
 */
class ForceUpdateRepository(
    private val context: Context
) : IForceUpdateRepository
