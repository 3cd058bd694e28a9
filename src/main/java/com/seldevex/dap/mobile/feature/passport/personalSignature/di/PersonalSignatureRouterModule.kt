package com.seldevex.dap.mobile.feature.passport.personalSignature.di

import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRouter
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.router.PersonalSignatureRouter

class PersonalSignatureRouterModule {
    /**
     * Each call builds a new router bound to the given activity, so pass that screen's instance.
     */
    fun provideActivity(
        activity: PassportPhotoStartScreenActivity,
    ): IPersonalSignatureRouter = PersonalSignatureRouter(activity)
}
