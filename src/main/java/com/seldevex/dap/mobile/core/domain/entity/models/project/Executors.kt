/*
 * Bundles the parameters of an executor search for a vacancy so they can be passed in a Parcel:
 * optional specifications, ids, type, query text and paging. The nullable specifications are
 * written behind a 1/0 presence flag, and the enum type is written by its name. createFromParcel
 * reads everything back in the same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType

data class Executors(
    var vacancySpecifications: ProjectSpecifications? = null,
    var vacancyId: Long = 0L,
    var type: VacancyExecutorsType = VacancyExecutorsType.Undefined,
    var query: String? = "",
    var projectId: Long = 0L,
    var page: Int = 0,
    var size: Int = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Executors> {
        override fun createFromParcel(parcel: Parcel): Executors {
            return Executors(
                if (parcel.readInt() == 0)
                    null
                else
                    ProjectSpecifications.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                VacancyExecutorsType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Executors?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        vacancySpecifications?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeLong(vacancyId)
        dest.writeString(type.name)
        dest.writeString(query)
        dest.writeLong(projectId)
        dest.writeInt(page)
        dest.writeInt(size)
    }
}
