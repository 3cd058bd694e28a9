package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Режим открытия фрагмента (просмотр или редактирование)
 */
enum class Mode {
    /**
     * Default mode of SupplyTaskCardDeeplink; getMode returns it only for exactly "view".
     */
    VIEW,
    EDIT
}

/**
 * Преобразование строки в [Mode]
 */
fun String.getMode(): Mode? = when (this) {
    "view" -> Mode.VIEW
    "edit" -> Mode.EDIT
    else -> null
}
