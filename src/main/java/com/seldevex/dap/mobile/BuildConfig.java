package com.seldevex.dap.mobile;

public final class BuildConfig {
  public static final Boolean DEV = false;
}
