/*
 * Translates string keys into ContentType values by exact, case-sensitive matching; an unknown key
 * gives null, which leaves callers to decide how to treat an unsupported link.
 */
@file:JvmName("ContentTypeKt")

package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Keys mix hyphen, underscore and camel-case styles ("task-card", "current_activities",
 * "testLink") and must match exactly, so "Task-Card" or "task_card" returns null. Both
 * "referral-link" and "referral-card" give REFERRAL_LINK, and "permanent-vacancy" gives
 * VACANCY_CARD while "permanent-vacancy-list" gives PERMANENT_VACANCY_LIST. A new ContentType
 * value needs a branch here, or its key keeps returning null.
 */
internal fun String.getContentType(): ContentType? = when (this) {
    "task-card" -> ContentType.TASK_CARD
    "permanent-vacancy" -> ContentType.VACANCY_CARD
    "task-list" -> ContentType.TASK_LIST
    "project-card" -> ContentType.PROJECT_CARD
    "project-list" -> ContentType.PROJECT_LIST
    "create-project" -> ContentType.CREATE_PROJECT
    "profile" -> ContentType.PROFILE
    "wallet" -> ContentType.WALLET
    "favorites" -> ContentType.FAVORITES
    "passport-card" -> ContentType.PASSPORT_CARD
    "passport-upload" -> ContentType.PASSPORT_UPLOAD
    "referral-link", "referral-card" -> ContentType.REFERRAL_LINK
    "referral-bonuses" -> ContentType.REFERRAL_BONUSES
    "payment-list" -> ContentType.PAYMENT_LIST
    "tutorial-list" -> ContentType.TUTORIAL_LIST
    "category-list" -> ContentType.CATEGORY_LIST
    "document-upload" -> ContentType.DOCUMENT_UPLOAD
    "review" -> ContentType.REVIEW
    "permatask-list" -> ContentType.PERMANENT_VACANCIES_LIST
    "additional-data" -> ContentType.ADDITIONAL_DATA
    "passport-photo" -> ContentType.PASSPORT_PHOTO
    "about-ventra" -> ContentType.ABOUT_VENTRA
    "support-chat" -> ContentType.SUPPORT
    "document-info" -> ContentType.DOCUMENT_INFO
    "filteredmarketplace" -> ContentType.FILTERED_MARKETPLACE
    "filteredcatalog" -> ContentType.FILTERED_CATALOG
    "application_link" -> ContentType.APPLICATION_LINK
    "profile-fiscal" -> ContentType.PROFILE_FISCAL
    "faq-list" -> ContentType.FAQ_LIST
    "story" -> ContentType.STORY
    "campaigns" -> ContentType.CAMPAIGNS
    "testLink" -> ContentType.TEST_LINK
    "filters" -> ContentType.FILTERS
    "action" -> ContentType.ACTION
    "main" -> ContentType.MAIN
    "current_activities" -> ContentType.ACTIVE_TASKS
    "permanent-vacancy-list" -> ContentType.PERMANENT_VACANCY_LIST
    else -> null
}
