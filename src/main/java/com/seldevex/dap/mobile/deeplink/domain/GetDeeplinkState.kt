/*
 * Closed set of outcomes from getDeeplink, so callers can match exhaustively.
 */
package com.seldevex.dap.mobile.deeplink.domain

sealed class GetDeeplinkState
