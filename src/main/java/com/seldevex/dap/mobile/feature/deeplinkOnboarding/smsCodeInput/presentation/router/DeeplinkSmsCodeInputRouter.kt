/*
 * Routes the screen through one activity. Most routes finish it. Some start another activity
 * first, and others leave with result code -2 and a "deeplinkBackState" extra that names the next
 * step for the activity that started it. Only back and support keep the screen open.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.router

import android.content.Intent
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.IDeeplinkSmsCodeInputRouter
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

class DeeplinkSmsCodeInputRouter(private val activity: BaseActivity) : IDeeplinkSmsCodeInputRouter {

    override fun routClientRegistrationSuccess() {
        val intent = Intent()
        intent.putExtra("deeplinkBackState", "ClientRegistrationSuccess")
        // setResult only stores the code and intent. They reach the starting activity once
        // finish() runs.
        activity.setResult(-2, intent)
        activity.finish()
    }

    override fun routMain() {
        val intent = Intent(activity, ActivityMainPersonal::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and drops the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routMainBottomNav(state: LeadDataState, message: String) {
        activity.startActivity(MainActivity.newLeadIntent(activity, state, message))
        activity.finish()
    }

    override fun routBack(hostController: NavHostController) {
        // Pops only the navigation back stack, so the activity stays open.
        hostController.popBackStack()
    }

    override fun routToStart() {
        val intent = Intent(activity, LaunchActivity::class.java)
        intent.putExtra("logout", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routPassport() {
        val intent = Intent()
        intent.putExtra("deeplinkBackState", "Passport")
        activity.setResult(-2, intent)
        activity.finish()
    }

    override fun routOfferta(
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: LeadData?
    ) {
        val intent = Intent()
        // Example: phone "" gives state "OffertaEmpty" and no phone extra. Phone "123" gives
        // "Offerta" plus "deeplinkBackPhone".
        if (phone.isNotEmpty()) {
            intent.putExtra("deeplinkBackState", "Offerta")
            intent.putExtra("deeplinkBackPhone", phone)
        } else {
            intent.putExtra("deeplinkBackState", "OffertaEmpty")

        }
        // Sent as the enum constant's name, so renaming a constant changes the value passed back.
        intent.putExtra("deeplinkBackScreen", nextScreen.name)
        // Added only when not null. Otherwise the key is absent.
        leadData?.let {
            intent.putExtra("deeplinkLeadData", it)
        }

        activity.setResult(-2, intent)
        activity.finish()
    }

    override fun routSupport() {
        // Shows a help dialog for the Auth case over this activity without finishing it.
        val dialog = OfflineHelpFragment.newInstance(HelpScreenType.Auth)
        dialog.show(activity.supportFragmentManager, "OfflineHelpFragment")
    }
}
