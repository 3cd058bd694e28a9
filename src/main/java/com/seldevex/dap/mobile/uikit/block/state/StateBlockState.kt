/*
 * Default has neither icon set, while No, Yes and Pending each have their own status drawable and
 * share the same error info icon.
 */
package com.seldevex.dap.mobile.uikit.block.state

import com.seldevex.dap.mobile.R

public enum class StateBlockState(
    public final val id: Int,
    public final val icon: Int? = null,
    public final val iconInfo: Int? = null
) {
  Default(0),
  No(1, R.drawable.ic_status_blocked, R.drawable.ic_status_error),
  Yes(2, R.drawable.ic_status_done, R.drawable.ic_status_error),
  Pending(3, R.drawable.ic_status_wait, R.drawable.ic_status_error);

  @Suppress("PropertyName")
  public companion object {}
}
