/*
 * Tells DATE entries apart from OFFER entries.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class OffersItemType { DATE, OFFER }
