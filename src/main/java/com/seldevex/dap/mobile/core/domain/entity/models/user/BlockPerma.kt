/*
 * Phone-carrying block variant, matchable in a when over BlockUserData and readable via BlockData.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

data class BlockPerma(
    override val phone: String
) : BlockUserData(), BlockData
