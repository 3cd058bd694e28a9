/*
 * Holds an info message's texts, link, optional colors and presentation mode, and makes it
 * Parcelable by hand. writeToParcel writes the fields in declaration order. Each nullable color is
 * written as a presence flag followed by its value when set, and presentation is written by its
 * enum name. Creator reads the fields back in exactly that order, so both methods must be changed
 * together.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.data

import android.os.Parcel
import android.os.Parcelable

data class InfoMessageItem(
    val id: Long = 0,
    val image: String = "",
    val description: String = "",
    val title: String = "",
    val name: String = "",
    val buttonText: String = "",
    var link: String = "",
    val colorButton: Int? = null,
    val colorButtonText: Int? = null,
    val colorText: Int? = null,
    val colorBackground: Int? = null,
    val colorExit: Int? = null,
    val presentation: PresentationType = PresentationType.Sheet,
    val type: String? = null
) : Parcelable {

    /**
     * Only checks that the string is non-empty; its format is not validated.
     */
    fun containsImage(): Boolean {
        return image.isNotEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(buttonText)
        parcel.writeString(link)
        // A null color writes a single 0, while a set color writes 1 and then the int. This keeps
        // a color value of 0 distinct from null.
        if (colorButton == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colorButton)
        }
        if (colorButtonText == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colorButtonText)
        }
        if (colorText == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colorText)
        }
        if (colorBackground == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colorBackground)
        }
        if (colorExit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colorExit)
        }
        // On read, valueOf throws IllegalArgumentException when the stored name matches no
        // PresentationType constant.
        parcel.writeString(presentation.name)
        // type may be null; writeString accepts null and readString returns it as null.
        parcel.writeString(type)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InfoMessageItem> {
        override fun createFromParcel(parcel: Parcel): InfoMessageItem {
            // Each !! holds for parcels made by writeToParcel, because those string fields are
            // never null.
            return InfoMessageItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                PresentationType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InfoMessageItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoMessageItem> = Creator()
    }

}
