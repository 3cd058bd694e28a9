/*
 * Carries a task sheet's texts, state, coordinates and tick counts, and flattens them into an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel walk the fields in the same
 * order, and the companion's CREATOR is what the Parcelable framework uses to rebuild instances.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState

data class TaskSheetItem(
    val id: Int = 0,
    val vacancyId: Int = 0,
    val state: TaskSheetState = TaskSheetState.Default,
    val title: String = "",
    val timeTitle: String = "",
    val timeText: String = "",
    val hint: String = "",
    val category: String = "",
    val categoryImage: String = "",
    val time: String = "",
    val address: String = "",
    val buttonMain: String = "",
    val buttonAdditional: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val ticks: Int = 0,
    val ticksStop: Int = 0
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write must match a read in createFromParcel; adding or reordering a field on one side
     * alone shifts all later values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(vacancyId)
        // Stored by name, so valueOf on read throws if a TaskSheetState constant has since been
        // renamed.
        dest.writeString(state.name)
        dest.writeString(title)
        dest.writeString(timeTitle)
        dest.writeString(timeText)
        dest.writeString(hint)
        dest.writeString(category)
        dest.writeString(categoryImage)
        dest.writeString(time)
        dest.writeString(address)
        dest.writeString(buttonMain)
        dest.writeString(buttonAdditional)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(ticks)
        dest.writeInt(ticksStop)
    }

    class Creator : Parcelable.Creator<TaskSheetItem> {
        override fun createFromParcel(parcel: Parcel): TaskSheetItem {
            // Positional arguments in write order; each !! throws if a string slot held null.
            return TaskSheetItem(
                parcel.readInt(),
                parcel.readInt(),
                TaskSheetState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskSheetItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskSheetItem> = Creator()
    }

}
