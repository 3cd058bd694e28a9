/*
 * Holds one task row inside a bonus and parcels it as three strings plus the status enum's name,
 * read back in that order. BonusViewItem writes and reads these records inline, so this layout
 * also fixes where everything after its task list sits.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class BonusViewTaskItem(
    val date: String = "",
    val brandName: String = "",
    val address: String = "",
    val status: BonusTaskStatus = BonusTaskStatus.Completed
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(date)
            writeString(brandName)
            writeString(address)
            writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BonusViewTaskItem> {
        /**
         * Each readString is forced with !!, so a null here throws rather than using the empty
         * default.
         */
        override fun createFromParcel(parcel: Parcel): BonusViewTaskItem {
            return BonusViewTaskItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BonusTaskStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BonusViewTaskItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusViewTaskItem> = Creator()
    }
}
