/*
 * Creates PromoCodeStringProvider, which has no dependencies. create() returns one shared factory,
 * and every get() builds a new provider.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.stringProvider;

import dagger.internal.Factory;

public final class PromoCodeStringProvider_Factory implements Factory<PromoCodeStringProvider> {
    @Override
    public PromoCodeStringProvider get() {
        return newInstance();
    }

    public static PromoCodeStringProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PromoCodeStringProvider newInstance() {
        return new PromoCodeStringProvider();
    }

    /**
     * Lazy holder idiom: INSTANCE is created the first time create() touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final PromoCodeStringProvider_Factory INSTANCE = new PromoCodeStringProvider_Factory();
    }
}
