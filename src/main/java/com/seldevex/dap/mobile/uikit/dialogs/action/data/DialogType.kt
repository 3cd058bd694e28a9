/*
 * Labels for which action a dialog confirms. Dialog and DialogContent never branch on them; they
 * only return the value under "RESULT_DIALOG_TYPE" so that callers can tell results apart.
 */
package com.seldevex.dap.mobile.uikit.dialogs.action.data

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
    QrCodeScanEnd,
    LOGOUT,
    DELETE_ACCOUNT,
    ACCEPT_ABORT_APPLY_OFFER,
    APPLY_OFFER,
    DOCUMENT_INFO_CLOSE,
    ACCEPT_ABORT_SUPPORT,
    ACCEPT_ABORT_DELETE_CARD_AUTO,
    ACCEPT_ABORT_DELETE_CARD_NO_AUTO,
    ACCEPT_SAVE_SNILS,
    ACCEPT_TASK_START,
    ACCEPT_TASK_TWO_START,
    ACCEPT_TASK_TWO_END,
    ACCEPT_ABORT_START_WORK,
    ACCEPT_ABORT_FINISH_WORK
}
