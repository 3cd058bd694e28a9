/*
 * Holds one photo job entry that Gson maps by its serialized names and that Android can pass
 * between components as a Parcel. writeToParcel and createFromParcel must list the fields in the
 * same order, because a Parcel is read back strictly in sequence.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.photo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import java.time.ZonedDateTime

data class PhotoJobData(
    @SerializedName("typeWork") var typeWork: WorkType = WorkType.NOT_DEFINED,
    @SerializedName("step") var step: Int = 0,
    @SerializedName("link") var link: String? = null,
    @SerializedName("positionNumber") var positionNumber: Int = 0,
    @SerializedName("activityId") var activityId: Int = 0,
    @SerializedName("updateDate") var updateDate: ZonedDateTime? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The enum is written by name, and createFromParcel restores it with valueOf, which throws
        // if the name matches no WorkType constant.
        writeString(typeWork.name)
        writeInt(step)
        writeString(link)
        writeInt(positionNumber)
        writeInt(activityId)
        // ZonedDateTime is Serializable, so a null or set date round-trips here.
        writeSerializable(updateDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoJobData> = object : Parcelable.Creator<PhotoJobData> {
            override fun createFromParcel(source: Parcel) = PhotoJobData(
                WorkType.valueOf(source.readString()!!),
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readSerializable() as ZonedDateTime?
            )

            override fun newArray(size: Int) = arrayOfNulls<PhotoJobData>(size)
        }
    }
}
