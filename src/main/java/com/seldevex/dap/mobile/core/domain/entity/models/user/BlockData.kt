/*
 * Contract for block variants that carry a phone number, readable without knowing the variant.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

interface BlockData{
    val phone: String
}
