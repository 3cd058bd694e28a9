/*
 * Carries the display data for one bonus card and lets it pass between Android components as a
 * Parcel. writeToParcel writes every field in constructor order: the two state fields as enum
 * names, the task list as a count followed by each task, and the date status through its own
 * writeToParcel. Creator.createFromParcel reads them back in exactly that order. A Parcel stores
 * no field names, so any field added, removed or reordered must change both methods together, or
 * every later read is shifted.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class BonusViewItem(
    val id: Long = 0L,
    val startGradient: Int = 0,
    val endGradient: Int = 0,
    val textColor: Int = 0,
    val date: String = "",
    val title: String = "",
    val text: String = "",
    val sum: String = "",
    val image: String = "",
    val condition: String = "",
    val conditionAll: Int = 0,
    val conditionDone: Int = 0,
    val conditionText: String = "",
    val conditionMoreText: String = "",
    val progress: Float = 0f,
    val state: BonusState = BonusState.Empty,
    val detailTitle: String = "",
    val detailText: String = "",
    val deeplink: String = "",
    val button: String = "",
    val buttonDeeplink: String = "",
    val tasks: List<BonusViewTaskItem> = listOf(),
    val dateState: BonusDateState = BonusDateState.Active,
    val dateStatusState: BonusDateStatus = BonusDateStatus()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeInt(startGradient)
            writeInt(endGradient)
            writeInt(textColor)
            writeString(date)
            writeString(title)
            writeString(text)
            writeString(sum)
            writeString(image)
            writeString(condition)
            writeInt(conditionAll)
            writeInt(conditionDone)
            writeString(conditionText)
            writeString(conditionMoreText)
            writeFloat(progress)
            // Stored as the enum constant's name; createFromParcel turns it back with valueOf, so
            // the string must match a constant exactly.
            writeString(state.name)
            writeString(detailTitle)
            writeString(detailText)
            writeString(deeplink)
            writeString(button)
            writeString(buttonDeeplink)
            // The count comes first so the reader knows how many task records follow; for example,
            // two tasks write 2, then two blocks of four strings.
            writeInt(tasks.size)
            tasks.forEach { it.writeToParcel(dest, flags) }
            writeString(dateState.name)
            // Written last to match the final BonusDateStatus.CREATOR read in createFromParcel.
            dateStatusState.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads by position only. Each readString is forced non-null with !!, so a null string in the
     * parcel throws NullPointerException instead of falling back to the empty-string defaults.
     */
    class Creator : Parcelable.Creator<BonusViewItem> {
        override fun createFromParcel(parcel: Parcel): BonusViewItem {
            return BonusViewItem(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                BonusState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<BonusViewTaskItem>().apply {
                    // Reads the count written before the tasks, then decodes that many task
                    // records from the same parcel; a count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(BonusViewTaskItem.CREATOR.createFromParcel(parcel))
                    }
                },
                BonusDateState.valueOf(parcel.readString()!!),
                BonusDateStatus.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BonusViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusViewItem> = Creator()
    }
}
