package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * Outcome of loading actions: a table of items, nothing found, or failure.
 */
internal sealed class LoadActionsEntity {

    data class Table(
        val items: List<ProfileActionEntity>?
    ) : LoadActionsEntity()

    data object Empty : LoadActionsEntity()

    data object Error : LoadActionsEntity()
}
