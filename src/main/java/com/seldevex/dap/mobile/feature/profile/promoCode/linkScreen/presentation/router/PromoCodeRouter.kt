/*
 * Turns screen actions into Android side effects through the held BaseActivity: it starts the main
 * or offers activity, copies or shares a link, and goes back. routBack() hands control to the
 * activity's own back handling. The NavHostController variant first flags the previous entry, so
 * the screen below can react.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRouter

class PromoCodeRouter(private val activity: BaseActivity) : IPromoCodeRouter {

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.Main))
    }

    override fun routOffers() {
		activity.startActivity(OffersCommonActivity.newIntent(activity, FiltersViewType.Main))
    }

    override fun routCopy(link: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The null label leaves the clip without a description. Only the link text is placed on
        // the clipboard, and it replaces any earlier primary clip.
        val clip = ClipData.newPlainText(null, link)
        clipboard.setPrimaryClip(clip)
    }

    override fun routShare(link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // Wrapping the send intent in a chooser with a null title makes the user pick a target app
        // each time.
        val shareIntent = Intent.createChooser(sendIntent, null)
        activity.startActivity(shareIntent)
    }

    override fun routBack() {
        activity.onHandleOnBackPressed()
    }

    override fun routBack(hostController: NavHostController) {
        // Sets BACK_REQUEST_KEY to true on the previous entry before navigateUp. If there is no
        // previous entry, the flag is skipped silently, but navigateUp still runs.
        hostController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", true)
        hostController.navigateUp()
    }

    override fun routReferralFriends(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileReferralFriends")
    }

}
