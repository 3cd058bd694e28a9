/*
 * Holds a performer's registration codes, read from and written to JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must agree on
 * field order; the companion's CREATOR exposes that Creator to the framework.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

data class PerformerRegistrationData(


    @SerializedName("codeInn")
    var codeInn: String = "",

    @SerializedName("codeOgrnip")
    var codeOgrnip: String = "",

    @SerializedName("codeSnils")
    var codeSnils: String = "",

    @SerializedName("executorType")
    var performerType: PerformerType = PerformerType.EIE,


    @SerializedName("creditNumber")
    var codeNumber: String = ""

) : Parcelable {
    /**
     * Writes five strings in constructor order, storing the enum by name; createFromParcel reads
     * them back in exactly this order, so reordering either side mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeInn)
        parcel.writeString(codeOgrnip)
        parcel.writeString(codeSnils)
        parcel.writeString(performerType.name)
        parcel.writeString(codeNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PerformerRegistrationData> {
        override fun createFromParcel(parcel: Parcel): PerformerRegistrationData {
            // Each !! fails on a null string; valueOf throws if the stored name matches no
            // PerformerType constant.
            return PerformerRegistrationData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PerformerType.valueOf(parcel.readString()!!),
                parcel.readString()!!

            )
        }

        override fun newArray(size: Int): Array<PerformerRegistrationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerRegistrationData> = Creator()
    }
}
