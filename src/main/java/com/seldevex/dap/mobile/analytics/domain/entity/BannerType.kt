/*
 * Turns a banner tag string into a typed banner kind, matching tags exactly, including their lower
 * camel case.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class BannerType(val tag: String) {
    Undefined(""),
    PassportNeeded("passportNeeded"),
    PassportVerify("passportVerify"),
    CategoryNeeded("categoryNeeded"),
    CategoryVerify("categoryVerify"),
    DocNeeded("docNeeded"),
    TrainingNeeded("trainingNeeded"),
    AccountBlocked("accountBlocked"),
    LowScoring("lowScoring");

    companion object {
        /**
         * Any tag that is not listed yields Undefined rather than throwing.
         */
        fun getValue(value: String): BannerType =
            entries.firstOrNull { it.tag == value } ?: Undefined
    }
}
