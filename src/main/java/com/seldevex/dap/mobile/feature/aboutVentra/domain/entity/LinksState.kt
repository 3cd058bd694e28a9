/*
 * Sealed base type for link states, declared here with no members.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

internal sealed class LinksState
