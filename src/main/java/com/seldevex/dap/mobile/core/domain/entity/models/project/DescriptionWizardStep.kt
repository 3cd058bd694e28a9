/*
 * Carries one wizard step's position, type and optional text through Android Parcels, reading the
 * fields back in exactly the order writeToParcel wrote them.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

data class DescriptionWizardStep(
    val position: Int = 0,
    val type: String = "",
    var text: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DescriptionWizardStep> {
        override fun createFromParcel(parcel: Parcel): DescriptionWizardStep {
            return DescriptionWizardStep(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DescriptionWizardStep?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeString(type)
        dest.writeString(text)
    }

}
