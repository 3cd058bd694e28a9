/*
 * Each banner kind sets a background color, a text color and an alert icon, each given as a
 * resource id.
 */
package com.seldevex.dap.mobile.uikit.block.state

import com.seldevex.dap.mobile.R

public enum class StatusBannerState(
    public final val id: Int,
    public final val color: Int,
    public final val textColor: Int,
    public final val icon: Int
) {
  Blocker(0, R.color.color_red, R.color.color_white_solid, R.drawable.ic_alert_error),
  Progress(1, R.color.color_orange, R.color.color_white_solid, R.drawable.ic_alert_timer),
  Attention(2, R.color.color_orange, R.color.color_white_solid, R.drawable.ic_alert_attention),
  /**
   * Info is the only constant with a light background and dark text, and it uses an arrow icon
   * instead of an alert icon.
   */
  Info(3, R.color.color_white_solid, R.color.color_black, R.drawable.ic_input_arrow_next),
  Success(4, R.color.color_green, R.color.color_white_solid, R.drawable.ic_alert_success);

  @Suppress("PropertyName")
  public companion object {}
}
