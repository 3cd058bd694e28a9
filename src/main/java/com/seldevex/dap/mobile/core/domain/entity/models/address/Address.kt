/*
 * Address holds a structured address (country down to flat), optional coordinates, a few status
 * values and nested geocoding data, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so any field added, removed or reordered must change in both places. Each
 * nullable number, boolean and the nested GeocodingData is preceded by an int flag: 0 for null, 1
 * for present. convertToHistoryAddress gives a lighter record for address history.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.address

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData

data class Address(
    var id: String = "",
    var address: String = "",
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
    var isFinalAddress: Boolean? = null,
    var systemId: String? = null,
    var postCode: String? = null,
    var qcGeo: Int? = null,
    var geocodingData: GeocodingData? = null
) : Parcelable {

    /**
     * Both label and location take the full address text, and missing coordinates become 0.0, so
     * an address without latitude and longitude yields a history entry at 0.0, 0.0 rather than one
     * without a position.
     */
    fun convertToHistoryAddress(): HistoryAddressData {

        return HistoryAddressData(
            label = address,
            location = address,
            latitude = latitude ?: 0.0,
            longitude = longitude ?: 0.0
        )

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
        dest.writeString(country)
        dest.writeString(countryIsoCode)
        dest.writeString(federalDistrict)
        dest.writeString(region)
        dest.writeString(area)
        dest.writeString(city)
        dest.writeString(settlement)
        dest.writeString(street)
        dest.writeString(stead)
        dest.writeString(house)
        dest.writeString(block)
        dest.writeString(flat)
        // For example, a latitude of 55.75 is written as int 1 and then double 55.75, while null
        // writes only int 0, which is how the reader knows whether a double follows.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        if (isFinalAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag plus value keeps three states: null is 0, true is 1 then 1, and false is 1
            // then 0.
            dest.writeInt(if (isFinalAddress == true) 1 else 0)
        }
        dest.writeString(systemId)
        dest.writeString(postCode)
        if (qcGeo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(qcGeo!!)
        }
        if (geocodingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested layout is whatever GeocodingData writes. It is read back through
            // parcelableCreator<GeocodingData>(), which must consume exactly those values.
            geocodingData?.writeToParcel(dest, flags)
        }
    }

    /**
     * Zero declares that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // id and address are written from non-null properties, so !! only throws if the parcel
            // does not follow writeToParcel's layout.
            val id = parcel.readString()!!
            val address = parcel.readString()!!
            val country = parcel.readString()
            val countryIsoCode = parcel.readString()
            val federalDistrict = parcel.readString()
            val region = parcel.readString()
            val area = parcel.readString()
            val city = parcel.readString()
            val settlement = parcel.readString()
            val street = parcel.readString()
            val stead = parcel.readString()
            val house = parcel.readString()
            val block = parcel.readString()
            val flat = parcel.readString()
            // Each flag is read before its value, in the same order as writeToParcel; reading a
            // double when only a flag was written would shift every later field.
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val isFinalAddress = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val systemId = parcel.readString()
            val postCode = parcel.readString()
            val qcGeo = if (parcel.readInt() == 0) null else parcel.readInt()
            val geocodingData =
                if (parcel.readInt() == 0) null else parcelableCreator<GeocodingData>().createFromParcel(parcel)
            return Address(
                id, address, country, countryIsoCode, federalDistrict, region,
                area, city, settlement, street, stead, house, block, flat,
                latitude, longitude, isFinalAddress, systemId, postCode, qcGeo, geocodingData
            )
        }

        /**
         * The framework fills the returned array; it starts as all nulls.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
