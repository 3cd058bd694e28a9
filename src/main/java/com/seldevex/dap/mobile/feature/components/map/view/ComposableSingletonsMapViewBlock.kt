/*
 * Holds one reusable composable that draws the mappin drawable as an image with an empty content
 * description, ready to pass as content.
 */
package com.seldevex.dap.mobile.feature.components.map.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.seldevex.dap.mobile.R

internal object ComposableSingletonsMapViewBlock {
  val mapPin: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.drawable.mappin),
      contentDescription = ""
    )
  }
}
