package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * Outcome of fetching actions: a table of items, nothing found, or failure.
 */
internal sealed class GetActionsEntity {

    data class Table(
        val items: List<ProfileActionEntity>?
    ) : GetActionsEntity()

    data object Empty : GetActionsEntity()

    data object Error : GetActionsEntity()
}
