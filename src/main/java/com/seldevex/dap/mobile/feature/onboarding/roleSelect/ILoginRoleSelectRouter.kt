/*
 * Navigation targets reachable from role selection; onboarding takes StoryItem pages, and the
 * browser route takes a link plus a title.
 */
package com.seldevex.dap.mobile.feature.onboarding.roleSelect

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.uikit.storyView.data.StoryItem

interface ILoginRoleSelectRouter {
    fun routClientRegistration(hostController: NavHostController)
    fun routClientOnboarding(items: ArrayList<StoryItem>)
    fun routExecutorAddressRequest(hostController: NavHostController)
    fun routMainBottomNav()
    fun routBrowser(link: String, title: String)
}
