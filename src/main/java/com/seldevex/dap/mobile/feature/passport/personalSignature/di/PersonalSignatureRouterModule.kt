/*
 * Dagger module that gives the signature-flow router, typed as IPersonalSignatureRouter and bound
 * to the PassportPhotoStartScreenActivity from the graph.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRouter
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.router.PersonalSignatureRouter

@Module
class PersonalSignatureRouterModule {
    /**
     * Without a scope annotation, Dagger builds a fresh router on every injection.
     */
    @Provides
    fun provideActivity(
        activity: PassportPhotoStartScreenActivity,
    ): IPersonalSignatureRouter = PersonalSignatureRouter(activity)
}
