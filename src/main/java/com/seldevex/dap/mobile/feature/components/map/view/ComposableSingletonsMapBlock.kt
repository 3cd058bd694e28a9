/*
 * Holds one reusable composable that draws the bxs_map_pin drawable with an empty content
 * description; MapBlock uses it as its marker content.
 */
package com.seldevex.dap.mobile.feature.components.map.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.seldevex.dap.mobile.R

internal object ComposableSingletonsMapBlock {
  val mapPin: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.drawable.bxs_map_pin),
      contentDescription = ""
    )
  }
}
