/*
 * Wires the app rating flow into Dagger. AppRatingModule registers injector factories for
 * AppRatingActivity and AppRatingDialog, and AppRatingFeatureModule registers one for
 * AppRatingFragment. The comment screen and the rate dialog each have an interactor, repository
 * and ViewModel with the same simple names. The rate types are therefore imported under aliases
 * and bound in their own module. Both ViewModels go into the shared @ViewModelKey map under
 * different classes, so their keys do not clash.
 */
package com.seldevex.dap.mobile.di.rating

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingInteractor
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRepository
import com.seldevex.dap.mobile.ratingview.comment.data.AppRatingRepository
import com.seldevex.dap.mobile.ratingview.comment.domain.AppRatingInteractor
import com.seldevex.dap.mobile.ratingview.comment.presentation.view.AppRatingFragment
import com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel.AppRatingViewModel
import com.seldevex.dap.mobile.ratingview.rate.presentation.router.AppRatingRouter as RateRouter
import com.seldevex.dap.mobile.ratingview.rate.presentation.view.AppRatingDialog

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Scope

import com.seldevex.dap.mobile.ratingview.rate.IAppRatingInteractor as IRateInteractor
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRepository as IRateRepository
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter as IRateRouter
import com.seldevex.dap.mobile.ratingview.rate.data.AppRatingRepository as RateRepository
import com.seldevex.dap.mobile.ratingview.rate.domain.AppRatingInteractor as RateInteractor
import com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel.AppRatingViewModel as RateViewModel

/** Lifetime of one AppRatingActivity. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppRatingScope

/** App rating: the comment screen (activity + fragment) and the rate dialog. */
@Module(includes = [AppRatingModule_ActivityAppRating::class, AppRatingDialogModule_AppRatingDialog::class])
abstract class AppRatingModule

@Module(subcomponents = [`AppRatingModule_ActivityAppRating$AppRatingActivitySubcomponent`::class])
abstract class AppRatingModule_ActivityAppRating {
    /**
     * At injection time the factory is found by the exact class AppRatingActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(AppRatingActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `AppRatingModule_ActivityAppRating$AppRatingActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}

/**
 * Kept apart from AppRatingModule, so the fragment's injector is installed only where this module
 * is included.
 */
@Module(includes = [AppRatingFeatureModule_AppRatingFragment::class])
abstract class AppRatingFeatureModule

@Module(subcomponents = [`AppRatingFeatureModule_AppRatingFragment$AppRatingFragmentSubcomponent`::class])
abstract class AppRatingFeatureModule_AppRatingFragment {
    @Binds
    @IntoMap
    @ClassKey(AppRatingFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `AppRatingFeatureModule_AppRatingFragment$AppRatingFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}

/** Comment screen bindings; the interactor needs the activity's router. */
@Module
abstract class AppRatingBindingsModule {
    /**
     * Both binders here refer to the comment package types, not to the aliased rate ones.
     */
    @Binds
    abstract fun bindInteractor(interactor: AppRatingInteractor): IAppRatingInteractor

    @Binds
    abstract fun bindRepository(repository: AppRatingRepository): IAppRatingRepository

    /**
     * The key is the comment screen's AppRatingViewModel, while the rate ViewModel uses its own
     * class as key in the other bindings module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppRatingViewModel::class)
    abstract fun bindViewModel(viewModel: AppRatingViewModel): ViewModel
}

@Module(subcomponents = [`AppRatingDialogModule_AppRatingDialog$AppRatingDialogSubcomponent`::class])
abstract class AppRatingDialogModule_AppRatingDialog {
    @Binds
    @IntoMap
    @ClassKey(AppRatingDialog::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `AppRatingDialogModule_AppRatingDialog$AppRatingDialogSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}

/** Rate dialog bindings; its router works on the activity that shows the dialog. */
@Module
abstract class AppRatingDialogBindingsModule {
    /**
     * These are the aliased rate types: IRateInteractor resolves to the rate package's
     * AppRatingInteractor.
     */
    @Binds
    abstract fun bindInteractor(interactor: RateInteractor): IRateInteractor

    @Binds
    abstract fun bindRepository(repository: RateRepository): IRateRepository

    @Binds
    @IntoMap
    @ViewModelKey(RateViewModel::class)
    abstract fun bindViewModel(viewModel: RateViewModel): ViewModel

    companion object {
        /**
         * This binding is unscoped, so each request builds a new router. requireActivity throws if
         * the dialog is not attached. The cast throws if the host is not an AppCompatActivity, for
         * example a plain FragmentActivity.
         */
        @Provides
        fun provideRouter(dialog: AppRatingDialog): IRateRouter =
            RateRouter(dialog.requireActivity() as AppCompatActivity)
    }
}
