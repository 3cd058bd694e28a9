/*
 * Turns role-select decisions into screen changes, all through the one OnboardingActivity passed
 * in. Client onboarding opens as a StoryView dialog fragment. Client registration and the address
 * request are route strings handed to the activity's safeNavigate with the caller's
 * NavHostController. The main and browser screens are started as new activities.
 */
package com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.ILoginRoleSelectRouter
import com.seldevex.dap.mobile.uikit.storyView.StoryView
import com.seldevex.dap.mobile.uikit.storyView.data.StoryItem

class LoginRoleSelectRouter(
	private val activity: OnboardingActivity,
): ILoginRoleSelectRouter {

  override fun routClientOnboarding(items: ArrayList<StoryItem>) {
    // The fragment manager registers the dialog under the tag "StoryView".
    StoryView.newInstance(items)
      .show(activity.supportFragmentManager, "StoryView")
  }

  override fun routClientRegistration(hostController: NavHostController) {
    // The route carries the client role's value as a path segment: PhoneInput/ followed by
    // UserRole.CLIENT.value.
    activity.safeNavigate(hostController, "PhoneInput/${UserRole.CLIENT.value}")
  }

  override fun routExecutorAddressRequest(hostController: NavHostController) {
    activity.safeNavigate(hostController, "AddressRequest")
  }

  override fun routMainBottomNav() {
    activity.startActivity(MainActivity.newStartIntent(activity))
    // Finishing the onboarding activity takes it off the back stack, so Back from the main screen
    // does not lead to role selection.
    activity.finish()
  }

  override fun routBrowser(link: String, title: String) {
    // The onboarding activity is not finished here, so it stays under the browser.
    activity.startActivity(BrowserActivity.newIntent(activity, link, title))
  }
}
