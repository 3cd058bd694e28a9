/*
 * Failure case of UserChatDetailsEntity, holding only the error message.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data class UserChatDetailsError(val message: String) : UserChatDetailsEntity()
