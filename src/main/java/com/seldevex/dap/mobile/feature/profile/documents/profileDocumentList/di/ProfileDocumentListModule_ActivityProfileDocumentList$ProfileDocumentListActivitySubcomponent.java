/*
 * Declares the Dagger subcomponent that injects the profile document list activity, combining its
 * router and screen modules; the nested factory creates the injector for a given activity
 * instance.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di;

import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProfileDocumentListRouterModule.class, ProfileDocumentListScreenModule.class})
public interface ProfileDocumentListModule_ActivityProfileDocumentList$ProfileDocumentListActivitySubcomponent extends AndroidInjector<ProfileDocumentListActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ProfileDocumentListActivity> {
  }
}
