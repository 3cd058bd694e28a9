/*
 * Sealed result of unsubscribePush, with one success object and one error object.
 */
package com.seldevex.dap.mobile.push.domain.entity

sealed class PushUnsubscribeEntity
