/*
 * A LinksEntity case that wraps a single AboutVentraLinks value.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinks

internal data class LinksList(
    val item: AboutVentraLinks
) : LinksEntity()
