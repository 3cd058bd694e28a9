package com.seldevex.dap.mobile.feature.components.session.di

import com.seldevex.dap.mobile.shared.domain.UserSession

class UserSessionConfigurationModule {
    /**
     * UserSession is an object, so every call returns the same shared instance.
     */
    fun provideUserSessionConfiguration(): UserSession = UserSession
}
