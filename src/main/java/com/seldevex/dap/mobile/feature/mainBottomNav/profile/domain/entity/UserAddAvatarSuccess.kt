/*
 * Add-avatar success case that carries the resulting Link value object, not a String.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Link

data class UserAddAvatarSuccess(
    val link: Link
) : UserAddAvatarEntity()
