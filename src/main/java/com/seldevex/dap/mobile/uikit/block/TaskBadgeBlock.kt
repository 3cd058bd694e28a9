/*
 * Draws a tappable filter row: a filter icon inside a BadgedBox, followed by a one-line title
 * taken from the given TaskItem. The badge slot shows a small red dot only when item.hasBadge is
 * true and stays empty otherwise. One color resource is resolved once and tints both the icon and
 * the title. A tap anywhere on the row's content calls onFilterAction.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
public fun TaskBadgeBlock(item: TaskItem, modifier: Modifier = Modifier, onFilterAction: () -> Unit) {
  val localContext = LocalContext.current
  val spacing8 = ComposeConstants.Value8.value
  val spacing4 = ComposeConstants.Value4.value
  val spacing2 = ComposeConstants.Value2.value
  // Resolved to an ARGB Int through the context, so the same value can feed Color(color) for the
  // icon and the Int color parameter of TextContent.
  val color = ContextCompat.getColor(localContext, R.color.color_black_140)
  // Because clickable comes after padding in the modifier chain, only the area inside the padding
  // responds to taps; the 8dp top and end margins and the 2dp bottom margin do not.
  Row(
      modifier
          .padding(start = 0.dp, top = spacing8.dp, end = spacing8.dp, bottom = spacing2.dp)
          .clickable { onFilterAction() },
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    BadgedBox(
        badge = {
          if (item.hasBadge) {
            val spacing6 = ComposeConstants.Value6.value
            val spacing1 = ComposeConstants.Value1.value
            // Small dot shifted to the top-right corner of the icon
            Badge(
                modifier = Modifier.size(spacing6.dp).offset(spacing1.dp, -spacing1.dp),
                backgroundColor = colorResource(R.color.color_red),
                content = {},
            )
          }
        },
    ) {
      Icon(
          painter = painterResource(R.drawable.ic_filter),
          contentDescription = "",
          modifier = Modifier.wrapContentSize(),
          tint = Color(color),
      )
    }
    var modifier1: Modifier = Modifier
    // maxLines = 1 keeps a long title to a single line, and the "Header" test tag lets UI tests
    // find the title node.
    TextContent(
        modifier = modifier1.wrapContentWidth().padding(start = spacing4.dp, end = spacing8.dp).testTag("Header"),
        style = TextState.SmallMedium24,
        color = color,
        maxLines = 1,
        text = item.title,
    )
  }
}
