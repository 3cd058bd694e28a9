/*
 * Sealed base type, so a when over its subclasses can be exhaustive without else.
 */
package com.seldevex.dap.mobile.feature.updateGeo.domain.entity

sealed class UpdateGeoEntity
