/*
 * Sealed root for link results, extended here by LinksList and LinksError.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

internal sealed class LinksEntity
