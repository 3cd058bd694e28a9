/*
 * Supplies PassportSelfieDescriptionStringProvider instances through Dagger's Factory interface.
 * Each get call creates a new string provider, while create hands back one shared, stateless
 * factory.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.stringProvider;

import dagger.internal.Factory;

public final class PassportSelfieDescriptionStringProvider_Factory implements Factory<PassportSelfieDescriptionStringProvider> {
    @Override
    public PassportSelfieDescriptionStringProvider get() {
        return newInstance();
    }

    public static PassportSelfieDescriptionStringProvider newInstance() {
        return new PassportSelfieDescriptionStringProvider();
    }

    public static PassportSelfieDescriptionStringProvider_Factory create () {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The nested holder means the shared factory is created only when create first loads this
     * class, and JVM class initialization runs that step once.
     */
    private static final class InstanceHolder {
        static final PassportSelfieDescriptionStringProvider_Factory INSTANCE = new PassportSelfieDescriptionStringProvider_Factory();

        private InstanceHolder () {
        }
    }
}
