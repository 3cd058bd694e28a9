/*
 * Holds an address-history entry whose JSON keys are fixed by SerializedName for Gson. It uses the
 * same hand-written Parcelable layout as AddressData, with an Int id first, and convertToAddress
 * turns it into an Address.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryAddressData(
	@SerializedName("id")
	var id: Int = 0,
	@SerializedName("label")
	var label: String = "",
	@SerializedName("location")
	var location: String = "",
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
) : Parcelable{
	companion object CREATOR : Parcelable.Creator<HistoryAddressData> {
		override fun createFromParcel(source: Parcel): HistoryAddressData {
			// Reads id, label, location and the two flag-prefixed coordinates in the order
			// writeToParcel wrote them.
			return HistoryAddressData(
				source.readInt(),
				source.readString()!!,
				source.readString()!!,
				if (source.readInt() == 0) null else source.readDouble(),
				if (source.readInt() == 0) null else source.readDouble()
			)
		}

		override fun newArray(size: Int): Array<HistoryAddressData?> {
			return arrayOfNulls(size)
		}
	}
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(label)
		dest.writeString(location)
		// Each coordinate is written as a presence flag followed by its value
		if(latitude == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(latitude!!) }
		if(longitude == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(longitude!!) }
	}

	/**
	 * A missing coordinate becomes 0.0, so latitude null with longitude 5.0 gives (0.0, 5.0). The
	 * id 42 becomes "42", label fills address, and location is not carried over.
	 */
	fun convertToAddress(): Address {
		return Address(
			id = id.toString(),
			address = label,
			latitude = latitude ?: 0.0,
			longitude = longitude ?: 0.0
		)
	}
}
