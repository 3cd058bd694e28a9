package com.seldevex.dap.mobile.di;

/**
 * Compile-time placeholder, given to kotlinc only: DapApplication calls DaggerAppComponent before
 * the Dagger step has written the real class, which replaces this one in the build.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Factory factory() {
    throw new UnsupportedOperationException("placeholder; the build uses the Dagger-generated class");
  }
}
