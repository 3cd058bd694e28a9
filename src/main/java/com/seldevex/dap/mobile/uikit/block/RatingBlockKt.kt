/*
 * Draws a row of five tappable stars and reports the selected count. Each star takes raw touch
 * events. A press selects that star, stores the value in remembered state and calls onValueChange.
 * A release only clears the shared pressed flag, and that flag picks the drawable for each star on
 * the next recomposition.
 */
@file:JvmName("RatingBlockKt")

package com.seldevex.dap.mobile.uikit.block

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun RatingBlock(
    modifier: Modifier = Modifier,
    initialValue: Int = 0,
    onValueChange: (value: Int) -> Unit,
) {
    val starSize = ComposeConstants.Value64.value.dp
    val starIconSize = ComposeConstants.Value48.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    // remember reads initialValue only on first composition; a different initialValue passed later
    // does not reset the rating.
    val rateValue = remember { mutableIntStateOf(initialValue) }
    // One flag covers all five stars; only the star equal to the current rating shows the pressed
    // drawable while it is true.
    val isPressed = remember { mutableStateOf(false) }

    Box(
        modifier
            .fillMaxWidth(), Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(horizontal = padding8, vertical = padding16)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // i is 1-based, so a tap reports the star count, from 1 to 5; the default initial
            // value 0 shows every star as normal.
            for (i in 1..5) {
                // weight with fill=false plus widthIn lets stars shrink on narrow rows but never
                // grow past starSize.
                val itemModifier = Modifier
                    .weight(weight = 1F, fill = false)
                    .height(starSize)
                    .widthIn(max = starSize)
                    .pointerInteropFilter {
                        when (it.action) {
                            // Every press reports, even when the star equals the current rating;
                            // moves are not handled, so dragging across stars does not change the
                            // value.
                            MotionEvent.ACTION_DOWN -> {
                                isPressed.value = true
                                rateValue.intValue = i
                                onValueChange(rateValue.intValue)
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                isPressed.value = false
                            }
                        }
                        // Returning true consumes every event, including ones not matched above.
                        true
                    }
                    .testTag(tag = "StarItem_$i")

                Box(
                    modifier = itemModifier,
                    Alignment.TopStart
                ) {
                    // Example with rating 3 while pressed: stars 1 and 2 are active, 3 is pressed,
                    // 4 and 5 are normal; after release, 1 to 3 are active.
                    val image = if (i == rateValue.intValue && isPressed.value) {
                        painterResource(id = R.drawable.ic_star_pressed)
                    } else if (i <= rateValue.intValue) {
                        painterResource(id = R.drawable.ic_star_active)
                    } else {
                        painterResource(id = R.drawable.ic_star_normal)
                    }

                    Icon(
                        painter = image,
                        contentDescription = "star",
                        modifier = Modifier
                            .padding(all = padding8)
                            .size(starIconSize),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
