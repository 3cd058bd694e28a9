package com.seldevex.dap.mobile.feature.questions.di;

import com.seldevex.dap.mobile.feature.questions.QuestionsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one QuestionsActivity. The Factory creates a subcomponent for each instance passed in.
 */
public interface QuestionsModule_QuestionsProfile$QuestionsActivitySubcomponent extends AndroidInjector<QuestionsActivity> {
  interface Factory extends AndroidInjector.Factory<QuestionsActivity> {}
}
