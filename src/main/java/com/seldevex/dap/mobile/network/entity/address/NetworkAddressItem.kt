/*
 * Holds one address result: a full address string, optional parts from country down to flat,
 * coordinates and flags.
 */
package com.seldevex.dap.mobile.network.entity.address

data class NetworkAddressItem(
        var id: String = "",
        var address: String = "",
        var systemId: String? = null,
        var postCode: String? = null,
        var country: String? = null,
        var countryIsoCode: String? = null,
        var federalDistrict: String? = null,
        var region: String? = null,
        var area: String? = null,
        var city: String? = null,
        var settlement: String? = null,
        var street: String? = null,
        var stead: String? = null,
        var house: String? = null,
        var block: String? = null,
        var flat: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null,
        val isFinalAddress: Boolean? = null,
        var qcGeo: Int? = null
)
