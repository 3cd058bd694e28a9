package com.seldevex.dap.mobile.network;

/**
 * Build time properties of the network module.
 */
public final class BuildConfig {

  /**
   * Whether this is a development build (adds body logging and the host-rewriting interceptor).
   */
  public static final boolean DEV = false;
}
