/*
 * Wires the executor's hours screen. It binds the interactor and repository interfaces to their
 * implementations and adds the ViewModel to the class-keyed map, with LinkActivityModule included.
 * Whatever component installs this module must supply the dependencies of these implementations.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptInteractor
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRepository
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.data.TaskHoursAcceptRepository
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.TaskHoursAcceptInteractor
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel.TaskHoursAcceptViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the executor's hours screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class TaskHoursAcceptScreenModule {

    /**
     * Anything that asks for ITaskHoursAcceptInteractor gets TaskHoursAcceptInteractor, which
     * needs an injectable constructor.
     */
    @Binds
    abstract fun bindTaskHoursAcceptInteractor(impl: TaskHoursAcceptInteractor): ITaskHoursAcceptInteractor

    /**
     * Anything that asks for ITaskHoursAcceptRepository gets TaskHoursAcceptRepository.
     */
    @Binds
    abstract fun bindTaskHoursAcceptRepository(impl: TaskHoursAcceptRepository): ITaskHoursAcceptRepository

    /**
     * The class key lets a map-based factory build the screen's ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaskHoursAcceptViewModel::class)
    abstract fun bindTaskHoursAcceptViewModel(viewModel: TaskHoursAcceptViewModel): ViewModel
}
