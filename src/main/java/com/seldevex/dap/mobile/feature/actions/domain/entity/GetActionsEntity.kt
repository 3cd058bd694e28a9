package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * Outcome of fetching actions for the screen: failure, or every action loaded so far, with more
 * pages to come or not.
 */
sealed class GetActionsEntity
