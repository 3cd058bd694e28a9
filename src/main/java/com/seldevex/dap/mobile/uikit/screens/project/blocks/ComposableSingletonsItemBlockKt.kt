/*
 * Holds a composable lambda that emits nothing, for use as an empty slot.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.runtime.Composable

internal val emptyItemBlockContent: @Composable () -> Unit = {}
