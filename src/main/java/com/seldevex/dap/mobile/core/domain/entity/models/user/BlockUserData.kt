/*
 * Sealed root that lets a when over block variants be exhaustive without an else.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

sealed class BlockUserData
