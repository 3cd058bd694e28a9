package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * There is no lookup or serialized value, so modes are known only by constant name.
 */
enum class PassportViewMode {
    ADD, // Режим добавления паспорта

    PENDING, // Паспорт в режиме проверки

    SHOW // Рисуем виджет/страницу с уже существующим паспортом
}
