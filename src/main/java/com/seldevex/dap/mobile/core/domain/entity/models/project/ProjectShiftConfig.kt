/*
 * Holds a project's shift configuration, with JSON keys mapped by Gson, and passes it between
 * Android components as a Parcelable. The parcel constructor reads fields in the same order
 * writeToParcel writes them: id flag and id, photo type name, name, start flag, end flag.
 * convertToProjectCreateShiftConfig copies every field into the same-named class in the
 * projectCreate package.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

data class ProjectShiftConfig(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("projectShiftConfig")
    var projectShiftConfig: ShiftConfigPhotoType = ShiftConfigPhotoType.WITHOUT_PHOTO,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("startShift")
    var startShift: Boolean = false,

    @SerializedName("endShift")
    var endShift: Boolean = false,

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.run {
            val hasIdRead = readInt()
            // A zero flag means no id was written, so the second readInt is skipped and id is
            // null; any other flag reads the id.
            if(hasIdRead == 0) null else readInt()
        },
        ShiftConfigPhotoType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )
    fun convertToProjectCreateShiftConfig(): com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectShiftConfig =
        com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectShiftConfig(
            id = this.id,
            projectShiftConfig = this.projectShiftConfig,
            name = this.name,
            startShift = this.startShift,
            endShift = this.endShift,
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        id?.let{ parcel.writeInt(1).also { _ -> parcel.writeInt(it) } } ?: run { parcel.writeInt(0) }
        // Stored as the enum constant's name; the parcel constructor rebuilds it with valueOf,
        // which throws if no constant has that name.
        parcel.writeString(this.projectShiftConfig.name)
        parcel.writeString(this.name)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(this.startShift) 1 else 0)
        parcel.writeInt(if(this.endShift) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProjectShiftConfig> {
        override fun createFromParcel(parcel: Parcel): ProjectShiftConfig {
            return ProjectShiftConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProjectShiftConfig?> {
            return arrayOfNulls(size)
        }
    }
}
