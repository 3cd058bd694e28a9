/*
 * Failure case of UserExtStatusEntity; its text is held in error, not message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class UserExtStatusError(val error: String) : UserExtStatusEntity()
