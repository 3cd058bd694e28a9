package com.seldevex.dap.mobile.di

import android.app.Application
import android.content.Context

import com.seldevex.dap.mobile.DapApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

interface AppComponent: AndroidInjector<DapApplication> {

    @Component.Factory
    interface Factory {
        /**
         * Both are bound as instances, so modules can inject Context or Application without
         * providing them.
         */
        fun create(@BindsInstance applicationContext: Context,
                   @BindsInstance application: Application): AppComponent
    }
}
