/*
 * Stores two composable lambdas for the force-update screen. The first draws a background image
 * sized to the space it is given. The second builds a sample screen. The background lambda uses
 * BoxWithConstraintsScope as its receiver, so it can read maxHeight and choose between two Image
 * calls that draw the same vector drawable.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.forceUpdate.ui.data.ForceUpdateInfo
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Both lambdas are var properties, so other code can replace them after initialization.
 */
internal object ComposableSingletonsForceUpdateScreen {
  // Background image: fixed height on short screens, cropped to full width otherwise
  internal var backgroundImage: @Composable BoxWithConstraintsScope.() -> Unit =
      {
          val maxHeight: Dp = this.maxHeight
          if (maxHeight < ComposeConstants.Value720.value.dp) {
            // In a box shorter than ComposeConstants.Value720, the image fills the full width at
            // the fixed Value320 height with FillBounds, so it may stretch out of proportion.
            Image(
                modifier = Modifier.fillMaxWidth().height(ComposeConstants.Value320.value.dp)
                    .testTag(tag = "Image"),
                imageVector = ImageVector.vectorResource(id = R.drawable.force_update_background),
                contentDescription = "",
                contentScale = ContentScale.FillBounds)
          } else {
            // In taller boxes the height is left unconstrained and Crop keeps the drawable's
            // proportions, trimming whatever overflows the bounds.
            Image(
                modifier = Modifier.fillMaxWidth().testTag(tag = "Image"),
                imageVector = ImageVector.vectorResource(id = R.drawable.force_update_background),
                contentDescription = "",
                contentScale = ContentScale.Crop)
          }
      }

  // Sample screen content with no-op callbacks
  private var forceUpdateScreenPreview: @Composable () -> Unit =
      {
          val info =
              ForceUpdateInfo(title = " Время обновить Ventra Go!",
                  description =
                      "Мы добавили новый функционал, исправили критические ошибки и улучшили работу, поэтому необходимо обновить приложение.",
                  contact = "Написать в поддержку",
                  button = "Перейти в %Store Name%",
                  message = "Message",
                  localImage = R.drawable.force_update_image)
          ForceUpdateScreen(info, {  }, {  }, true, {  }, {  })
      }
}
