/*
 * Maps each ILinkRouter request onto the single BaseActivity it was built with. Most requests
 * start a screen through that screen's newIntent factory. Others show a dialog fragment on the
 * activity's supportFragmentManager, or hand off to the activity's own openLink or openBrowser.
 * Requests aimed at a MainActivity section all go through startMainActivity. When the current
 * activity is already MainActivity, it switches sections in place. Otherwise it starts
 * MainActivity, marking the intent when the request did not come from the main screen. The two
 * store-related methods retry through a chooser if the first start throws.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.presentation.router

import android.content.Intent
import android.net.Uri

import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.PromoCodeSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.aboutVentra.AboutVentraActivity
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkRouter
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.VacancyCardActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.ProjectActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity
import com.seldevex.dap.mobile.feature.questions.QuestionsActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState

import timber.log.Timber

class LinkRouter(
    private val activity: BaseActivity,
) : ILinkRouter {

    /**
     * Prefers the launch intent of the installed package named in the call.
     * getLaunchIntentForPackage returns null when no such launchable package exists, and then a
     * store page view for the same package is built instead. NEW_TASK is added to whichever intent
     * was chosen.
     */
    override fun openMyTax() {
        var intent = activity.packageManager.getLaunchIntentForPackage("com.gnivts.selfemployed")
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.gnivts.selfemployed")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // startActivity throws when nothing resolves the intent, for example no app handling the
        // market scheme. The error is logged and the same intent is retried wrapped in a chooser
        // with an empty title. A throw from the retry is not caught and reaches the caller.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
            activity.startActivity(Intent.createChooser(intent, ""))
        }
    }

    override fun routAppReview() {
        val uri = Uri.parse(String.format("%s?id=%s", "market://details", activity.packageName))
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        try {
            activity.startActivity(goToMarket)
        } catch (e: Exception) {
            Timber.e(e)
            activity.startActivity(Intent.createChooser(goToMarket, ""))
        }
    }

    /**
     * The bottom-nav methods differ only in the MainActivity intent they build. The launch itself,
     * and how fromMain changes it, is decided in startMainActivity.
     */
    override fun openProfileBottomNav(fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, section = MainSectionType.Profile)
        startMainActivity(intent, fromMain)
    }
    override fun openWalletProfileBottomNav(fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, section = MainSectionType.ProfileWallet)
        startMainActivity(intent, fromMain)
    }
    override fun openFavoritesBottomNav(fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, section = MainSectionType.Favorite)
        startMainActivity(intent, fromMain)
    }
    override fun openFiltersBottomNav(fromMain: Boolean) {
        val intent = MainActivity.newFiltersDeeplinkIntent(activity)
        startMainActivity(intent, fromMain)
    }

    /**
     * The user is carried in the intent only for the ProfileEditPush section.
     */
    override fun openProfileEditBottomNav(user: UserData, fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, MainSectionType.ProfileEditPush, user = user)
        startMainActivity(intent, fromMain)
    }

    /**
     * finish() removes the current screen after starting onboarding, so Back does not return to
     * it.
     */
    override fun routOnboardingUnregister(stepType: OnboardingStepType, userRole: UserRole, phone: String) {
        activity.startActivity(OnboardingActivity.newIntent(activity, stepType, userRole, phone))
        activity.finish()
    }

    /**
     * Starts OffersCommonActivity directly with the Main filter view rather than going through
     * startMainActivity, so there is no fromMain handling here.
     */
    override fun routTasks() {
        activity.startActivity(OffersCommonActivity.newIntent(activity, viewType = FiltersViewType.Main))
    }

    override fun routCatalog(fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, MainSectionType.Catalog)
        startMainActivity(intent, fromMain)
    }
    /**
     * Uses a dedicated catalog factory instead of newIntent with MainSectionType.Catalog as
     * routCatalog does.
     */
    override fun routCatalogPermanent(fromMain: Boolean) {
        val intent = MainActivity.newCatalogIntent(activity)
        startMainActivity(intent, fromMain)
    }

    override fun openClientTask(id: Int) {
        // Only id is filled in on the request item. The screen is told it came from a
        // deeplink.
        activity.startActivity(ActivityRequestsItem.newIntent(activity, VacancyRequestItem(id = id), fromDeeplink = true))
    }

    /**
     * changeMode = true opens the vacancy editor on the existing id rather than a blank new one.
     */
    override fun openClientEditTask(id: Int) {
        activity.startActivity(NewVacancyActivity.newIntent(activity, id, changeMode = true, fromDeeplink = true))
    }

    override fun openClientTaskList(projectId: Int, isCompleted: Boolean) {
        activity.startActivity(ClientTaskListActivity.newIntent(activity, projectId, isCompleted, true))
    }

    override fun routReferralLink() {
        activity.startActivity(PromoCodeActivity.newIntent(activity, PromoCodeSectionType.PromoCode))
    }

    override fun routReferralBonuses() {
        activity.startActivity(PromoCodeActivity.newIntent(activity, PromoCodeSectionType.ReferralFriends))
    }

    override fun openPassportCard() {
        activity.startActivity(PassportDataActivity.newIntent(activity))
    }

    override fun openPassportUpload() {
        activity.startActivity(PassportPhotoStartScreenActivity.newIntent(activity))
    }

    override fun openPayments(user: UserData) {
        activity.startActivity(PaymentsActivity.newIntent(activity, PaymentsStatus.Approval, currentUser = user))
    }

    override fun routAboutVentra() {
        val intent = AboutVentraActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun openPermanentVacancies(link: String) {
        // The title is passed empty. isPermanent switches the browser into its permanent-vacancies mode.
        val intent = BrowserActivity.newIntent(activity, link, "", isPermanent = true)
        activity.startActivity(intent)
    }

    override fun openCampaigns(link: String) {
        val intent = BrowserActivity.newIntent(activity, link, "")
        activity.startActivity(intent)
    }

    override fun routMarketplaceVacancy(id: Int, source: OfferSourceType) {
        val intent = OfferCardActivity.newIntent(activity, id, source)
        activity.startActivity(intent)
    }

    override fun routVacancy(vacancyId: Int) {
        val intent = VacancyCardActivity.newIntent(activity, vacancyId)
        activity.startActivity(intent)
    }

    override fun routMarketplaceActivity(id: Int) {
        activity.startActivity(TaskCardActivity.newIntent(activity, id))
    }

    override fun routCategories() {
        activity.startActivity(SelectCategoryActivity.newIntent(activity))
    }

    /**
     * Only a positive id opens a single document, passing 0 in the first slot and the id in the
     * second. For example, 5 opens the info screen for document 5, while 0 or any negative value
     * falls back to the document list.
     */
    override fun routDocument(documentId: Int) {
        if (documentId > 0) {
            activity.startActivity(PhotoDocumentInfoActivity.newIntent(activity, 0, documentId))
        } else {
            activity.startActivity(ProfileDocumentListActivity.newIntent(activity))
        }
    }

    /**
     * Unlike routDocument, no range check is made, and the template id goes into the same slot
     * that routDocument uses for the document id.
     */
    override fun routProfileDocument(templateId: Int) {
        activity.startActivity(PhotoDocumentInfoActivity.newIntent(activity, 0, templateId))
    }

    override fun routLink(link: AppLink) {
        activity.openLink(link)
    }

    override fun routBrowser(link: String) {
        activity.openBrowser(link)
    }

    /**
     * Every call shows a new dialog instance under the fixed tag "TutorialDialog". Repeated calls
     * can therefore stack dialogs.
     */
    override fun routTutorial(item: TutorialsData) {
        TutorialDialog.newInstance(item).show(activity.supportFragmentManager, "TutorialDialog")
    }

    /**
     * Two edit routes exist. This one goes to the wizard ProjectActivity with changeMode and
     * fromDeeplink flags, while routProjectCreateEdit uses ProjectCreateActivity with the
     * EditDeeplink state.
     */
    override fun routProjectWizardEdit(id: Int) {
        activity.startActivity(ProjectActivity.newIntent(activity, id, changeMode = true, fromDeeplink = true))
    }

    override fun routProjectCreateEdit(id: Int) {
        activity.startActivity(ProjectCreateActivity.newIntent(activity, id, ProjectState.EditDeeplink))
    }

    /**
     * ActivityMainPersonal receives a fixed deeplink string and handles project creation itself,
     * instead of this router opening a creation screen.
     */
    override fun routCreateProject() {
        val intent = ActivityMainPersonal.newDeeplinkIntent(activity, "ventrago://demand/create-project")
        activity.startActivity(intent)
    }

    override fun routProjectWizardInformation(id: Int) {
        activity.startActivity(ProjectInformationActivity.newIntent(activity, id, true))
    }

    /**
     * Mirrors routProjectCreateEdit but with the ViewDeeplink state, so the same screen opens for
     * viewing.
     */
    override fun routProjectCreateInformation(id: Int) {
        activity.startActivity(ProjectCreateActivity.newIntent(activity, id, ProjectState.ViewDeeplink))
    }

    override fun routSupport() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    /**
     * The filtered list is a fragment shown as a dialog over the current activity, not a separate
     * activity. The source link travels with the filters.
     */
    override fun routFilteredMarketplace(filters: OffersFilteredFilterData, link: String, offerState: OfferItemState) {
        MarketplaceListFilteredFragment.newInstance(filters, link, offerState = offerState)
            .show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }

    /**
     * Unlike routOnboardingUnregister, the step and role are fixed to Category and EXECUTOR, and
     * the current activity is left running.
     */
    override fun routRegister(phone: String) {
        activity.startActivity(OnboardingActivity.newIntent(activity, OnboardingStepType.Category, UserRole.EXECUTOR, phone))
    }

    override fun routProfileFiscal(codeInn: String) {
        activity.startActivity(ProfileFiscalActivity.newIntent(activity, codeInn))
    }

    /**
     * Opens the Profile section with the error string as the third factory argument, letting the
     * profile screen receive it through the intent.
     */
    override fun routProfileFiscalError(error: String, fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, MainSectionType.Profile, error)
        startMainActivity(intent, fromMain)
    }

    override fun routFaq(role: UserRole) {
        activity.startActivity(QuestionsActivity.newIntent(activity, role))
    }
    override fun routStory(storyItem: StoryItem) {
        StoryPlayerDialog.newInstance(storyItem).show(activity.supportFragmentManager, "StoryPlayerDialog")
    }

    /**
     * Both action routes use newActionIntent. Only the detail route supplies an actionId, so the
     * list route relies on the factory's default.
     */
    override fun routAction(id: String, fromMain: Boolean) {
        val intent = MainActivity.newActionIntent(activity, MainSectionType.ProfileActionDetail, actionId = id)
        startMainActivity(intent, fromMain)
    }

    override fun routActions(fromMain: Boolean) {
        val intent = MainActivity.newActionIntent(activity, MainSectionType.ProfileActions)
        startMainActivity(intent, fromMain)
    }

    override fun routActiveTasks(fromMain: Boolean) {
        val intent = MainActivity.newIntent(activity, MainSectionType.Tasks)
        startMainActivity(intent, fromMain)
    }

    /**
     * When the current activity is already MainActivity, the intent is only handed to
     * navigateToSectionFromIntent and no new activity starts. In that case fromMain is ignored and
     * no extras are added.
     */
    private fun startMainActivity(intent: Intent, fromMain: Boolean) {
        val sourceActivity = activity

        if (sourceActivity is MainActivity) {
            sourceActivity.navigateToSectionFromIntent(intent)
            return
        }

        // Outside MainActivity with fromMain = false, the intent is changed before launch. Any
        // flags set by the factory are dropped, and both boolean extras are set to true. With
        // fromMain = true the factory's intent is started unchanged.
        if (!fromMain) {
            // Assigning flags replaces the whole flag set, so every flag the newIntent factory
            // added is lost, not just selected ones.
            intent.flags = 0
            intent.putExtra(EXTRA_OPENED_FROM_LINK_INTERACTOR, true)
            intent.putExtra(EXTRA_FINISH_ON_BACK, true)
        }
        sourceActivity.startActivity(intent)
    }

    /**
     * Key names for the two extras written by startMainActivity. They are private, so only this
     * class writes them under these names.
     */
    companion object {
        private const val EXTRA_OPENED_FROM_LINK_INTERACTOR = "openedFromLinkInteractor"
        private const val EXTRA_FINISH_ON_BACK = "finishOnBack"
    }
}
