/*
 * Each chip style pairs a text color resource id with a background color resource id. Only Bonus
 * and Increase also carry a drawable icon; every other constant leaves icon null.
 */
package com.seldevex.dap.mobile.uikit.block.state

import com.seldevex.dap.mobile.R

public enum class ChipsState(
    public final val id: Int,
    public final val textColor: Int,
    public final val backgroundColor: Int,
    public final val icon: Int? = null
) {
  /**
   * Ids run from 0 to 6 in declaration order, so each id equals the constant's ordinal.
   */
  Text(0, R.color.color_gray_medium, R.color.color_transparent),
  Icon(1, R.color.color_white_solid, R.color.color_blue),
  Bonus(2, R.color.color_white_solid, R.color.color_blue, R.drawable.ic_badge_money),
  Increase(3, R.color.color_white_solid, R.color.color_orange, R.drawable.ic_badge_increase),
  SelectedFilter(4, R.color.color_white_100, R.color.color_purple_100),
  UnselectedFilter(5, R.color.color_black_140, R.color.color_white_100),
  Badge(6, R.color.color_white_100, R.color.color_blue_120);

  @Suppress("PropertyName")
  public companion object {}
}
