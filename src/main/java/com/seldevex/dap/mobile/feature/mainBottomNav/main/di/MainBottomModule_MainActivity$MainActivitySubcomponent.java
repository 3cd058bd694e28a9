/*
 * Declares the Dagger subcomponent that injects a MainActivity. It combines the main router module
 * with router, binds, view-model and feature modules for the screens reached from the bottom
 * navigation, such as actions, bonuses, offers, profile, tasks, wallet and support chat. Because
 * it extends AndroidInjector, its inject method fills MainActivity's injected members from this
 * module set. Any binding that a listed module needs but does not provide must come from the
 * parent component.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.di.FavoriteRouterModule;
import com.seldevex.dap.mobile.feature.actions.di.ActionsRouterModule;
import com.seldevex.dap.mobile.feature.actionDetail.di.ActionDetailRouterModule;
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.di.BonusesRouterModule;
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.di.BonusDetailRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.di.OffersRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.di.OfferFeatureModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.di.ProfileRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.di.ProfileEditRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.supportChat.di.SupportChatFeatureModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.di.TasksRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.tasksCard.di.TasksCardFeatureModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.di.WalletRouterModule;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {
        MainRouterModule.class,
        ActionsRouterModule.class,
        ActionDetailRouterModule.class,
        BonusesRouterModule.class,
        BonusDetailRouterModule.class,
        FavoriteRouterModule.class,
        OffersRouterModule.class,
        ProfileRouterModule.class,
        ProfileEditRouterModule.class,
        TasksRouterModule.class,
        WalletRouterModule.class,
        MainBottomBindsModule.class,
        MainBottomViewModelModule.class,
        ClientScreenBindsModule.class,
        SupportChatFeatureModule.class,
        TasksCardFeatureModule.class,
        OfferFeatureModule.class
    }
)
public interface MainBottomModule_MainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  // Dagger uses this factory to create one subcomponent instance per MainActivity.
  // AndroidInjector.Factory binds the activity instance into the graph, which is how MainActivity
  // becomes available to modules such as MainRouterModule.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
