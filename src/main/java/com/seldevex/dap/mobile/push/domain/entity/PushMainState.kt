/*
 * A push state with no payload, which as a data object compares by identity.
 */
package com.seldevex.dap.mobile.push.domain.entity

internal data object PushMainState : PushState()
