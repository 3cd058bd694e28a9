/*
 * Builds the shift contacts graph: the interactor interface resolves to VacancyContactsInteractor,
 * and the ViewModel joins the class-keyed map, with LinkActivityModule's bindings included; no
 * repository is bound here.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsInteractor
import com.seldevex.dap.mobile.feature.vacancy.contacts.domain.VacancyContactsInteractor
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel.VacancyContactsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the shift contacts screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class VacancyContactsScreenModule {

    @Binds
    abstract fun bindVacancyContactsInteractor(impl: VacancyContactsInteractor): IVacancyContactsInteractor

    /**
     * Looked up by VacancyContactsViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VacancyContactsViewModel::class)
    abstract fun bindVacancyContactsViewModel(viewModel: VacancyContactsViewModel): ViewModel
}
