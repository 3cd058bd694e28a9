/*
 * Declares the injector that fills the injected members of PhotoDocumentInfoActivity, using the
 * bindings from the router and screen modules.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PhotoDocumentInfoRouterModule.class, PhotoDocumentInfoScreenModule.class})
public interface PhotoDocumentInfoModule_Activity$PhotoDocumentInfoActivitySubcomponent extends AndroidInjector<PhotoDocumentInfoActivity> {
    // Builds that injector from a given activity instance, which is then bound for the listed
    // modules to use.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoDocumentInfoActivity> {
    }
}
