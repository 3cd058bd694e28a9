/*
 * Sealed result type; the shown subclasses are AppRatingNeedNetworkSuccess and the data-less
 * AppRatingNeedNetworkError.
 */
package com.seldevex.dap.mobile.network.controller.rating.entity

sealed class AppRatingNeedNetworkEntity
