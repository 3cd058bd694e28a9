/*
 * Memberless sealed base; subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.shared.support.entity

sealed class SupportMessage()
