/*
 * Screen kinds keyed by tag text, with a lookup that never returns null.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class SelfInfoScreenType(val tag: String) {
    Nothing("Nothing"),
    SelfEmployment("SelfEmployment"),
    PartnershipNeedRequest("PartnershipNeedRequest"),
    Partnership("Partnership");

    companion object {
        /**
         * A null or unmatched tag yields Nothing, because a tag's equals never matches null.
         */
        fun getValue(value: String?): SelfInfoScreenType {
            return SelfInfoScreenType.values()
                .firstOrNull { it.tag.equals(value) }
                ?: SelfInfoScreenType.Nothing
        }
    }
}
