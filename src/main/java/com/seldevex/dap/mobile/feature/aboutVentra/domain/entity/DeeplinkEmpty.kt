/*
 * A deeplink state that carries no data, held as one singleton.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

internal data object DeeplinkEmpty : DeeplinkState()
