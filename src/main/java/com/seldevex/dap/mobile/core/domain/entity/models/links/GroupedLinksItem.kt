/*
 * Pairs an optional link block with its position inside a group.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.links

class GroupedLinksItem constructor(
    val link: AboutVentraLinkBlock? = null,
    val positionType: LinksItemPositionType
)
