/*
 * Phone-carrying block variant, also readable through the BlockData interface.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

data class BlockDeletedPerma(
    override val phone: String
) : BlockUserData(), BlockData
