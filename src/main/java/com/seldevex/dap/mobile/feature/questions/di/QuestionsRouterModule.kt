/*
 * Dagger module for the questions screen. It binds IQuestionsRouter to a QuestionsRouter and
 * exposes QuestionsActivity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.questions.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.questions.IQuestionsRouter
import com.seldevex.dap.mobile.feature.questions.QuestionsActivity
import com.seldevex.dap.mobile.feature.questions.presentation.router.QuestionsRouter
import dagger.Module
import dagger.Provides

@Suppress("UtilityClassWithPublicConstructor")
@Module
class QuestionsRouterModule {

    /**
     * No scope annotation is present, so each injection builds a new router around the graph's
     * QuestionsActivity.
     */
    @Provides
    fun provideActivity(activity: QuestionsActivity): IQuestionsRouter =
        QuestionsRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: QuestionsActivity): Activity = activity
}
