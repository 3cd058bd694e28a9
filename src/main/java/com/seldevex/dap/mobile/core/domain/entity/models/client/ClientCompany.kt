/*
 * Describes a client company that Gson reads from JSON and that Android passes between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must use the same field order: name,
 * id, orgId, then the three flags as ints.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.client

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClientCompany(
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("orgId") val orgId: String = "",
    @SerializedName("prescreeningAvailable") val preScreening: Boolean = false,
    @SerializedName("isRetailOutletEnabled") val isRetailOutletEnabled: Boolean = false,
    @SerializedName("qrFlowEnabled") val qrFlowEnabled: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<ClientCompany> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Each flag is written as 1
         * or 0, and any nonzero int reads back as true. The !! on strings holds because name and
         * orgId are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = ClientCompany(
            name = parcel.readString()!!,
            id = parcel.readInt(),
            orgId = parcel.readString()!!,
            preScreening = parcel.readInt() != 0,
            isRetailOutletEnabled = parcel.readInt() != 0,
            qrFlowEnabled = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ClientCompany>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientCompany> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeInt(id)
        writeString(orgId)
        writeInt(if (preScreening) 1 else 0)
        writeInt(if (isRetailOutletEnabled) 1 else 0)
        writeInt(if (qrFlowEnabled) 1 else 0)
    }
}
