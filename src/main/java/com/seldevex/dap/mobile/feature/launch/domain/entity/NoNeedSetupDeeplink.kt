/*
 * Data-free SetupDeeplinkState singleton, the counterpart to SetupDeeplink, which carries a
 * deeplink string.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object NoNeedSetupDeeplink : SetupDeeplinkState()
