/*
 * Error outcome with no payload, so callers learn only that it failed.
 */
package com.seldevex.dap.mobile.network.controller.rating.entity

data object AppRatingNeedNetworkError : AppRatingNeedNetworkEntity()
