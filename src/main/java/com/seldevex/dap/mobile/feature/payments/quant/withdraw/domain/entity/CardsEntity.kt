/*
 * Empty sealed base type, so any subclass must be declared in this package and module.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

sealed class CardsEntity
