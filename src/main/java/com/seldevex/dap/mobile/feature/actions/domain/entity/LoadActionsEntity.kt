package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * Outcome of loading one page of actions: failure, a full page, or the last page.
 */
sealed class LoadActionsEntity
