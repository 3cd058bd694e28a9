/*
 * Lists the two states that getFilter can return for recognised text.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

enum class Filter {
    ACTIVE,
    FINISHED
}
