/*
 * Holds int constants identifying two string resources of the rating view package.
 */
package com.seldevex.dap.mobile.ratingview;

@SuppressWarnings("ALL")
public final class R$string {
  public static final int dialog_app_rating_empty_error = 0x7f1401de;

  public static final int fragment_app_rating_comment_error = 0x7f1402f6;
}
