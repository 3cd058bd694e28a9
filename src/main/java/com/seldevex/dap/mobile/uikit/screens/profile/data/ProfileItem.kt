package com.seldevex.dap.mobile.uikit.screens.profile.data

import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem

/**
 * Every field has a default, so ProfileItem() is an empty profile with no groups or banners.
 * Equality also compares nested groups, whose items can be reassigned.
 */
data class ProfileItem(
    /**
     * Имя
     */
    val name: String = "",

    /**
     * Телефон
     */
    val phone: String = "",

    /**
     * Рейтинг
     */
    val rating: String = "",

    /**
     * Количество рейтинга
     */
    val ratingCount: Float = 0f,

    /**
     * Фото
     */
    val image: String = "",

    /**
     * Список возможных действий пользователя
     */
    val items: List<ProfileGroup> = listOf(),

    /**
     * Статусы которые могут быть выставлены в профиле для доктора
     */
    val statusBanners: List<StatusBannerItem> = listOf(),

    /**
     * Баннеры в конце списка
     */
    val banners: List<ProfileBannersItem> = listOf(),
)
