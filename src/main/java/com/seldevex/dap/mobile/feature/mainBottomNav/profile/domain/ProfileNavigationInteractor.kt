/*
 * Turns profile-screen actions into navigation calls on IProfileRouter, usually sending an
 * analytics event first. goToItem and goToBanner dispatch on the tapped item or banner type. Most
 * branches call sendEvent and then one router method, while some first read StorageManager for a
 * link or tax code and skip navigation when it is missing. Two feature toggles, re-read on every
 * use, choose between alternative destinations for actions and bank cards. Domain models are
 * converted with MapToView before they reach the router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider.ProfileStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureActions
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType
import timber.log.Timber
import javax.inject.Inject

/**
 * Holds no mutable state of its own; each decision reads toggles or storage at the moment of the
 * call, so results follow their current values.
 */
class ProfileNavigationInteractor @Inject constructor(
    private val router: IProfileRouter,
    private val storageManager: StorageManager,
    private val stringProvider: ProfileStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IProfileNavigationInteractor {

    /**
     * A computed getter rather than a stored value, so each tap checks the toggle's current state;
     * when on, the native actions screen is chosen over the web view.
     */
    private val isFeatureActionsEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureActions)

    /**
     * Also re-read per call; when on, bank-card taps go to the wallet card screens instead of the
     * other card screens.
     */
    private val isAsyncFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)

    /**
     * The router receives a view model that MapToView produces from the domain user, not the
     * UserData itself.
     */
    override fun goToProfileEdit(user: UserData, hostController: NavHostController) {
        router.routProfileEdit(mapToView.mapItem(user), hostController)
    }

    override fun goToNotSelfEmployment() {
        router.routNotSelfEmployment()
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goToPassport(result: ActivityResultLauncher<Intent>) {
        router.routPassport(result)
    }

    override fun goToMakeCall(phone: String) {
        router.routMakeCall(phone)
    }

    override fun goToStart() {
        router.routToStart()
    }

    override fun goToCamera(result: ActivityResultLauncher<Intent>) {
        router.routCamera(result)
    }

    override fun goToGallery(result: ActivityResultLauncher<Intent>) {
        router.routGallery(result)
    }

    override fun goToTask(id: Int, result: ActivityResultLauncher<Intent>) {
        router.routTask(id, result)
    }

    /**
     * Tutorial data goes through the same MapToView conversion before routing.
     */
    override fun goToTutorial(item: TutorialsData, hostController: NavHostController) {
        router.routTutorial(mapToView.mapItem(item), hostController)
    }

    /**
     * Both the event and the destination follow from type. cardData is read only for BankCard and
     * user only for ProfileInfo, while params are passed unchanged to analytics.
     */
    override fun goToItem(
        hostController: NavHostController,
        type: ProfileGroupItemType,
        cardData: CardData?,
        user: UserData,
        params: Map<String, String>
    ) {
        when (type) {
            // These two types only write a debug log here; no event is sent and no navigation
            // happens.
            ProfileGroupItemType.Logout, ProfileGroupItemType.SupportPhone -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }

            ProfileGroupItemType.MedbookCompensation -> {
                sendEvent(EventType.MedBookClick, params)
                router.routMeedbook()
            }

            ProfileGroupItemType.Messages -> {
                sendEvent(EventType.MessagesClick, params)
                router.routMessages(hostController)
            }

            ProfileGroupItemType.Wallet -> {
                sendEvent(EventType.WalletClick, params)
                router.routWalletProfile(hostController)
            }

            ProfileGroupItemType.Favorite -> {
                sendEvent(EventType.FavoriteClick, params)
                router.routFavorite(hostController)
            }

            ProfileGroupItemType.Tasks -> {
                sendEvent(EventType.MyTasksClick, params)
                router.routTasks(hostController)
            }

            ProfileGroupItemType.Actions -> {
                sendEvent(EventType.CampaignsClick, params)
                // With the toggle off, MapToView turns the actions link from the string provider
                // into a URL, which opens in a web view.
                if (isFeatureActionsEnabled) {
                    router.routActions(hostController)
                } else {
                    router.routActionsWebView(
                        link = mapToView.mapUrl(stringProvider.actionsLink())!!,
                        hostController
                    )
                }
            }

            // Questions and HelpQuestions open the same help screen with the executor role and
            // differ only in their analytics event.
            ProfileGroupItemType.Questions -> {
                sendEvent(EventType.BasicFaqClick, params)
                router.routHelp(
                    role = UserRole.EXECUTOR,
                    hostController
                )
            }

            ProfileGroupItemType.HelpQuestions -> {
                sendEvent(EventType.HelpFaqClick, params)
                router.routHelp(
                    role = UserRole.EXECUTOR, hostController
                )
            }

            ProfileGroupItemType.Documents -> {
                sendEvent(EventType.MyDocsClick, params)
                router.routProfileDocuments(hostController)
            }

            // The event is sent before the card branch is chosen, whether or not a card exists.
            ProfileGroupItemType.BankCard -> {
                sendEvent(EventType.MyCardClick, params)
                goToBankCard(cardData, hostController)
            }

            ProfileGroupItemType.SupportChat -> {
                sendEvent(EventType.SupportChatClick, params)
                router.routSupport(hostController)
            }

            ProfileGroupItemType.AppRating -> {
                sendEvent(EventType.AppEstimationClick, params)
                router.routAppReview()
            }

            ProfileGroupItemType.AboutVentra -> {
                sendEvent(EventType.SocialClick, params)
                router.routAboutVentra(hostController)
            }

            ProfileGroupItemType.Referral -> {
                sendEvent(EventType.ReferralClick, params)
                router.routPromoCode(hostController)
            }

            ProfileGroupItemType.ProfileInfo -> {
                sendEvent(EventType.MyDataClick, params)
                router.routProfileEdit(mapToView.mapItem(user), hostController)
            }

            ProfileGroupItemType.Permanent -> {
                sendEvent(EventType.PermanentVacanciesClick, params)
                // The event is already recorded even if the stored link is empty, in which case
                // nothing is opened.
                val link = storageManager.getPermanentVacanciesLink()
                if (link.isNotEmpty()) {
                    router.routPermanentVacancies(mapToView.mapUrl(link)!!, hostController)
                }
            }

            ProfileGroupItemType.Fiscal -> {
                sendEvent(EventType.FNSDataClick, params)
                // The tax code comes from stored user data, not from the user argument; if it is
                // null or empty, navigation is skipped after the event is sent.
                val inn = storageManager.getUserData().codeInn
                if (!inn.isNullOrEmpty()) {
                    router.routFNSInformation(inn, hostController)
                }
            }

            ProfileGroupItemType.Bonuses -> {
                // Unlike the other items, this one reports a Tap under the personal bonus screen
                // type instead of going through sendEvent.
                analytics.uiEvent(RemoteScreenType.PERSONAL_BONUS_PROFILE, EventType.Tap, params)
                router.routBonuses(hostController)
            }
        }
    }

    override fun goToBanner(
        type: ProfileBannersItemType,
        hostController: NavHostController,
        params: Map<String, String>
    ) {
        // Both referral banners share one event and one destination; Medical opens the medbook
        // without an event, and Empty only logs.
        when (type) {
            ProfileBannersItemType.Referral,
            ProfileBannersItemType.ReferralBonus -> {
                sendEvent(EventType.RefBannerClick, params)
                router.routPromoCode(hostController)
            }

            ProfileBannersItemType.Medical -> {
                router.routMeedbook()
            }

            ProfileBannersItemType.Empty -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    /**
     * Uses the stored phone. A non-empty value goes to the offer screen with that phone, while an
     * empty one routes to registration and then ends the session, in that order.
     */
    override fun goToRegistration() {
        val userData = storageManager.getUserData()
        if (userData.phone.isNotEmpty()) {
            router.routOfferta(userData.phone)
        } else {
            router.routRegistration()
            userSessionInteractor.logout()
        }
    }

    private fun goToBankCard(card: CardData?, hostController: NavHostController) {
        // With no card, the empty-card screen opens, in its wallet or other variant as chosen by
        // the async toggle.
        if (card == null) {
            if (isAsyncFeature) {
                router.routWalletEmptyCard(hostController)
            } else {
                router.routEmptyCard(hostController)
            }
        } else {
            // Only the last four characters of the card number are shown. For example,
            // "1234567812345678" gives "5678", a shorter "12" stays "12", and null becomes an
            // empty string before formatting.
            val lastNumber = stringProvider.cardNumber(card.openCardNumber.orEmpty().takeLast(4))
            val date = stringProvider.dateCardFormat()
            val cardItem = CardViewItem(card, date, lastNumber)
            val item = mapToView.mapItem(cardItem)
            // The wallet route takes the card mapped by mapCard and then mapItem; the other route
            // takes the CardViewItem built above from the date format and the masked number.
            if (isAsyncFeature) {
                router.routWalletCard(hostController, mapToView.mapItem(mapToView.mapCard(card)))
            } else {
                router.routCard(hostController, item)
            }
        }
    }

    /**
     * Attributes each event to the executor profile screen type; params pass through unchanged.
     */
    private fun sendEvent(evenType: EventType, params: Map<String, String>) {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_PROFILE, evenType, params)
    }
}
