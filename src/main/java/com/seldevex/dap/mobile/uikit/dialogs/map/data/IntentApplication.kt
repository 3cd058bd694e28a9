/*
 * Pairs an intent with the ResolveInfo of an activity that handles it, as a Parcelable so a list
 * of them fits into fragment arguments. The pair is written intent first, then resolveInfo, and
 * read back in that order. Equality and hash codes combine both fields.
 */
package com.seldevex.dap.mobile.uikit.dialogs.map.data

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Parcel
import android.os.Parcelable

class IntentApplication(
    val intent: Intent,
    val resolveInfo: ResolveInfo
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
        dest.writeParcelable(resolveInfo, flags)
    }

    /**
     * Returns 0 because neither field is flagged here as holding file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntentApplication) return false

        if (intent != other.intent) return false
        if (resolveInfo != other.resolveInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = intent.hashCode()
        // The hash is intent hash times 31 plus resolveInfo hash; for example, hashes 2 and 5 give
        // 67.
        result *= 31
        result += resolveInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntentApplication(intent=$intent, resolveInfo=$resolveInfo)"
    }

    companion object CREATOR : Parcelable.Creator<IntentApplication> {
        override fun createFromParcel(parcel: Parcel): IntentApplication {
            // Reads must follow the write order in writeToParcel. The non-null assertions throw if
            // either field comes back null.
            return IntentApplication(
                parcel.readParcelable(IntentApplication::class.java.classLoader)!!,
                parcel.readParcelable(IntentApplication::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<IntentApplication?> {
            return arrayOfNulls(size)
        }
    }
}
