package com.seldevex.dap.mobile.feature.questions.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the questions screen, installed in its activity injector.
 */
@Module
internal abstract class QuestionsScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(QuestionsViewModel::class)
    abstract fun bindQuestionsViewModel(viewModel: QuestionsViewModel): ViewModel
}
