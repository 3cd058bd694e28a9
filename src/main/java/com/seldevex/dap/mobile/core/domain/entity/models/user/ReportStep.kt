/*
 * Models one report step read from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same eight fields in the
 * same order. Booleans travel as bytes, and the two enums travel as their string value.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType

data class ReportStep(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("countPhoto")
    var countPhoto: Int = 0,
    @SerializedName("start")
    var start: Boolean = false,
    @SerializedName("finish")
    var finish: Boolean = false,
    @SerializedName("numOrder")
    var numOrder: Int = 0,
    @SerializedName("typeWork")
    var typeWork: WorkType? = null,
    @SerializedName("projectShiftConfig")
    var projectShiftConfig: ShiftConfigPhotoType? = ShiftConfigPhotoType.WITHOUT_PHOTO
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them. Swapping or adding a field on
     * only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        WorkType.getValue(parcel.readString()),
        ShiftConfigPhotoType.getValue(parcel.readString())
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(countPhoto)
        // Each flag takes one byte, 1 for true and 0 for false. On read, any non-zero byte counts
        // as true.
        parcel.writeByte(if (start) 1 else 0)
        parcel.writeByte(if (finish) 1 else 0)
        parcel.writeInt(numOrder)
        // A null enum is written as an empty string, not as a null string. What the constructor
        // gets back then depends on WorkType.getValue and ShiftConfigPhotoType.getValue.
        parcel.writeString(typeWork?.value ?: "")
        parcel.writeString(projectShiftConfig?.value ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's unparceling finds the static CREATOR field
     * it requires.
     */
    companion object CREATOR : Parcelable.Creator<ReportStep> {
        override fun createFromParcel(parcel: Parcel): ReportStep {
            return ReportStep(parcel)
        }

        override fun newArray(size: Int): Array<ReportStep?> {
            return arrayOfNulls(size)
        }
    }


}
