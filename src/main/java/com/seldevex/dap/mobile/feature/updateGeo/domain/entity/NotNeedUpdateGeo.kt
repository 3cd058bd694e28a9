/*
 * Data object with no fields, one of the fixed cases of the sealed UpdateGeoEntity result.
 */
package com.seldevex.dap.mobile.feature.updateGeo.domain.entity

data object NotNeedUpdateGeo: UpdateGeoEntity()
