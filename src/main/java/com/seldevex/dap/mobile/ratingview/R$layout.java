/*
 * Holds int constants identifying the three layout resources of the rating view package.
 */
package com.seldevex.dap.mobile.ratingview;

@SuppressWarnings("ALL")
public final class R$layout {
  public static final int activity_app_rating = 0x7f0d001c;

  public static final int bottom_sheet_app_rating_view = 0x7f0d0040;

  public static final int fragment_app_rating = 0x7f0d0071;
}
