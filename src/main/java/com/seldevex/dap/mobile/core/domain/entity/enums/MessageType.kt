/*
 * Lists the kinds of messages the app tells apart, each paired with a wire string equal to its own
 * name. For a few kinds it also builds readable description text from string resources. Gson uses
 * the @SerializedName on each constant to map JSON text to that constant, and value keeps the same
 * text for code that needs the string.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.utils.ResourcesManager

enum class MessageType(val value: String) {
    @SerializedName("VACANCY_SELECT") VACANCY_SELECT("VACANCY_SELECT"),
    @SerializedName("VACANCY_DECLINE") VACANCY_DECLINE("VACANCY_DECLINE"),
    @SerializedName("VACANCY_ACCEPT") VACANCY_ACCEPT("VACANCY_ACCEPT"),
    @SerializedName("VACANCY_APPROVE") VACANCY_APPROVE("VACANCY_APPROVE"),
    @SerializedName("ACTIVITY_COMPLETE") ACTIVITY_COMPLETE("ACTIVITY_COMPLETE"),
    @SerializedName("ACTIVITY_WORK_CONTINUE") ACTIVITY_WORK_CONTINUE("ACTIVITY_WORK_CONTINUE"),
    @SerializedName("MONEY_WITHDRAWAL_FAILED") MONEY_WITHDRAWAL_FAILED("MONEY_WITHDRAWAL_FAILED"),
    @SerializedName("MONEY_WITHDRAWAL_COMPLETED") MONEY_WITHDRAWAL_COMPLETED("MONEY_WITHDRAWAL_COMPLETED"),
    @SerializedName("PASSPORT_ADDED") PASSPORT_ADDED("PASSPORT_ADDED"),
    @SerializedName("PAY_INFO_APPROVE") PAY_INFO_APPROVE("PAY_INFO_APPROVE"),
    @SerializedName("PAY_INFO_DECLINE") PAY_INFO_DECLINE("PAY_INFO_DECLINE"),
    @SerializedName("EMAIL_ACTIVATED") EMAIL_ACTIVATED("EMAIL_ACTIVATED"),
    @SerializedName("CATEGORIES_APPROVE") CATEGORIES_APPROVE("CATEGORIES_APPROVE"),
    @SerializedName("CATEGORIES_DECLINE") CATEGORIES_DECLINE("CATEGORIES_DECLINE"),
    @SerializedName("PUSH_DAP_RESOLVED") PUSH_DAP_RESOLVED("PUSH_DAP_RESOLVED"),
    @SerializedName("PUSH_CLIENT_ACCEPTED") PUSH_CLIENT_ACCEPTED("PUSH_CLIENT_ACCEPTED"),
    @SerializedName("PUSH_CLIENT_ADJUSTED") PUSH_CLIENT_ADJUSTED("PUSH_CLIENT_ADJUSTED"),
    @SerializedName("CHAT_NEW_MESSAGE") CHAT_NEW_MESSAGE("CHAT_NEW_MESSAGE"),
    @SerializedName("DOCUMENT_APPROVE") DOCUMENT_APPROVE("DOCUMENT_APPROVE"),
    @SerializedName("DOCUMENT_DECLINE") DOCUMENT_DECLINE("DOCUMENT_DECLINE"),
    @SerializedName("EXECUTOR_BLOCKED") EXECUTOR_BLOCKED("EXECUTOR_BLOCKED"),
    @SerializedName("EXECUTOR_UNBLOCKED") EXECUTOR_UNBLOCKED("EXECUTOR_UNBLOCKED"),
    @SerializedName("FISCAL_NOTIFICATION") FISCAL_NOTIFICATION("FISCAL_NOTIFICATION"),

    UNDEFINED("");

    /**
     * Returns text only for the six passport, pay info, email and category kinds, fetched through
     * ResourcesManager.get by resource id. Every other kind, including the vacancy, chat and
     * UNDEFINED ones, gets an empty string, so the result is never null.
     */
    fun getDescription(): String = when (this) {
        PASSPORT_ADDED -> ResourcesManager.get(R.string.message_data_passport_data_accepted)
        PAY_INFO_APPROVE -> ResourcesManager.get(R.string.message_data_pay_info_accepted)
        PAY_INFO_DECLINE -> ResourcesManager.get(R.string.message_data_pay_info_decline)
        EMAIL_ACTIVATED -> ResourcesManager.get(R.string.message_data_email_accepted)
        CATEGORIES_APPROVE -> ResourcesManager.get(R.string.message_data_categories_approve)
        CATEGORIES_DECLINE -> ResourcesManager.get(R.string.message_data_categories_decline)
        else -> ""
    }
}
