/*
 * Turns vacancy-card navigation requests into actions on one host activity: closing it, offering
 * installed map apps, opening onboarding or support, showing a tutorial, copying to the clipboard
 * and sharing text. Every method works through the activity given at construction, so a router
 * must not be used once that activity is gone. Both onboarding routes start the new screen first,
 * then finish this one.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.dialogs.map.BottomSheetMapDialog
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

class VacancyCardRouter(
    private val activity: BaseActivity
): IVacancyCardRouter {
    override fun routBack() {
        activity.finish()
    }

    override fun routMap(latitude: Double, longitude: Double, place: String) {
        // Builds a URI such as geo:55.75,37.61?q=<encoded place>, with both coordinates in Double's
        // default text form.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=${Uri.encode(place)}")
        val listApps = mutableListOf<IntentApplication>()
        // Flags 0 means no MATCH_DEFAULT_ONLY filter, so activities without the DEFAULT category
        // are listed too; an empty result still opens the sheet, just with no apps in it.
        val resolveInfoList = activity.packageManager.queryIntentActivities(
            Intent(
                Intent.ACTION_VIEW,
                gmmIntentUri
            ), 0
        )

        // One explicit intent per installed map app, offered to the user in a bottom sheet
        for (i in resolveInfoList) {
            // One fresh intent per app, since setPackage changes the intent it is called on and a
            // shared one would end up naming only the last package.
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                gmmIntentUri
            )
            mapIntent.setPackage(i.activityInfo.packageName)
            listApps.add(IntentApplication(mapIntent, i))
        }

        BottomSheetMapDialog.newInstance(ArrayList(listApps), place)
            .show(activity.supportFragmentManager, "BottomSheetMapDialog")
    }

    override fun routMap(intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * Opens onboarding at phone input as an executor; CLEAR_TOP with NEW_TASK clears activities
     * above an existing onboarding instance, and finish() removes this card so back cannot return
     * to it.
     */
    override fun routRegistration() {
        activity.startActivity(
            OnboardingActivity.newIntent(
                context = activity,
                stepType = OnboardingStepType.PhoneInput,
                role = UserRole.EXECUTOR
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        activity.finish()
    }

    /**
     * Same flow as routRegistration, but starting at the Offerta step with the phone passed along.
     */
    override fun routOfferta(phone: String) {
        activity.startActivity(
            OnboardingActivity.newIntent(
                context = activity,
                stepType = OnboardingStepType.Offerta,
                role = UserRole.EXECUTOR,
                phone = phone
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        activity.finish()
    }

    override fun routTutorial(item: TutorialsData) {
        TutorialDialog.newInstance(item).show(activity.supportFragmentManager, "TutorialDialog")
    }

    /**
     * Overwrites whatever is on the clipboard; the clip has no label.
     */
    override fun routCopyTaskId(id: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, id)
        clipboard.setPrimaryClip(clip)
    }

    fun routSupport() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routSupportBottomNav() {
        routSupport()
    }

    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }

    /**
     * Link L and text T become the shared text "L T"; the chooser with a null title appears every
     * time rather than using a remembered default app.
     */
    override fun shareVacancy(link: String, text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "$link $text")
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        activity.startActivity(shareIntent)
    }
}
