/*
 * Stateless data object, one case of the sealed UpdateGeoEntity result type.
 */
package com.seldevex.dap.mobile.feature.updateGeo.domain.entity

data object UpdateGeoError: UpdateGeoEntity()
