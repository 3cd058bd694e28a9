/*
 * Success outcome with no payload; one shared instance stands for every success.
 */
package com.seldevex.dap.mobile.network.controller.rating.entity

data object AppRatingSimpleNetworkSuccess : AppRatingSimpleNetworkEntity()
