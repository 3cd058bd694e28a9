/*
 * Wraps shimmer placeholders as lambdas; the per-item one ignores its Int argument, so every item
 * renders the same block.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val tasksShimmerItem: @Composable LazyItemScope.(Int) -> Unit = { TasksShimmerItemBlock() }

val tasksShimmerBlock: @Composable () -> Unit = { TasksShimmerBlock(Modifier) }
