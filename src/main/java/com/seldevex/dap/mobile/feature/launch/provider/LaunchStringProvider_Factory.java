/*
 * Builds LaunchStringProvider instances for Dagger, either through a factory object that pulls the
 * Android Context from its Provider on each get call, or directly through the static newInstance
 * when the caller already holds a Context.
 */
package com.seldevex.dap.mobile.feature.launch.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchStringProvider_Factory implements Factory<LaunchStringProvider> {
    private final Provider<Context> contextProvider;

    private LaunchStringProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LaunchStringProvider get() {
        // Each call asks the provider for a Context anew and returns a fresh LaunchStringProvider,
        // so nothing is cached or shared between calls.
        return new LaunchStringProvider(contextProvider.get());
    }

    public static LaunchStringProvider_Factory create(Provider<Context> contextProvider) {
        return new LaunchStringProvider_Factory(contextProvider);
    }

    /** Proxies {@link LaunchStringProvider#LaunchStringProvider(Context)}. */
    public static LaunchStringProvider newInstance(Context context) {
        return new LaunchStringProvider(context);
    }
}
