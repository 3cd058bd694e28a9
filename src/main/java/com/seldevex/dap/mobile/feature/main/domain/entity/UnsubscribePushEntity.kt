/*
 * Sealed outcome of a push unsubscribe, so a when over its subtypes can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class UnsubscribePushEntity
