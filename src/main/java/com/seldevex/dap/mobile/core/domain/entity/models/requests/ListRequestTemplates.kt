/*
 * Wraps a JSON list of request templates, mapping length to count and vacancyList to items. It
 * parcels count, then the item count, then each item's own data, and CREATOR reads them back in
 * that order through RequestTemplateItem.CREATOR.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListRequestTemplates(

    @SerializedName("length")
    var count: Int,

    @SerializedName("vacancyList")
    var items : List<RequestTemplateItem>
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // count comes from the JSON and is written apart from items.size, so the two values are
        // independent and need not match.
        parcel.writeInt(count)
        // list size followed by each item's own parcel data
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListRequestTemplates> {
        override fun createFromParcel(parcel: Parcel): ListRequestTemplates {
            val count = parcel.readInt()
            // Only this size bounds the loop, so an empty list parcels as size 0 and reads back as
            // an empty list.
            val size = parcel.readInt()
            val items = ArrayList<RequestTemplateItem>(size)
            for (i in 0 until size) {
                items.add(RequestTemplateItem.CREATOR.createFromParcel(parcel))
            }
            return ListRequestTemplates(count, items)
        }

        override fun newArray(size: Int): Array<ListRequestTemplates?> {
            return arrayOfNulls(size)
        }
    }

}
