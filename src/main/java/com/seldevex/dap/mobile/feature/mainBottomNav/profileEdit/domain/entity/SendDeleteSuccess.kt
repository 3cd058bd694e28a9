package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Stateless SendDeleteTaskState case; as a data object its toString is its name.
 */
data object SendDeleteSuccess: SendDeleteTaskState()
