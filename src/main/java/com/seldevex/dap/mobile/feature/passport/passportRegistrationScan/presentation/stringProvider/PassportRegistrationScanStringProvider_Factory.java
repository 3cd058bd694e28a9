/*
 * Supplies PassportRegistrationScanStringProvider instances through Dagger's Factory interface.
 * get builds a new string provider on every call via newInstance, while create always returns one
 * shared factory.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.stringProvider;

import dagger.internal.Factory;

public final class PassportRegistrationScanStringProvider_Factory implements Factory<PassportRegistrationScanStringProvider> {
    @Override
    public PassportRegistrationScanStringProvider get() {
        return newInstance();
    }

    public static PassportRegistrationScanStringProvider newInstance() {
        return new PassportRegistrationScanStringProvider();
    }

    public static PassportRegistrationScanStringProvider_Factory create () {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class defers building the shared factory until create first touches it, relying
     * on JVM class initialization so the factory is built once.
     */
    private static final class InstanceHolder {
        static final PassportRegistrationScanStringProvider_Factory INSTANCE = new PassportRegistrationScanStringProvider_Factory();

        private InstanceHolder () {
        }
    }
}
