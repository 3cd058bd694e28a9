/*
 * Stateless singleton success outcome of UnsubscribePushEntity, matched with is or ==.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UnsubscribePushSuccess : UnsubscribePushEntity()
