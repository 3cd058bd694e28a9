package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Payload-free SendDeleteTaskEntity value; one shared instance, equal only to itself.
 */
data object SendSuccess: SendDeleteTaskEntity()
