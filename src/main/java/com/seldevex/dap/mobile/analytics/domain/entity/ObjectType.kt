/*
 * Tags for analytics objects such as banners and buttons; some tags are readable Russian
 * descriptions rather than identifiers.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class ObjectType(val tag: String) {
        Undefined(""),
        Banner("banner"),
        BannerMain("bannerMain"),
        BannerMainDescription("Основной баннер"),
        BannerName("customerSurvey"),
        BannerDescription("Опрос клиентов"),
        Button("button"),
        ButtonCloseBannerMain("buttonCloseBannerMain"),
        ButtonCloseDescription("Кнопка закрытия основного баннера");

    companion object {
        /**
         * Case-sensitive exact match on tag; any string matching no entry yields Undefined.
         */
        fun getValue(value: String): ObjectType = entries.firstOrNull { it.tag == value } ?: Undefined
    }
}
