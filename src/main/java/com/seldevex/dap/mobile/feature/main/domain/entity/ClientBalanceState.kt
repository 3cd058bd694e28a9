/*
 * Sealed root for ClientBalance, which holds figures, and the ClientBalanceEmpty singleton.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class ClientBalanceState
