/*
 * Parses a nullable name into Loading or Item, and anything unmatched, null included, becomes
 * Loading.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class RequestItemState {
    Loading,
    Item;

    companion object {
        fun getValue(value: String?): RequestItemState {
            return entries.firstOrNull { it.name == value } ?: return Loading
        }
    }
}
