/*
 * A push state that wraps an Android Intent as its payload.
 */
package com.seldevex.dap.mobile.push.domain.entity

import android.content.Intent

internal data class PushIntentState(
    val intent: Intent,
) : PushState()
