/*
 * An enum with the single constant Environment and no attached data.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DeveloperSettingsType {
    Environment
}
