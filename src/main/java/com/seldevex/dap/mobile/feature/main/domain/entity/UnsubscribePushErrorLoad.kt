/*
 * Stateless singleton error outcome of UnsubscribePushEntity, carrying no error details.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UnsubscribePushErrorLoad : UnsubscribePushEntity()
