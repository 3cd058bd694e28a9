/*
 * Parcelable value for a profile sheet: eight strings around one Float rating count. writeToParcel
 * writes the nine fields in declaration order, and Creator reads them back positionally in that
 * same order, so the Float must stay third on both sides.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.os.Parcel
import android.os.Parcelable

class ProfileSheetItem(
    val ratingTitle: String = "",
    val rating: String = "",
    val ratingCount: Float = 0f,
    val ratingInfo: String = "",
    val sumTitle: String = "",
    val sum: String = "",
    val durationTitle: String = "",
    val duration: String = "",
    val button: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSheetItem> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileSheetItem> {
        override fun createFromParcel(parcel: Parcel): ProfileSheetItem {
            // Arguments are positional and follow the constructor's parameter order; swapping two
            // string reads here would not fail but would put each value in the wrong property.
            return ProfileSheetItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProfileSheetItem?> = arrayOfNulls(size)
    }

    override fun hashCode(): Int {
        var result = ratingTitle.hashCode()
        result = 31 * result + rating.hashCode()
        // Float.hashCode uses the float's bit pattern, so it agrees with the compareTo test in
        // equals.
        result = 31 * result + ratingCount.hashCode()
        result = 31 * result + ratingInfo.hashCode()
        result = 31 * result + sumTitle.hashCode()
        result = 31 * result + sum.hashCode()
        result = 31 * result + durationTitle.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSheetItem) return false

        if (ratingTitle != other.ratingTitle) return false
        if (rating != other.rating) return false
        // compareTo instead of == gives a total order: NaN equals NaN, while 0f and -0f differ, as
        // their hashes do, so equals and hashCode stay consistent.
        if (ratingCount.compareTo(other.ratingCount) != 0) return false
        if (ratingInfo != other.ratingInfo) return false
        if (sumTitle != other.sumTitle) return false
        if (sum != other.sum) return false
        if (durationTitle != other.durationTitle) return false
        if (duration != other.duration) return false
        if (button != other.button) return false

        return true
    }

    override fun toString(): String {
        return "ProfileSheetItem(ratingTitle=$ratingTitle, rating=$rating, ratingCount=$ratingCount, ratingInfo=$ratingInfo, sumTitle=$sumTitle, sum=$sum, durationTitle=$durationTitle, duration=$duration, button=$button)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ratingTitle)
        dest.writeString(rating)
        // The Float sits third in the stream, between rating and ratingInfo, matching the
        // readFloat call in Creator.
        dest.writeFloat(ratingCount)
        dest.writeString(ratingInfo)
        dest.writeString(sumTitle)
        dest.writeString(sum)
        dest.writeString(durationTitle)
        dest.writeString(duration)
        dest.writeString(button)
    }
}
