/*
 * Holds int constants for Android view IDs in the rating view package. Code looks views up by
 * these values, so each constant must match the ID given to its layout element.
 */
package com.seldevex.dap.mobile.ratingview;

@SuppressWarnings("ALL")
public final class R$id {
  public static final int app_rating_fragment_container = 0x7f0a0109;

  public static final int background = 0x7f0a011d;

  public static final int bottom_space = 0x7f0a012d;

  public static final int dragbar = 0x7f0a020c;

  public static final int end_space = 0x7f0a021f;

  public static final int navbar = 0x7f0a038f;

  public static final int ratingBar = 0x7f0a0477;

  public static final int ratingButton = 0x7f0a0478;

  public static final int ratingTitle = 0x7f0a0479;

  public static final int sendButton = 0x7f0a04d7;

  public static final int start_space = 0x7f0a0516;

  public static final int title = 0x7f0a0597;

  public static final int userComment = 0x7f0a05bd;

  public static final int userName = 0x7f0a05be;
}
