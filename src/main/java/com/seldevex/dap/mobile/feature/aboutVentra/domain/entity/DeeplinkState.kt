/*
 * Sealed root of deeplink states, so subtypes stay in this package and module.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

internal sealed class DeeplinkState
