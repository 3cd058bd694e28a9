/*
 * Implements the memberless repository contract; Dagger builds it through the injected constructor
 * with an Android Context.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.data

import android.content.Context
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRepository
import javax.inject.Inject

class ForceUpdateRepository @Inject constructor(
    private val context: Context
) : IForceUpdateRepository
