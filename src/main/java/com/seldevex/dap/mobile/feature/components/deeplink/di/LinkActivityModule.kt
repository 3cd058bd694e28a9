package com.seldevex.dap.mobile.feature.components.deeplink.di

import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.LinkInteractor
import dagger.Binds
import dagger.Module

/**
 * The link interactor every BaseActivity injects; it routes through the hosting activity.
 */
@Module(includes = [DeeplinkActivityRouterModule::class])
internal abstract class LinkActivityModule {

    @Binds
    abstract fun bindLinkInteractor(impl: LinkInteractor): ILinkInteractor
}
