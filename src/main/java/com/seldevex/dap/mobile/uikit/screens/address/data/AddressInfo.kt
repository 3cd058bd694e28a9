/*
 * Carries three text values for the address screen and implements Parcelable by hand, writing the
 * three strings in declaration order.
 */
package com.seldevex.dap.mobile.uikit.screens.address.data

import android.os.Parcel
import android.os.Parcelable

data class AddressInfo(
    val searchHint: String,
    val emptyText: String,
    val historyText: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(searchHint)
    dest.writeString(emptyText)
    dest.writeString(historyText)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<AddressInfo> {
      // Reads the strings back in the order writeToParcel wrote them; any null read makes the !!
      // throw.
      override fun createFromParcel(parcel: Parcel): AddressInfo {
        return AddressInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
      }

      override fun newArray(size: Int): Array<AddressInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
