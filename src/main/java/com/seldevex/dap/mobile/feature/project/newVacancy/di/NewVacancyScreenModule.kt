/*
 * Only LinkActivityModule is included. The fragment's generated subcomponent is a child of this
 * graph and sees the ViewModel entry.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view.NewVacancyFragment
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel.NewVacancyViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and the fragment injector of the NewVacancy screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class NewVacancyScreenModule {

    /**
     * Aliases NewVacancyViewModel into the ViewModel map by class. The concrete class must be
     * injectable, with one entry per key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewVacancyViewModel::class)
    abstract fun bindNewVacancyViewModel(viewModel: NewVacancyViewModel): ViewModel

    /**
     * Generates NewVacancyFragment's subcomponent and puts its factory into the injector map.
     */
    @ContributesAndroidInjector
    abstract fun newVacancyFragment(): NewVacancyFragment
}
