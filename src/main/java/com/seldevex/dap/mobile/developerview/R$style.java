/*
 * Resource identifier of the developer view's bottom sheet dialog style.
 */
package com.seldevex.dap.mobile.developerview;

public final class R$style {
  public static final int BottomSheetActionDialogStyle = 2132082983;
}
