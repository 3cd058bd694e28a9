/*
 * Only LinkActivityModule is included. The fragment's generated subcomponent is a child of the
 * installing graph, so it reaches the ViewModel entry too.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view.DaysOfWeekFragment
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel.DaysOfWeekViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the DaysOfWeek screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class DaysOfWeekScreenModule {

    /**
     * Aliases DaysOfWeekViewModel into the ViewModel map by class. The key must be unique, and the
     * class must be injectable.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DaysOfWeekViewModel::class)
    abstract fun bindDaysOfWeekViewModel(viewModel: DaysOfWeekViewModel): ViewModel

    /**
     * Generates DaysOfWeekFragment's subcomponent and its injector map entry.
     */
    @ContributesAndroidInjector
    abstract fun daysOfWeekFragment(): DaysOfWeekFragment
}
