/*
 * Supplies the profile tab's display data: the tab title, the menu groups, the block shown when
 * signed out, the logout dialog, the photo-source action sheet and the labels for the info and
 * main profile screens. Most texts come from a RemoteResource built from a screen type, a key and
 * a local string resource as default. Each getter builds a new RemoteResource on every call, so
 * menu titles are looked up again each time the menu is built. getProfileItems is the main entry
 * point and chooses between the long-tempo layout and the regular, flag-driven layout. The only
 * state is the screen-type fields and the compensation menu item, which is built once when the
 * class is created; because properties initialize in declaration order, screenTypeProfile must
 * stay declared above that item.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profile

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.ProfileScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroup
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem

/**
 * Getters are grouped by the RemoteScreenType they query, and the same key can appear under
 * different screen types, as "ButtonText" does for the signed-out block and the info screen.
 */
class ProfileResource {

    //BOTTOM NAVIGATION
    private val screenTypeBottom = RemoteScreenType.EXECUTOR_BOTTOM_NAVIGATION
    /**
     * Uses the bottom-navigation screen type rather than the profile one, so this title is looked
     * up separately from the profile menu texts; getProfileItem uses it as the screen title.
     */
    private fun getProfileTitle() = RemoteResource(
        screenType = screenTypeBottom,
        key = "ProfileTabText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_title)
    ).value

    //PROFILE
    private val screenTypeProfile = RemoteScreenType.EXECUTOR_PROFILE
    /**
     * Besides naming the first group in both layouts, this value is compared by getProfileItems to
     * find that group again, so the same text must come back on repeated calls.
     */
    private fun getMainGroup() = RemoteResource(
        screenType = screenTypeProfile,
        key = "BasicTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreen_mainTitle)
    ).value

    /**
     * Read only once, when medicalBookCompensationItem is initialized, unlike the other menu
     * titles, which are read each time a menu is built.
     */
    private fun getMedicalBookCompensation() = RemoteResource(
        screenType = screenTypeProfile,
        key = "MedBookCompensationText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_medical_book_compensation)
    ).value

    /**
     * Shared by both layouts as the first entry of the main group.
     */
    private fun getMainMessages() = RemoteResource(
        screenType = screenTypeProfile,
        key = "MessagesText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_messages)
    ).value

    private fun getMainWallet() = RemoteResource(
        screenType = screenTypeProfile,
        key = "WalletText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_wallet)
    ).value

    /**
     * Used only in the regular layout, and only when isBonusesEnabled is true.
     */
    private fun getMainBonuses() = RemoteResource(
        screenType = screenTypeProfile,
        key = "BonusesText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_bonuses)
    ).value

    private fun getMainFavorite() = RemoteResource(
        screenType = screenTypeProfile,
        key = "FavoriteText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_favorite)
    ).value

    private fun getMainTasks() = RemoteResource(
        screenType = screenTypeProfile,
        key = "MyTasksText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_tasks)
    ).value

    /**
     * Appears only in the regular layout, where profileMainItems removes it when referrals are
     * disabled.
     */
    private fun getMainActions() = RemoteResource(
        screenType = screenTypeProfile,
        key = "CampaignsText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_actions)
    ).value

    /**
     * Public, unlike most getters here, and its fallback is a fixed string instead of a string
     * resource, so that fallback does not change with the app locale.
     */
    fun getActionsLink() = RemoteResource(
        screenType = screenTypeProfile,
        key = "CampaignsLink",
        defaultValue = "https://portal.example/campaigns/status/aktivnaya?utm_source=app&utm_medium=referral&utm_campaign=static"
    ).value

    /**
     * Used only by the long-tempo main group, which has this entry in place of the campaigns
     * entry.
     */
    private fun getMainQuestions() = RemoteResource(
        screenType = screenTypeProfile,
        key = "BasicFaqText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_main_questions)
    ).value

    /**
     * Title of the second group; both layouts show the same four entries under it.
     */
    private fun getAboutGroup() = RemoteResource(
        screenType = screenTypeProfile,
        key = "AboutMeTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreen_aboutTitle)
    ).value

