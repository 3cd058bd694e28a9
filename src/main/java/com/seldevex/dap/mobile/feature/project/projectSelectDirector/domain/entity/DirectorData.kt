/*
 * Director record that can travel between screens as a Parcelable; writeToParcel and
 * createFromParcel must handle the same five fields in the same order, or every field after a
 * mismatch is read wrongly.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.seldevex.dap.mobile.shared.domain.entity.ClientRole

data class DirectorData(
    val id: Int = 0,
    val name: String = "",
    val role: ClientRole = ClientRole.Director,
    val phone: String = "",
    var selected: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        // The role travels as its enum constant name and is rebuilt with ClientRole.valueOf, so
        // renaming a constant breaks parcels written under the old name.
        writeString(role.name)
        writeString(phone)
        // The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DirectorData> {
        override fun createFromParcel(parcel: Parcel): DirectorData {
            return DirectorData(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                role = ClientRole.valueOf(parcel.readString()!!),
                phone = parcel.readString()!!,
                selected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DirectorData?> {
            return arrayOfNulls(size)
        }
    }
}
