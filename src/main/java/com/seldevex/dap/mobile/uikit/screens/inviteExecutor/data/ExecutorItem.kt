/*
 * Holds one executor's display and identity data and implements Parcelable so it can be passed in
 * Bundles and Intents. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order, because a Parcel is read by position and has no field names. Enum fields are written
 * as their names and restored with valueOf.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

import android.os.Parcel
import android.os.Parcelable

data class ExecutorItem(
    val name: String = "",
    val phone: String = "",
    val phoneValue: String = "",
    val id: Int = 0,
    val idValue: String = "",
    var status: ExecutorState = ExecutorState.Default,
    val rating: String = "",
    val image: String = "",
    val projectId: Int = 0,
    val vacancyId: Long = 0,
    val dataState: ExecutorDataState = ExecutorDataState.Id,
    val timeState: ExecutorTimeState = ExecutorTimeState.Empty
) : Parcelable {

    /**
     * Any field added to the constructor must be written here and read in createFromParcel at the
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeString(phone)
        writeString(phoneValue)
        writeInt(id)
        writeString(idValue)
        writeString(status.name)
        writeString(rating)
        writeString(image)
        writeInt(projectId)
        writeLong(vacancyId)
        writeString(dataState.name)
        writeString(timeState.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ExecutorItem> {
        /**
         * readString()!! throws if a null string was written. valueOf throws
         * IllegalArgumentException on a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel) = ExecutorItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            ExecutorState.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            ExecutorDataState.valueOf(parcel.readString()!!),
            ExecutorTimeState.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ExecutorItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecutorItem> = Creator()
    }
}
