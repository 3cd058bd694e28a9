/*
 * Sealed base of the push states, so its subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.push.domain.entity

sealed class PushState
