package com.seldevex.dap.mobile.uikit.dialogs.action.data

/**
 * Sent back in the result bundle so callers can tell which action was answered.
 */
enum class DialogType {
    Default,
    WorkStart,
    WorkEnd,
    WorkCancel,
    AcceptVacancy,
    ConfirmHours,
    NoExecutor,
    Delete,
    DeleteQuestions,
    Logout,
    OfferCard,
    VacancyCard,
    DocumentInfo,
    DeleteCard,
    DeleteCardWallet,
    SnilsAdd,
    WorkStartTasks,
    WorkEndTasks,
    QrCodeScanStart,
    QrCodeScanEnd
}
