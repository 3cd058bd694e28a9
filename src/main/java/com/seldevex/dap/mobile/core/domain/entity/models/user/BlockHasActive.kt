/*
 * Phone-carrying block variant; as a data class, its equality compares only the phone.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

data class BlockHasActive(
    override val phone: String
) : BlockUserData(), BlockData
