/*
 * Draws a loading placeholder for an action card out of shimmer bars. ActionShimmerBlock paints a
 * white rounded card and stacks TopActionShimmerView above BottomActionShimmerView. Each row reads
 * color_white_100 from the current context and passes it to every ShimmerItemView it contains.
 */
package com.seldevex.dap.mobile.uikit.action

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.utils.compose.heightModifier
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The caller's modifier sizes this 24dp row and also forms the base of its first two bars, so
 * anything set on it applies to all three.
 */
@Composable
fun TopActionShimmerView(modifier: Modifier) = Row(
  modifier = modifier
    .fillMaxWidth()
    .height(ComposeConstants.Value24.value.dp),
  verticalAlignment = Alignment.CenterVertically,
  horizontalArrangement = Arrangement.spacedBy(ComposeConstants.Value8.value.dp)
) {

  val color = ContextCompat.getColor(
    LocalContext.current, R.color.color_white_100
  )
  // heightModifier adds height after the width chain, so this bar is 92dp wide and 24dp tall, then
  // bordered, filled and padded in the same color.
  ShimmerItemView(
    modifier = (ComposeConstants.Value24 heightModifier modifier
      .width(ComposeConstants.Value92.value.dp))
      .border(
        width = ComposeConstants.Value1.value.dp,
        color = Color(color),
        shape = RoundedCornerShape(ComposeConstants.Value8.value.dp)
      )
      .background(
        color = Color(color),
        shape = RoundedCornerShape(ComposeConstants.Value8.value.dp)
      )
      .padding(vertical = ComposeConstants.Value4.value.dp),
    color = Color(color)
  )

  ShimmerItemView(
    modifier = ComposeConstants.Value16 heightModifier modifier
      .width(ComposeConstants.Value64.value.dp),
    color = Color(color)
  )
  // The weighted spacer takes all leftover width, which pushes the last bar to the row's end.
  Spacer(
    modifier = Modifier
      .weight(1f)
      .fillMaxWidth()
  )
  // This bar starts from a bare Modifier, so the caller's modifier is not applied to it.
  ShimmerItemView(
    modifier = ComposeConstants.Value22 heightModifier Modifier
      .width(ComposeConstants.Value88.value.dp),
    color = Color(color)
  )

}


@Composable
fun BottomActionShimmerView(
  modifier: Modifier
) = Row(
  modifier = modifier
    .fillMaxSize(),
  horizontalArrangement = Arrangement.Start,
  verticalAlignment = Alignment.Top
) {
  val color = ContextCompat.getColor(
    LocalContext.current, R.color.color_white_100
  )
  // The column and the tall bar below are both weighted 1f, so they split the row's width evenly.
  Column(
    modifier = Modifier
      .weight(1f)
      .padding(vertical = ComposeConstants.Value8.value.dp),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(ComposeConstants.Value4.value.dp)
  ) {
    ShimmerItemView(
      ComposeConstants.Value20 heightModifier modifier
        .width(ComposeConstants.Value74.value.dp),
      color = Color(color)
    )
    ShimmerItemView(
      modifier = ComposeConstants.Value36 heightModifier modifier
        .width(ComposeConstants.Value164.value.dp),
      color = Color(color)
    )
    ShimmerItemView(
      ComposeConstants.Value20 heightModifier modifier
        .width(ComposeConstants.Value80.value.dp),
      color = Color(color)
    )
  }
  // run keeps RowScope as the implicit receiver, which gives access to weight here.
  ShimmerItemView(
    modifier = ComposeConstants.Value100 heightModifier Modifier
      .run { weight(1f) }
      .padding(top = ComposeConstants.Value8.value.dp)
      .width(ComposeConstants.Value160.value.dp), color = Color(color)
  )
}


/**
 * Clip comes before background so the white fill gets the 16dp rounded corners. There is no bottom
 * padding. The bottom row gets 148 − 12 − 24 = 112dp, which fits the column (8 + 20 + 4 + 36 + 4 +
 * 20 + 8 = 100dp) and the tall bar (8 + 100 = 108dp).
 */
@Composable
fun ActionShimmerBlock() = Column(
  modifier = Modifier
    .clip(RoundedCornerShape(ComposeConstants.Value16.value.dp))
    .background(
      color = Color(
        ContextCompat.getColor(
          LocalContext.current, R.color.color_white
        )
      )
    )
    .fillMaxWidth()
    .height(ComposeConstants.Value148.value.dp)
    .padding(
      start = ComposeConstants.Value12.value.dp,
      top = ComposeConstants.Value12.value.dp,
      end = ComposeConstants.Value12.value.dp
    ),
) {
  TopActionShimmerView(Modifier)
  BottomActionShimmerView(Modifier)
}
