/*
 * Declares the injector for QuestionsActivity: its Factory takes the activity and builds a
 * component with the router and screen module bindings, which then injects that activity.
 */
package com.seldevex.dap.mobile.feature.questions.di;

import com.seldevex.dap.mobile.feature.questions.QuestionsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {QuestionsRouterModule.class, QuestionsScreenModule.class})
public interface QuestionsModule_QuestionsProfile$QuestionsActivitySubcomponent extends AndroidInjector<QuestionsActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<QuestionsActivity> {}
}
