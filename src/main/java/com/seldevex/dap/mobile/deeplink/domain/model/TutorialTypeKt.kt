/*
 * Converts between the string keys used in deeplinks and TutorialType, in both directions. Parsing
 * matches each key exactly and case-sensitively. Known keys map one-to-one with the named
 * constants, so parsing and then formatting returns the original key. Any other string falls into
 * CUSTOM, whose mutable data property stores the raw key so that formatting can give it back.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Keys mix hyphens and underscores, as in "category-pending" and "find_job", so "category_pending"
 * does not match and yields CUSTOM.
 */
fun String.getTutorialType(): TutorialType {
    // Example: "rating" gives RATING, while "xyz" gives CUSTOM with data set to "xyz". Because
    // CUSTOM is one shared instance, this replaces whatever key an earlier call stored there.
    return when (this) {
        "money_withdrawal" -> TutorialType.WITHDRAW
        "category-pending" -> TutorialType.CATEGORY_PENDING
        "passport-pending" -> TutorialType.PASSPORT_PENDING
        "partnership" -> TutorialType.PARTNERSHIP
        "find_job" -> TutorialType.FIND_JOB
        "take_task" -> TutorialType.TAKE_TASK
        "start_task" -> TutorialType.START_TASK
        "pay_break" -> TutorialType.PAY_BREAK
        "not_visible_tasks" -> TutorialType.NOT_VISIBLE_TASK
        "wait_payment" -> TutorialType.WAIT_PAYMENT
        "add_card" -> TutorialType.ADD_CARD
        "not_withdraw_money" -> TutorialType.NOT_WITHDRAW_MONEY
        "medical_book" -> TutorialType.MEDICAL_BOOK
        "compensation" -> TutorialType.COMPENSATION
        "compensation_medical_book" -> TutorialType.COMPENSATION_MEDICAL_BOOK
        "rating" -> TutorialType.RATING
        "cancel_task" -> TutorialType.CANCEL_TASK
        "blocking" -> TutorialType.BLOCKING
        "accounting_sheet" -> TutorialType.ACCOUNTING_SHEET
        "campaigns" -> TutorialType.CAMPAIGNS
        "add_category" -> TutorialType.ADD_CATEGORY
        "task_number" -> TutorialType.TASK_NUMBER
        "arbitration" -> TutorialType.ARBITRATION
        "profile_edit" -> TutorialType.PROFILE_EDIT
        "referral" -> TutorialType.REFERRAL
        "self_employment" -> TutorialType.SELF_EMPLOYMENT
        "favorite" -> TutorialType.FAVORITE
        // Unknown keys become CUSTOM, carrying the raw value
        else -> TutorialType.CUSTOM.apply { data = this@getTutorialType }
    }
}

/**
 * This when covers the enum exhaustively, so a new constant fails to compile until it gets a
 * branch here, whereas the parser's else sends an unlisted key to CUSTOM without error.
 */
fun getTutorialTypeValue(type: TutorialType) = when (type) {
    TutorialType.WITHDRAW -> "money_withdrawal"
    TutorialType.CATEGORY_PENDING -> "category-pending"
    TutorialType.PASSPORT_PENDING -> "passport-pending"
    TutorialType.PARTNERSHIP -> "partnership"
    TutorialType.FIND_JOB -> "find_job"
    TutorialType.TAKE_TASK -> "take_task"
    TutorialType.START_TASK -> "start_task"
    TutorialType.PAY_BREAK -> "pay_break"
    TutorialType.NOT_VISIBLE_TASK -> "not_visible_tasks"
    TutorialType.WAIT_PAYMENT -> "wait_payment"
    TutorialType.ADD_CARD -> "add_card"
    TutorialType.NOT_WITHDRAW_MONEY -> "not_withdraw_money"
    TutorialType.MEDICAL_BOOK -> "medical_book"
    TutorialType.COMPENSATION -> "compensation"
    TutorialType.COMPENSATION_MEDICAL_BOOK -> "compensation_medical_book"
    TutorialType.RATING -> "rating"
    TutorialType.CANCEL_TASK -> "cancel_task"
    TutorialType.BLOCKING -> "blocking"
    TutorialType.ACCOUNTING_SHEET -> "accounting_sheet"
    TutorialType.CAMPAIGNS -> "campaigns"
    TutorialType.ADD_CATEGORY -> "add_category"
    TutorialType.TASK_NUMBER -> "task_number"
    TutorialType.ARBITRATION -> "arbitration"
    TutorialType.PROFILE_EDIT -> "profile_edit"
    TutorialType.REFERRAL -> "referral"
    TutorialType.FAVORITE -> "favorite"
    TutorialType.SELF_EMPLOYMENT -> "self_employment"
    // Returns the key the parser stored most recently, so "xyz" round-trips only if no other
    // unknown key was parsed in between.
    TutorialType.CUSTOM -> type.data
}
