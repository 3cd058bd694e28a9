/*
 * Holds composable lambdas for the profile screen: one with empty content and one that draws
 * ProfileScreen with fixed sample content. The sample lambda builds a title item, one status
 * banner, one referral banner, four groups of menu entries and a rating sheet. It loads them into
 * a new ProfileScreenViewModel through a set series of setter and update calls, then passes that
 * view model to ProfileScreen. Every ProfileScreen callback is a lambda that does nothing, so taps
 * on the screen have no effect. The two lambdas share no state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui

import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.ProfileScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel.ProfileScreenViewModel
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroup
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

/**
 * Each member is a val, so each lambda object is created once when the object is first used and
 * then reused. The sample lambda still builds a new view model and new lists each time its body
 * runs, because they are created inside the body.
 */
object `ComposableSingletons$ProfileScreenKt` {

    // Empty composable content
    internal val `lambda$-206116318`: @Composable () -> Unit = { }

    // Profile screen filled with sample data and no-op callbacks
    private val `lambda$-1230061444`: @Composable () -> Unit = {
        val data = ProfileScreenViewModelItem("Профиль")
        val banners = listOf(
            StatusBannerItem(
                title = "Загрузи паспорт"
            )
        )
        val bannerItems = listOf(
            ProfileBannersItem(
                title = "Приведи друга и получи",
                money = "500 руб.",
                image = R.drawable.ic_image_referral,
                gradient = R.color.color_orange,
                type = ProfileBannersItemType.Referral
            )
        )
        val profileModuleItems = listOf(
            ProfileGroupItem(
                "Сообщения",
                R.drawable.ic_profile_messages,
                ProfileGroupItemType.Messages
            ),
            ProfileGroupItem(
                "Кошелек",
                R.drawable.ic_profile_wallet,
                ProfileGroupItemType.Wallet
            ),
            ProfileGroupItem(
                "Избранное",
                R.drawable.ic_profile_favorite,
                ProfileGroupItemType.Favorite
            ),
            ProfileGroupItem(
                "Мои задания",
                R.drawable.ic_profile_tasks,
                ProfileGroupItemType.Tasks
            ),
            ProfileGroupItem(
                "Акции",
                R.drawable.ic_profile_actions,
                ProfileGroupItemType.Actions
            ),
            ProfileGroupItem(
                "Частые вопросы",
                R.drawable.ic_profile_questions,
                ProfileGroupItemType.Questions
            )
        )
        val profileSystemItems = listOf(
            ProfileGroupItem(
                "Мои данные",
                R.drawable.ic_profile_data,
                ProfileGroupItemType.ProfileInfo
            ),
            ProfileGroupItem(
                "Мои документы",
                R.drawable.ic_profile_documents,
                ProfileGroupItemType.Documents
            ),
            ProfileGroupItem(
                "Данные ФНС",
                R.drawable.ic_profile_fiscal,
                ProfileGroupItemType.Fiscal
            ),
            ProfileGroupItem(
                "Моя банковская карта",
                R.drawable.ic_profile_card,
                ProfileGroupItemType.BankCard
            )
        )
        val profileHelpItems = listOf(
            ProfileGroupItem(
                "Частые вопросы",
                R.drawable.ic_profile_questions,
                ProfileGroupItemType.HelpQuestions
            ),
            ProfileGroupItem(
                "Чат поддержки",
                R.drawable.ic_profile_support_chat,
                ProfileGroupItemType.SupportChat
            ),
            ProfileGroupItem(
                "Служба поддержки",
                R.drawable.ic_profile_support_phone,
                ProfileGroupItemType.SupportPhone
            )
        )
        val profileAppItems = listOf(
            ProfileGroupItem(
                "Оценить приложение",
                R.drawable.ic_profile_rating,
                ProfileGroupItemType.AppRating
            ),
            ProfileGroupItem(
                "Давайте дружить",
                R.drawable.ic_profile_about,
                ProfileGroupItemType.AboutVentra
            ),
            ProfileGroupItem(
                "Реферальная программа",
                R.drawable.ic_profile_referral,
                ProfileGroupItemType.Referral
            ),
            ProfileGroupItem(
                "Постоянная работа",
                R.drawable.ic_profile_permanent,
                ProfileGroupItemType.Permanent
            ),
            ProfileGroupItem(
                "Выйти из аккаунта",
                R.drawable.ic_profile_logout,
                ProfileGroupItemType.Logout
            )
        )
        val tabItems = listOf(
            ProfileGroup(
                "Основное",
                profileModuleItems
            ),
            ProfileGroup(
                "Обо мне",
                profileSystemItems
            ),
            ProfileGroup(
                "Помощь",
                profileHelpItems
            ),
            ProfileGroup(
                "Прочее",
                profileAppItems
            )
        )
        val item = ProfileItem(
            fullName = "ФИО исполнителя",
            phone = "+70000000000",
            rating = "5.0",
            ratingProgress = 0.25F,
            tabItems = tabItems,
            banners = banners,
            bannerItems = bannerItems
        )
        val ratingItem = ProfileSheetItem(
            "Твой рейтинг",
            "5.0",
            5.0F,
            "Информация про оценки. Что это такое, от чего зависит, на что влияет и т п. ",
            "Заработано за все время",
            "12.000 руб.",
            "Вместе с VentraG0!",
            "1 год 5 месяцев",
            "Хорошо"
        )
        val viewModel = ProfileScreenViewModel().apply {
            // Gives the view model the screen-level item first, built only from the title string,
            // before any profile content is added.
            setItem(data)
            // Passes the header data and the rating sheet together. The header's ratingProgress of
            // 0.25F is set apart from its rating text "5.0" and from the sheet's numeric 5.0F. The
            // sample therefore does not tie the progress value to the shown rating. The four tab
            // groups hold 6, 4, 3 and 5 entries. The questions entry appears twice, once in the
            // first group and once in the help group, each with its own item type.
            setProfileInfo(
                item = item,
                ratingItem = ratingItem
            )
            // Sets the message count to 2. The support count set next is 15, a different value, so
            // the sample can show which number feeds which entry.
            updateMessageCount(
                count = 2
            )
            // Counts of more than one digit, such as 15, go through here as given. Nothing in this
            // lambda caps or formats them.
            updateSupportMessageCount(
                count = 15
            )
            // Passes isAttention = true for documents, so the sample shows the documents entry in
            // its attention state.
            updateDocuments(
                isAttention = true
            )
            // Passes task progress of 2 finished out of 5 with Started status. Both counts go to
            // the view model as plain numbers, and nothing here checks that complete stays at or
            // below all.
            updateTask(
                complete = 2,
                all = 5,
                status = ProfileTaskType.Started
            )
        }
        val onAction: () -> Unit = { }
        val loadImage: () -> Unit = { }
        val onClickRating: (ProfileSheetItem) -> Unit = {}
        val openGroupItem: (ProfileGroupItemType) -> Unit = {}
        val callPhone: () -> Unit = { }
        val setDefaultCard: () -> Unit = { }
        val bannerClick: (ProfileBannersItemType) -> Unit = { }
        val selectDate: () -> Unit = { }
        val onPhotoTaken: () -> Unit = { }
        ProfileScreen(
            viewModel = viewModel,
            openDrawer = onAction,
            loadImage = loadImage,
            onClickRating = onClickRating,
            openGroupItem = openGroupItem,
            callPhone = callPhone,
            setDefaultCard = setDefaultCard,
            bannerClick = bannerClick,
            selectDate = selectDate,
            onPhotoTaken = onPhotoTaken
        )
    }
}
