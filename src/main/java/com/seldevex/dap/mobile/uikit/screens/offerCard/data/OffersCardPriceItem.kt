/*
 * Price row with hand-written Parcelable support: writeToParcel emits count, coefficient, price
 * and the type name as four strings, and the private constructor reads them back in that same
 * order, so both sides must change together.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

import android.os.Parcel
import android.os.Parcelable

data class OffersCardPriceItem(
    val count: String = "",
    val coefficient: String = "",
    val price: String = "",
    val type: OfferPriceTypeState = OfferPriceTypeState.Default
): Parcelable
{
    private constructor(parcel: Parcel): this(
        parcel.run {
            // The !! throws a NullPointerException if the parcel yields a null string here.
            parcel.readString()!!
        },
        parcel.run {
            parcel.readString()!!
        },
        parcel.run {
            parcel.readString()!!
        },
        parcel.run {
            // valueOf throws IllegalArgumentException when the stored name matches no constant.
            OfferPriceTypeState.valueOf(parcel.readString()!!)
        }
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(count)
        writeString(coefficient)
        writeString(price)
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<OffersCardPriceItem> {

        override fun createFromParcel(parcel: Parcel) = OffersCardPriceItem(parcel)


        override fun newArray(size: Int) = arrayOfNulls<OffersCardPriceItem>(size)
    }
}
