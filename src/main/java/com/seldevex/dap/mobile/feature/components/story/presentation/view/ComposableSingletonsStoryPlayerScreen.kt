/*
 * Holds two stored composable lambdas. The first shows StoryPlayerScreen in a top-start Column,
 * fed by a new StoryPlayerScreenViewModel with two default StoryPageItem pages and no-op handlers.
 * The second draws the close-story vector icon.
 */
package com.seldevex.dap.mobile.feature.components.story.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.story.presentation.view.viewModel.StoryPlayerScreenViewModel
import com.seldevex.dap.mobile.uikit.block.data.StoryPageItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState

internal val lambda395660079: @Composable () -> Unit = {
            val viewModel = StoryPlayerScreenViewModel().apply {
                stories = listOf(
                    StoryPageItem(),
                    StoryPageItem()
                )
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                StoryPlayerScreen(
                    viewModel = viewModel,
                    storyState = StoryState.Circle,
                    helpBeforeCounter = 4,
                    holdAfterCounter = 2,
                    waterMarkResource = {},
                    onVideoEnd = {},
                    onClick = { _, _ -> },
                    onClose = {}
                )
            }
        }

internal val lambda1055267900: @Composable () -> Unit = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close_story),
                contentDescription = "",
                tint = Color.Unspecified
            )
        }
