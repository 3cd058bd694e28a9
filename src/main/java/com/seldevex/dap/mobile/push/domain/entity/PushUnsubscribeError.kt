/*
 * Unsubscribe outcome returned for any PushNetworkError result from the controller.
 */
package com.seldevex.dap.mobile.push.domain.entity

internal data object PushUnsubscribeError : PushUnsubscribeEntity()
