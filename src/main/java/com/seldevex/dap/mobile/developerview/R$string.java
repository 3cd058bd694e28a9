/*
 * Integer resource identifiers for the developer view's strings, which are looked up through
 * Android resources at run time.
 */
package com.seldevex.dap.mobile.developerview;

public final class R$string {
  public static final int developer_view_app_name = 2132017625;

  public static final int developer_view_environment_title = 2132017626;

  public static final int developer_view_ok_button = 2132017627;

  public static final int developer_view_user_name = 2132017628;
}
