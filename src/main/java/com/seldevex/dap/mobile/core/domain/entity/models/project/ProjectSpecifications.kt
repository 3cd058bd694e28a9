/*
 * Carries a project's time window and days of the week, and parcels them for passing between
 * Android components. writeToParcel emits start, end, then the day list, and the parcel
 * constructor must read them back in that order. The times go through Java serialization, while
 * the list uses a presence flag so that null and empty lists stay distinct.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

data class ProjectSpecifications(
    var startTime: ZonedDateTime? = null,

    var endTime: ZonedDateTime? = null,

    var daysOfWeek: List<Int>? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ZonedDateTime?,
        parcel.readSerializable() as ZonedDateTime?,
        parcel.run{
            val has = readInt()
            // A flag of 0 restores null. Otherwise the size comes next, then that many ints: for
            // example, 1, 2, 3, 5 gives [3, 5].
            if(has == 0){
                null
            }else{
                val size = readInt()
                val arr = arrayListOf<Int>()
                for(i in 0 until size){
                    arr.add(readInt())
                }
                arr
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null time is written as null, and readSerializable returns it as null, which the
        // nullable cast accepts.
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        // Presence flag, then the size, then each day
        daysOfWeek?.let{ parcel.writeInt(1).also{ _ -> parcel.writeInt(it.size); it.forEach { x -> parcel.writeInt(x) } } } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProjectSpecifications> {
        override fun createFromParcel(parcel: Parcel): ProjectSpecifications {
            return ProjectSpecifications(parcel)
        }

        override fun newArray(size: Int): Array<ProjectSpecifications?> {
            return arrayOfNulls(size)
        }
    }

}