    private fun getAboutInfo() = RemoteResource(
        screenType = screenTypeProfile,
        key = "MyDataText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_about_info)
    ).value

    private fun getAboutDocuments() = RemoteResource(
        screenType = screenTypeProfile,
        key = "MyDocsText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_about_documents)
    ).value

    private fun getAboutFiscal() = RemoteResource(
        screenType = screenTypeProfile,
        key = "FnsDataText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_about_fiscal)
    ).value

    private fun getAboutBankCard() = RemoteResource(
        screenType = screenTypeProfile,
        key = "MyCardText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_about_bankCard)
    ).value

    /**
     * Title of the third group; both layouts show the same three support entries under it.
     */
    private fun getHelpGroup() = RemoteResource(
        screenType = screenTypeProfile,
        key = "HelpTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreen_helpTitle)
    ).value

    private fun getHelpQuestions() = RemoteResource(
        screenType = screenTypeProfile,
        key = "HelpFaqText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_help_questions)
    ).value

    private fun getHelpSupportChat() = RemoteResource(
        screenType = screenTypeProfile,
        key = "SupportChatText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_help_supportChat)
    ).value

    private fun getHelpSupportPhone() = RemoteResource(
        screenType = screenTypeProfile,
        key = "SupportCallText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_help_supportPhone)
    ).value

    /**
     * Title of the last group, whose entries depend on the layout and on the referral and
     * vacancy-market flags.
     */
    private fun getOtherGroup() = RemoteResource(
        screenType = screenTypeProfile,
        key = "OtherTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreen_otherTitle)
    ).value

    private fun getOtherRating() = RemoteResource(
        screenType = screenTypeProfile,
        key = "AppEstimationText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_other_rating)
    ).value

    private fun getOtherAbout() = RemoteResource(
        screenType = screenTypeProfile,
        key = "SocialText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_other_about)
    ).value

    private fun getOtherReferral() = RemoteResource(
        screenType = screenTypeProfile,
        key = "RefferalText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_other_referral)
    ).value

    /**
     * The regular layout shows this entry only when the vacancy-market feature is off, while the
     * long-tempo layout always shows it.
     */
    private fun getOtherPermanent() = RemoteResource(
        screenType = screenTypeProfile,
        key = "PermanentVacanciesText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_other_permanent)
    ).value

    /**
     * Logout is the last entry of the last group in every layout and combination of flags.
     */
    private fun getOtherLogout() = RemoteResource(
        screenType = screenTypeProfile,
        key = "LogOutText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_other_logout)
    ).value

    //LONG TEMPO API GROUP
    fun getProfileItems(
        addMedicalBook: Boolean,
        isLongTempo: Boolean,
        isReferralDisabled: Boolean,
        isFeatureVacancyMarketEnabled: Boolean,
        isBonusesEnabled: Boolean
    ): List<ProfileGroup> {
        // The branch ignores part of the input: the long-tempo layout reads only addMedicalBook,
        // and the regular layout reads the other three flags but not addMedicalBook.
        return if (isLongTempo) {
            // profileItemsLongTempo builds new groups on each call, so changing a group's items
            // here does not affect lists returned earlier.
            val items = profileItemsLongTempo()
            // The compensation entry is added only to the long-tempo layout.
            if (addMedicalBook) {
                // first throws if no group has this title; profileItemsLongTempo puts the main
                // group first with exactly this title, so a match is expected as long as
                // getMainGroup returns the same text each time.
                items.first { it.title == getMainGroup() }.let { group ->
                    val mutableItems = group.items.toMutableList()
                    // Index 0 places the compensation entry before Messages; for example, the five
                    // long-tempo main entries become six, starting with the compensation entry.
                    mutableItems.add(0, medicalBookCompensationItem)
                    // Assigns the new list back to the group's items, so ProfileGroup.items must
                    // stay assignable; the group lists built by listOf are read-only and cannot be
                    // changed in place.
                    items.first { it.title == getMainGroup() }.items = mutableItems
                }
            }
            // Returns the same four groups, with the main group's items replaced when the
            // compensation entry was added.
            items
        } else {
            // addMedicalBook is not passed on, so the regular layout never shows the compensation
            // entry.
            profileItems(isReferralDisabled, isFeatureVacancyMarketEnabled, isBonusesEnabled)
        }
    }

