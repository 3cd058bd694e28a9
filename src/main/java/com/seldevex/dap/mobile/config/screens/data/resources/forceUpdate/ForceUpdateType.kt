/*
 * Selects which ForceUpdateInfo builder ForceUpdateResource.getItem uses.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.forceUpdate

enum class ForceUpdateType{
    NEW_VERSION_LEGACY,
    NEW_VERSION,
    RECOMMENDED_VERSION
}
