/*
 * Tutorial kinds that deeplink string keys are parsed into and formatted from.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * data lives on shared enum singletons, and only the parser sets it (on CUSTOM), so each new
 * unknown key overwrites the previous one.
 */
enum class TutorialType(var data: String = "") {
    WITHDRAW,
    CATEGORY_PENDING,
    PASSPORT_PENDING,
    PARTNERSHIP,
    FIND_JOB,
    TAKE_TASK,
    START_TASK,
    PAY_BREAK,
    NOT_VISIBLE_TASK,
    WAIT_PAYMENT,
    ADD_CARD,
    NOT_WITHDRAW_MONEY,
    MEDICAL_BOOK,
    COMPENSATION,
    COMPENSATION_MEDICAL_BOOK,
    RATING,
    CANCEL_TASK,
    BLOCKING,
    ACCOUNTING_SHEET,
    CAMPAIGNS,
    ADD_CATEGORY,
    TASK_NUMBER,
    ARBITRATION,
    PROFILE_EDIT,
    REFERRAL,
    SELF_EMPLOYMENT,
    FAVORITE,
    CUSTOM,
}
