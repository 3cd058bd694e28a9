/*
 * Describes a person by gender and an age range, with -1 as the default for both bounds. It is
 * parcelled by writing gender by enum name and then the two ints. convertToCreateProjectPerson
 * copies the same three values into the separate projectCreate Person type.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.Gender

data class Person(
    @SerializedName("gender") var gender: Gender = Gender.NONE,
    @SerializedName("minAge") var minAge: Int = -1,
    @SerializedName("maxAge") var maxAge: Int = -1
) : Parcelable {

    /**
     * Passes gender, minAge and maxAge unchanged, in that order, to the projectCreate Person
     * constructor.
     */
    fun convertToCreateProjectPerson(): com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Person {
        return com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Person(
            gender, minAge, maxAge
        )
    }


    /**
     * Field order here must match createFromParcel: gender name first, then minAge, then maxAge.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender.name)
        parcel.writeInt(minAge)
        parcel.writeInt(maxAge)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            // Arguments are evaluated left to right, so the first readInt gives minAge and the
            // second maxAge.
            return Person(Gender.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = Creator()
    }
}
