package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

/** A link the server gives the user, e.g. the referral link. */
data class Link(val link: String = "")
