/*
 * Carries the ready-to-show texts, ids and state of one task sheet, and moves them across Android
 * Parcels by hand. writeToParcel writes every constructor property in declaration order. The
 * CREATOR reads them back with positional arguments in the same order. The two sides therefore
 * form one fixed layout. Adding, removing or reordering a property means changing the constructor,
 * writeToParcel and createFromParcel together, or later values are read into the wrong fields.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so callers can build a partial item and fill only the texts a
 * given sheet shows. The remaining strings stay empty rather than null, which is what lets the
 * Parcel round trip unwrap each read string with !!.
 */
data class TasksSheetItem(
    val taskId: Int = 0,
    val taskBrandImage:String ="",
    val taskBrand:String="",
    val vacancyId:Long = 0,
    val projectId:Long = 0,
    val name: String = "",
    val sumHours:String = "",
    val sumHoursSubtitle: String = "",
    val sumDay:String = "",
    val sumDaySubtitle: String = "",
    val date :String = "",
    val timerUserTitle :String = "",
    val timeUserSubtitle: String = "",
    val timeUser:String = "",
    val sumUserSubtitle: String = "",
    val sumUser:String = "",
    val timerClientTitle :String = "",
    val timeClientSubtitle: String = "",
    val timeClient:String = "",
    val sumClientSubtitle: String = "",
    val sumClient:String = "",
    val timerDapTitle :String = "",
    val timeDapSubtitle: String = "",
    val timeDap:String = "",
    val sumDapSubtitle: String = "",
    val sumDap:String = "",
    val info:String = "",
    val infoClient:String = "",
    val commentTitle: String = "",
    val comment :String = "",
    val buttonAgree :String = "",
    val buttonDisagree :String = "",
    val buttonDetails: String = "",
    val state: TaskSheetState = TaskSheetState.Pending,
    val jobPriceTitle :String = "",
    val jobPriceCountSubtitle:String = "",
    val jobPriceCount:String = "",
    val jobPriceSum:String = "",
    val jobPriceSumSubtitle:String = "",
    val infoJobPrice:String="",
    val jobPriceAllTitle :String = "",
    val jobPriceAllSum:String = "",
    val jobPriceAllSumSubtitle:String = "",
    val jobPriceAllInfo:String="",
    val showExecutorTimer: Boolean = true,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<TasksSheetItem> = object :
            Parcelable.Creator<TasksSheetItem> {
            // Each read must match the type and position of its write. Reading a Long where an Int
            // was written, or skipping one string, shifts every later value.
            override fun createFromParcel(source:Parcel): TasksSheetItem {
                // The arguments are positional, so the 34th one lines up with state and the last
                // one with showExecutorTimer. They must stay in the same order as the properties
                // declared above.
                return TasksSheetItem(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    enumValueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                )
            }

            // Supplies typed arrays for the Parcel framework. Slots start as null and are filled
            // by createFromParcel.
            override fun newArray(size:Int): Array<TasksSheetItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because the item holds no file descriptors, only ints, longs, strings and a flag.
    override fun describeContents() = 0

    // flags is unused because every value is written in the same way whatever the flags are.
    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeInt(taskId)
        dest.writeString(taskBrandImage)
        dest.writeString(taskBrand)
        dest.writeLong(vacancyId)
        dest.writeLong(projectId)
        dest.writeString(name)
        dest.writeString(sumHours)
        dest.writeString(sumHoursSubtitle)
        dest.writeString(sumDay)
        dest.writeString(sumDaySubtitle)
        dest.writeString(date)
        dest.writeString(timerUserTitle)
        dest.writeString(timeUserSubtitle)
        dest.writeString(timeUser)
        dest.writeString(sumUserSubtitle)
        dest.writeString(sumUser)
        dest.writeString(timerClientTitle)
        dest.writeString(timeClientSubtitle)
        dest.writeString(timeClient)
        dest.writeString(sumClientSubtitle)
        dest.writeString(sumClient)
        dest.writeString(timerDapTitle)
        dest.writeString(timeDapSubtitle)
        dest.writeString(timeDap)
        dest.writeString(sumDapSubtitle)
        dest.writeString(sumDap)
        dest.writeString(info)
        dest.writeString(infoClient)
        dest.writeString(commentTitle)
        dest.writeString(comment)
        dest.writeString(buttonAgree)
        dest.writeString(buttonDisagree)
        dest.writeString(buttonDetails)
        // The enum is stored by its constant name and restored with enumValueOf. Renaming a
        // TaskSheetState constant therefore breaks any parcel written before the rename, since
        // enumValueOf throws IllegalArgumentException for an unknown name.
        dest.writeString(state.name)
        dest.writeString(jobPriceTitle)
        dest.writeString(jobPriceCountSubtitle)
        dest.writeString(jobPriceCount)
        dest.writeString(jobPriceSum)
        dest.writeString(jobPriceSumSubtitle)
        dest.writeString(infoJobPrice)
        dest.writeString(jobPriceAllTitle)
        dest.writeString(jobPriceAllSum)
        dest.writeString(jobPriceAllSumSubtitle)
        dest.writeString(jobPriceAllInfo)
        // Parcel has no boolean write here, so the flag becomes 1 or 0. The reader treats any
        // nonzero value as true, so writing true gives 1, which reads back as true.
        dest.writeInt(if (showExecutorTimer) 1 else 0)
    }
}
