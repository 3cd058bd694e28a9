/*
 * Binds the questions interactor to its interface and puts the questions ViewModel into the
 * class-keyed ViewModel map. LinkActivityModule is included alongside.
 */
package com.seldevex.dap.mobile.feature.questions.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import com.seldevex.dap.mobile.feature.questions.IQuestionsInteractor
import com.seldevex.dap.mobile.feature.questions.domain.QuestionsInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the questions screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class QuestionsScreenModule {

    /**
     * Anything that asks for IQuestionsInteractor gets QuestionsInteractor, which must have an
     * injectable constructor.
     */
    @Binds
    abstract fun bindQuestionsInteractor(impl: QuestionsInteractor): IQuestionsInteractor

    /**
     * Keyed so that a map-based factory can build QuestionsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QuestionsViewModel::class)
    abstract fun bindQuestionsViewModel(viewModel: QuestionsViewModel): ViewModel
}
