/*
 * Provides the wizard's dependencies that hang on the hosting ProjectDescriptionWizardActivity:
 * one router per screen, plus the activity seen as a plain Activity. Both routers get the same
 * activity instance, so navigation from the steps and from the preview acts on one host.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.IProjectDescriptionPreviewRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.router.ProjectDescriptionPreviewRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.router.ProjectDescriptionWizardRouter
import dagger.Module
import dagger.Provides

/**
 * Routers of the wizard's two screens (steps and preview), both over the hosting activity.
 */
@Module
class ProjectDescriptionWizardRouterModule {

    /**
     * The step screen's interactor receives this router and calls it for cancel and preview.
     */
    @Provides
    fun provideRouter(activity: ProjectDescriptionWizardActivity): IProjectDescriptionWizardRouter =
        ProjectDescriptionWizardRouter(activity)

    @Provides
    fun providePreviewRouter(activity: ProjectDescriptionWizardActivity): IProjectDescriptionPreviewRouter =
        ProjectDescriptionPreviewRouter(activity)

    /**
     * Lets code that asks only for android.app.Activity receive this activity without knowing the
     * wizard type.
     */
    @Provides
    fun provideAndroidActivity(activity: ProjectDescriptionWizardActivity): Activity = activity
}
