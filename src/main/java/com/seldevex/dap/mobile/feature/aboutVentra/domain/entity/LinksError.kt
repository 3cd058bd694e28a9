/*
 * A LinksEntity case that carries no data, held as one singleton.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

internal data object LinksError : LinksEntity()
