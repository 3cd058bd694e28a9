/*
 * Sealed result type whose shown success carries no data and whose failure carries a message.
 */
package com.seldevex.dap.mobile.network.controller.rating.entity

sealed class AppRatingSimpleNetworkEntity
