/*
 * Describes a request template from JSON: category, position, client, place, coordinates, texts
 * and logo, with isEmpty judging whether key fields are filled. It parcels each nullable field as
 * a 0 or 1 flag, followed by the value only when the flag is 1. CREATOR reads the same flags in
 * the same order to decide which values to read.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position

class RequestTemplateItem(
    @SerializedName("category")
    var category: CategoryItem? = null,

    @SerializedName("position")
    var position: Position? = null,

    @SerializedName("client")
    var clientCompany: ClientCompany? = null,

    @SerializedName("id")
    var id : Int = 0,

    @SerializedName("address")
    var address : String = "",

    @SerializedName("latitude")
    var latitude : Double? = null,

    @SerializedName("longitude")
    var longitude : Double? = null,

    @SerializedName("description")
    var description : String = "",

    @SerializedName("logo")
    var logo : String = "",

    @SerializedName("requirementsForExecutor")
    var requirements : String = "") : Parcelable {

    /**
     * True when any one of address, requirements or category is missing; for example, a filled
     * address and category with blank requirements still count as empty.
     */
    fun isEmpty() : Boolean {
        return address.isEmpty() || requirements.isEmpty() || category == null;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every nullable field gets a presence int first, so the reader knows whether a value
        // follows. The field order here must mirror createFromParcel exactly.
        if (category == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            category!!.writeToParcel(parcel, flags);
        }
        if (position == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            position!!.writeToParcel(parcel, flags);
        }
        if (clientCompany == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            clientCompany!!.writeToParcel(parcel, flags);
        }
        parcel.writeInt(id);
        // Non-null Strings are written directly, and createFromParcel asserts each one non-null
        // with !! when reading it back.
        parcel.writeString(address);
        if (latitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(latitude!!);
        }
        if (longitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(longitude!!);
        }
        parcel.writeString(description);
        parcel.writeString(logo);
        parcel.writeString(requirements);
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestTemplateItem> {
        override fun createFromParcel(parcel: Parcel): RequestTemplateItem {
            // Each 0/1 flag is read before its value. A flag of 1 passes the same parcel to the
            // nested creator, which consumes that object's data before the next field is read.
            return RequestTemplateItem(
                if (parcel.readInt() == 0) null else parcelableCreator<CategoryItem>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Position>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClientCompany.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestTemplateItem?> {
            return arrayOfNulls(size)
        }
    }
}
