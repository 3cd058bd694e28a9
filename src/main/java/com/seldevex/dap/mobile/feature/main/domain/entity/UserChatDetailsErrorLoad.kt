/*
 * Stateless singleton error outcome of UserChatDetailsEntity, carrying no error details.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object UserChatDetailsErrorLoad : UserChatDetailsEntity()
