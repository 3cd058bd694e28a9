/*
 * Kinds of application link; MY_TAX is the only value, matched from "mytax".
 */
package com.seldevex.dap.mobile.deeplink.domain.model

enum class ApplicationLinkType {
    MY_TAX,
}
