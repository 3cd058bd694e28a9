/*
 * Unsubscribe outcome returned when the controller result is a PushNetworkSuccess.
 */
package com.seldevex.dap.mobile.push.domain.entity

internal data object PushUnsubscribeSuccess : PushUnsubscribeEntity()