    //UNAUTH
    private val screenTypeProfileNoAuth = RemoteScreenType.EXECUTOR_PROFILE_NON_AUTH
    /**
     * The signed-out texts use their own screen type, so keys such as "Title" are separate from
     * the ones under the profile screen type.
     */
    private fun getTitleUnAuth() = RemoteResource(
        screenType = screenTypeProfileNoAuth,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.profileScreen_unAuthTitle)
    ).value

    private fun getTextUnAuth() = RemoteResource(
        screenType = screenTypeProfileNoAuth,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.profileScreen_unAuthText)
    ).value

    private fun getButtonUnAuth() = RemoteResource(
        screenType = screenTypeProfileNoAuth,
        key = "ButtonText",
        defaultValue = ResourcesManager.get(R.string.profileScreen_unAuthButton)
    ).value

    /**
     * Combines the bottom-navigation title with the signed-out block; the block's image is always
     * the local drawable, and only its texts can come from RemoteResource.
     */
    fun getProfileItem(): ProfileScreenViewModelItem = ProfileScreenViewModelItem(
        title = getProfileTitle(),
        unAuthItem = UnAuthBlockItem(
            title = getTitleUnAuth(),
            text = getTextUnAuth(),
            button = getButtonUnAuth(),
            localImage = R.drawable.ic_unauth_profile
        )
    )

    /**
     * Builds the regular layout as four groups in a fixed order. The about and help groups are
     * always the same, while the main and other groups are built by helpers that read the flags.
     */
    private fun profileItems(
        isReferralDisabled: Boolean,
        isFeatureVacancyMarketEnabled: Boolean,
        isBonusesEnabled: Boolean
    ): List<ProfileGroup> = listOf(
        ProfileGroup(
            title = getMainGroup(),
            items = profileMainItems(isReferralDisabled, isBonusesEnabled)
        ),
        ProfileGroup(
            title = getAboutGroup(),
            items = listOf(
                ProfileGroupItem(
                    title = getAboutInfo(),
                    image = R.drawable.ic_profile_data,
                    type = ProfileGroupItemType.ProfileInfo
                ),
                ProfileGroupItem(
                    title = getAboutDocuments(),
                    image = R.drawable.ic_profile_documents,
                    type = ProfileGroupItemType.Documents
                ),
                ProfileGroupItem(
                    title = getAboutFiscal(),
                    image = R.drawable.ic_profile_fiscal,
                    type = ProfileGroupItemType.Fiscal
                ),
                ProfileGroupItem(
                    title = getAboutBankCard(),
                    image = R.drawable.ic_profile_card,
                    type = ProfileGroupItemType.BankCard
                )
            )
        ),
        ProfileGroup(
            title = getHelpGroup(),
            items = listOf(
                ProfileGroupItem(
                    title = getHelpQuestions(),
                    image = R.drawable.ic_profile_questions,
                    type = ProfileGroupItemType.HelpQuestions
                ),
                ProfileGroupItem(
                    title = getHelpSupportChat(),
                    image = R.drawable.ic_profile_support_chat,
                    type = ProfileGroupItemType.SupportChat
                ),
                ProfileGroupItem(
                    title = getHelpSupportPhone(),
                    image = R.drawable.ic_profile_support_phone,
                    type = ProfileGroupItemType.SupportPhone
                )
            )
        ),
        ProfileGroup(
            title = getOtherGroup(),
            items = profileOtherItems(isReferralDisabled, isFeatureVacancyMarketEnabled)
        )
    )

    /**
     * Returns a mutable list so the flag handling in apply can change it in place; the base order
     * is Messages, Wallet, Favorite, Tasks, Actions.
     */
    private fun profileMainItems(isReferralDisabled: Boolean, isBonusesEnabled: Boolean) = mutableListOf(
        ProfileGroupItem(
            title = getMainMessages(),
            image = R.drawable.ic_profile_messages,
            type = ProfileGroupItemType.Messages
        ),
        ProfileGroupItem(
            title = getMainWallet(),
            image = R.drawable.ic_profile_wallet,
            type = ProfileGroupItemType.Wallet
        ),
        ProfileGroupItem(
            title = getMainFavorite(),
            image = R.drawable.ic_profile_favorite,
            type = ProfileGroupItemType.Favorite
        ),
        ProfileGroupItem(
            title = getMainTasks(),
            image = R.drawable.ic_profile_tasks,
            type = ProfileGroupItemType.Tasks
        ),
        ProfileGroupItem(
            title = getMainActions(),
            image = R.drawable.ic_profile_actions,
            type = ProfileGroupItemType.Actions
        )
    ).apply {
        // Actions is the last entry, so removing it does not shift the entries that come before
        // the bonuses insertion point.
        if (isReferralDisabled) removeIf { it.type == ProfileGroupItemType.Actions }
        // Inserting at index 2 puts Bonuses after Wallet. With both flags false the order stays
        // Messages, Wallet, Favorite, Tasks, Actions. With bonuses enabled it becomes Messages,
        // Wallet, Bonuses, Favorite, Tasks, Actions, and with referrals also disabled it becomes
        // Messages, Wallet, Bonuses, Favorite, Tasks.
        if (isBonusesEnabled) {
            // Index 2 is valid because at least four entries remain after the removal.
            add(
                2,
                ProfileGroupItem(
                    title = getMainBonuses(),
                    image = R.drawable.ic_bonuses_menu,
                    type = ProfileGroupItemType.Bonuses
                )
            )
        }
    }

    /**
     * The two branches differ only in the Permanent entry; referral filtering is then applied to
     * whichever list was built.
     */
    private fun profileOtherItems(
        isReferralDisabled: Boolean,
        isFeatureVacancyMarketEnabled: Boolean
    ) = if (isFeatureVacancyMarketEnabled) {
        // With the vacancy-market feature on there are four entries, and Permanent is left out.
        mutableListOf(
            ProfileGroupItem(
                title = getOtherRating(),
                image = R.drawable.ic_profile_rating,
                type = ProfileGroupItemType.AppRating
            ),
            ProfileGroupItem(
                title = getOtherAbout(),
                image = R.drawable.ic_profile_about,
                type = ProfileGroupItemType.AboutVentra
            ),
            ProfileGroupItem(
                title = getOtherReferral(),
                image = R.drawable.ic_profile_referral,
                type = ProfileGroupItemType.Referral
            ),
            ProfileGroupItem(
                title = getOtherLogout(),
                image = R.drawable.ic_profile_logout,
                type = ProfileGroupItemType.Logout
            )
        )
    } else {
        // With the feature off there are five entries, and Permanent comes just before Logout.
        mutableListOf(
            ProfileGroupItem(
                title = getOtherRating(),
                image = R.drawable.ic_profile_rating,
                type = ProfileGroupItemType.AppRating
            ),
            ProfileGroupItem(
                title = getOtherAbout(),
                image = R.drawable.ic_profile_about,
                type = ProfileGroupItemType.AboutVentra
            ),
            ProfileGroupItem(
                title = getOtherReferral(),
                image = R.drawable.ic_profile_referral,
                type = ProfileGroupItemType.Referral
            ),
            ProfileGroupItem(
                title = getOtherPermanent(),
                image = R.drawable.ic_profile_permanent,
                type = ProfileGroupItemType.Permanent
            ),
            ProfileGroupItem(
                title = getOtherLogout(),
                image = R.drawable.ic_profile_logout,
                type = ProfileGroupItemType.Logout
            ),
        )
    }.apply {
        // For example, with the feature on and referrals disabled, the group shrinks to AppRating,
        // AboutVentra and Logout.
        if (isReferralDisabled) removeIf { it.type == ProfileGroupItemType.Referral }
    }

    /**
     * Builds the long-tempo layout. It has no flags: the main group has Questions where the
     * regular layout has Actions and never shows Bonuses, and the other group has only Permanent
     * and Logout. Items are passed by position, in the order title, image, type.
     */
    private fun profileItemsLongTempo() = listOf(
        ProfileGroup(
            title = getMainGroup(),
            items = listOf(
                ProfileGroupItem(
                    getMainMessages(),
                    R.drawable.ic_profile_messages,
                    ProfileGroupItemType.Messages
                ),
                ProfileGroupItem(
                    getMainWallet(),
                    R.drawable.ic_profile_wallet,
                    ProfileGroupItemType.Wallet
                ),
                ProfileGroupItem(
                    getMainFavorite(),
                    R.drawable.ic_profile_favorite,
                    ProfileGroupItemType.Favorite
                ),
                ProfileGroupItem(
                    getMainTasks(),
                    R.drawable.ic_profile_tasks,
                    ProfileGroupItemType.Tasks
                ),
                ProfileGroupItem(
                    getMainQuestions(),
                    R.drawable.ic_profile_questions,
                    ProfileGroupItemType.Questions
                )
            )
        ),
        ProfileGroup(
            title = getAboutGroup(),
            items = listOf(
                ProfileGroupItem(
                    getAboutInfo(),
                    R.drawable.ic_profile_data,
                    ProfileGroupItemType.ProfileInfo
                ),
                ProfileGroupItem(
                    getAboutDocuments(),
                    R.drawable.ic_profile_documents,
                    ProfileGroupItemType.Documents
                ),
                ProfileGroupItem(
                    getAboutFiscal(),
                    R.drawable.ic_profile_fiscal,
                    ProfileGroupItemType.Fiscal
                ),
                ProfileGroupItem(
                    getAboutBankCard(),
                    R.drawable.ic_profile_card,
                    ProfileGroupItemType.BankCard
                )
            )
        ),
        ProfileGroup(
            title = getHelpGroup(),
            items = listOf(
                ProfileGroupItem(
                    getHelpQuestions(),
                    R.drawable.ic_profile_questions,
                    ProfileGroupItemType.HelpQuestions
                ),
                ProfileGroupItem(
                    getHelpSupportChat(),
                    R.drawable.ic_profile_support_chat,
                    ProfileGroupItemType.SupportChat
                ),
                ProfileGroupItem(
                    getHelpSupportPhone(),
                    R.drawable.ic_profile_support_phone,
                    ProfileGroupItemType.SupportPhone
                )
            )
        ),
        ProfileGroup(
            title = getOtherGroup(),
            items = listOf(
                ProfileGroupItem(
                    getOtherPermanent(),
                    R.drawable.ic_profile_permanent,
                    ProfileGroupItemType.Permanent
                ),
                ProfileGroupItem(
                    getOtherLogout(),
                    R.drawable.ic_profile_logout,
                    ProfileGroupItemType.Logout
                )
            )
        )
    )

    // LONG TEMPO COMPENSATION

    private val medicalBookCompensationItem = ProfileGroupItem(
        title = getMedicalBookCompensation(),
        image = R.drawable.ic_medbook_compensation,
        type = ProfileGroupItemType.MedbookCompensation
    )

    // LOGOUT DIALOG
    private fun getLogoutTitle() = ResourcesManager.get(R.string.profileScreen_logout_title)

    /**
     * The logout dialog texts come only from local string resources, with no RemoteResource
     * lookup.
     */
    private fun getLogoutText() = ResourcesManager.get(R.string.profileScreen_logout_text)

    private fun getLogoutYes() = ResourcesManager.get(R.string.profileScreen_logout_yes)

    private fun getLogoutNo() = ResourcesManager.get(R.string.profileScreen_logout_no)

    /**
     * DialogType.Logout tags the dialog so the code that handles the answer can tell it apart from
     * other dialogs.
     */
    fun getLogoutDialog(): DialogItem = DialogItem(
        title = getLogoutTitle(),
        text = getLogoutText(),
        positive = getLogoutYes(),
        negative = getLogoutNo(),
        type = DialogType.Logout
    )

    // CALL CANCEL
    fun getCallCancel() = ResourcesManager.get(R.string.profileScreen_call_cancel)

    // IMAGE DIALOG
    private fun getTitleImage() = ResourcesManager.get(R.string.profileScreen_image_title)

    /**
     * Label of the first action-sheet row, the camera option.
     */
    private fun getPhotoButtonImage() =
        ResourcesManager.get(R.string.profileScreen_image_photoButton)

    /**
     * Label of the second action-sheet row, the gallery option.
     */
    private fun getGalleryButtonImage() =
        ResourcesManager.get(R.string.profileScreen_image_galleryButton)

    /**
     * Builds a two-row sheet where ids 1 and 2 and the row types ProfileCamera and ProfileGallery
     * identify the chosen source; the rows appear in the listed order, camera first.
     */
    fun getImageDialog(): ActionSheetItem = ActionSheetItem(
        title = getTitleImage(),
        items = listOf(
            RowsItem(
                id = 1,
                text = getPhotoButtonImage(),
                localIcon = R.drawable.ic_camera_barney,
                type = RowsItemType.ProfileCamera
            ),
            RowsItem(
                id = 2,
                text = getGalleryButtonImage(),
                localIcon = R.drawable.ic_gallery,
                type = RowsItemType.ProfileGallery
            )
        )
    )

    // INFO
    private val screenTypeProfileInfo = RemoteScreenType.EXECUTOR_PROFILE_INFO
    /**
     * The info-screen getters are public and all use screenTypeProfileInfo, so their keys are
     * looked up only under that screen type.
     */
    fun getInfoRatingTitle() = RemoteResource(
        screenType = screenTypeProfileInfo,
        key = "RatingTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreenInfo_ratingTitle)
    ).value

    /**
     * Body text paired with getInfoRatingTitle, looked up under the key "RatingText".
     */
    fun getInfoRatingText() = RemoteResource(
        screenType = screenTypeProfileInfo,
        key = "RatingText",
        defaultValue = ResourcesManager.get(R.string.profileScreenInfo_ratingInfo)
    ).value

    /**
     * Label for the sum block on the info screen, looked up under the key "MoneyTitle".
     */
    fun getInfoSumTitle() = RemoteResource(
        screenType = screenTypeProfileInfo,
        key = "MoneyTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreenInfo_sumTitle)
    ).value

    /**
     * Label for the duration block on the info screen, looked up under the key "TogetherTitle".
     */
    fun getInfoDurationTitle() = RemoteResource(
        screenType = screenTypeProfileInfo,
        key = "TogetherTitle",
        defaultValue = ResourcesManager.get(R.string.profileScreenInfo_durationTitle)
    ).value

    /**
     * Shares the key "ButtonText" with getButtonUnAuth, but the different screen type keeps the
     * two lookups separate.
     */
    fun getInfoButton() = RemoteResource(
        screenType = screenTypeProfileInfo,
        key = "ButtonText",
        defaultValue = ResourcesManager.get(R.string.profileScreenInfo_button)
    ).value

    //MAIN
    private val screenType = RemoteScreenType.PROFILE_MAIN
    private val screenTypeDelete = RemoteScreenType.PROFILE_MAIN_SCREEN

    /**
     * Uses the PROFILE_MAIN screen type declared just above, which differs from the
     * EXECUTOR_PROFILE type used by the menu texts.
     */
    fun getNoFiscalNumberSnackbar() = RemoteResource(
        screenType = screenType,
        key = "NoFiscalNumberSnackbar",
        defaultValue = ResourcesManager.get(R.string.profile_main_noFiscalNumberSnackbar)
    ).value

    companion object
}
