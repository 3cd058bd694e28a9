/*
 * Parcelable value for a price sheet with five text fields and a list of price items.
 * writeToParcel puts the five strings first, then the item count, then each item inline;
 * Creator.createFromParcel reads them back in exactly that order, so any change to one side must
 * be mirrored on the other.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.os.Parcel
import android.os.Parcelable

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem

class PriceSheetItem(
    val title: String = "",
    val text: String = "",
    val buttonCalculator: String = "",
    val linkCalculator: String = "",
    val buttonCancel: String = "",
    val items: List<OffersCardPriceItem> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSheetItem> = Creator()
    }

    class Creator : Parcelable.Creator<PriceSheetItem> {
        /**
         * Each !! throws if its slot holds null; writeToParcel only writes these non-null fields,
         * so a parcel it produced passes.
         */
        override fun createFromParcel(parcel: Parcel): PriceSheetItem {
            return PriceSheetItem(
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                buttonCalculator = parcel.readString()!!,
                linkCalculator = parcel.readString()!!,
                buttonCancel = parcel.readString()!!,
                items = List(parcel.readInt()) { OffersCardPriceItem.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PriceSheetItem?> = arrayOfNulls(size)
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + buttonCalculator.hashCode()
        result = 31 * result + linkCalculator.hashCode()
        result = 31 * result + buttonCancel.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceSheetItem) return false

        if (title != other.title) return false
        if (text != other.text) return false
        if (buttonCalculator != other.buttonCalculator) return false
        if (linkCalculator != other.linkCalculator) return false
        if (buttonCancel != other.buttonCancel) return false
        if (items != other.items) return false

        return true
    }

    override fun toString(): String {
        return "PriceSheetItem(title=$title, text=$text, buttonCalculator=$buttonCalculator, linkCalculator=$linkCalculator, buttonCancel=$buttonCancel, items=$items)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(buttonCalculator)
        dest.writeString(linkCalculator)
        dest.writeString(buttonCancel)
        dest.writeInt(items.size)
        // Items are written without a type marker, so the reader must call
        // OffersCardPriceItem.CREATOR directly rather than look up a creator.
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
