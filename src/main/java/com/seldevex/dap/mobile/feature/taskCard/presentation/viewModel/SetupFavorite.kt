/*
 * State carrying a single Boolean flag; equality depends only on isFavorite.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data class SetupFavorite(
    val isFavorite: Boolean,
) : TasksCardViewModelState()
