/*
 * Data contract that suspends until it yields the screen's links as a LinksEntity.
 */
package com.seldevex.dap.mobile.feature.aboutVentra

import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksEntity

internal interface IAboutVentraRepository {
    suspend fun getLinks(): LinksEntity
}
