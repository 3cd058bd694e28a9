/*
 * Pairs an id with a name and implements Parcelable by hand so items can be passed in a Parcel.
 */
package com.seldevex.dap.mobile.uikit.screens.address.data

import android.os.Parcel
import android.os.Parcelable

data class AddressInfoItem(
    val id: String = "",
    val name: String = "",
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<AddressInfoItem> {
      override fun createFromParcel(parcel: Parcel): AddressInfoItem {
        // Reads id, then name, matching the write order; reordering either side would swap the two
        // fields, and a null read throws.
        return AddressInfoItem(
            parcel.readString()!!,
            parcel.readString()!!,
        )
      }

      override fun newArray(size: Int): Array<AddressInfoItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
