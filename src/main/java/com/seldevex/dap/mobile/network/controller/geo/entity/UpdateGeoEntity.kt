/*
 * Sealed base for geo-update results, so a when over them can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.geo.entity

sealed class UpdateGeoEntity
