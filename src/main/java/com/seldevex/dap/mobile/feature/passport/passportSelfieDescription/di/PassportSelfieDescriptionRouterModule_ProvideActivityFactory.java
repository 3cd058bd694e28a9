/*
 * Exposes the module's provideActivity binding as a Dagger factory. It turns a
 * PassportPhotoStartScreenActivity into the IPassportSelfieDescriptionRouter that the
 * selfie-description interactor receives. The module instance and the activity provider are fixed
 * when create is called, and each get resolves the activity and hands it to the module method.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di;

import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity;
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PassportSelfieDescriptionRouterModule_ProvideActivityFactory implements Factory<IPassportSelfieDescriptionRouter> {

    private final PassportSelfieDescriptionRouterModule module;
    private final Provider<PassportPhotoStartScreenActivity> activityProvider;

    private PassportSelfieDescriptionRouterModule_ProvideActivityFactory(PassportSelfieDescriptionRouterModule module, Provider<PassportPhotoStartScreenActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IPassportSelfieDescriptionRouter get(){
        return provideActivity(module, activityProvider.get());
    }

    public static PassportSelfieDescriptionRouterModule_ProvideActivityFactory create(PassportSelfieDescriptionRouterModule module, Provider<PassportPhotoStartScreenActivity> activityProvider){
        return new PassportSelfieDescriptionRouterModule_ProvideActivityFactory(module, activityProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
     * returns null. A null router therefore fails at this point rather than later inside the
     * interactor that receives it.
     */
    public static IPassportSelfieDescriptionRouter provideActivity(PassportSelfieDescriptionRouterModule instance, PassportPhotoStartScreenActivity activity){
        return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
    }
}
