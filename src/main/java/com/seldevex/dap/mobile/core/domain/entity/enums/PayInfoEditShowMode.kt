package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * This ENTERED is unrelated to PaymentStatus.ENTERED. The two are separate types.
 */
enum class PayInfoEditShowMode {
    ADD, // Присутствует кнопка "сохранить"

    SHOW_FIELDS, // Рисуются только последние четыре цифры карты, без кнопки "сохранить"

    ENTERED // Без деталей и кнопок
}
