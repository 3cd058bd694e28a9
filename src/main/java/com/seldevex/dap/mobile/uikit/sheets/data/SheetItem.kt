/*
 * Carries the texts, button labels and links, image sources, extra arguments and two enum types of
 * one sheet item, and moves it through Android Parcels by hand. writeToParcel writes each field in
 * declaration order, and Creator.createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field must change both together. The CREATOR field is what the
 * Parcelable machinery looks up to rebuild the item.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.bundleOf

data class SheetItem(
    val title: String = "",
    val text: String = "",
    val subtitle: String = "",
    val buttonMain: String = "",
    val buttonMainLink: String = "",
    val buttonAdditional: String = "",
    val buttonAdditionalLink: String = "",
    val buttonThird: String = "",
    val buttonThirdLink: String = "",
    val image: String = "",
    val localImage: Int? = null,
    val fileImage: Bitmap? = null,
    val snackbarText: String = "",
    val type: SheetType = SheetType.Default,
    val arguments: Bundle = bundleOf(),
    val links: List<String> = listOf(),
    val linkUnderline: Boolean = false,
    val screenType: SheetScreenType = SheetScreenType.Default
) : Parcelable {

    /**
     * True if any of the three image sources is set; an empty image string counts as absent.
     */
    fun containsImage(): Boolean {
        return image.isNotEmpty() || localImage != null || fileImage != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(subtitle)
        dest.writeString(buttonMain)
        dest.writeString(buttonMainLink)
        dest.writeString(buttonAdditional)
        dest.writeString(buttonAdditionalLink)
        dest.writeString(buttonThird)
        dest.writeString(buttonThirdLink)
        dest.writeString(image)
        // A presence flag precedes the value of the nullable image resource
        dest.writeInt(
            if (localImage == null) {
                0
            } else {
                // This inner write runs before the outer writeInt, so a set resource writes 1 and
                // then its value (for example 1, 42), while a null writes only 0.
                dest.writeInt(1)
                localImage
            }
        )
        dest.writeParcelable(fileImage, flags)
        dest.writeString(snackbarText)
        // Enums travel by name, so renaming a constant makes valueOf in createFromParcel throw on
        // parcels written with the old name.
        dest.writeString(type.name)
        dest.writeBundle(arguments)
        dest.writeStringList(links)
        dest.writeInt(if (linkUnderline) 1 else 0)
        dest.writeString(screenType.name)
    }

    class Creator : Parcelable.Creator<SheetItem> {
        override fun createFromParcel(parcel: Parcel): SheetItem {
            // Reads fields in writeToParcel's order; the !! calls hold because every string,
            // bundle and list written there is non-null.
            return SheetItem(
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                buttonMain = parcel.readString()!!,
                buttonMainLink = parcel.readString()!!,
                buttonAdditional = parcel.readString()!!,
                buttonAdditionalLink = parcel.readString()!!,
                buttonThird = parcel.readString()!!,
                buttonThirdLink = parcel.readString()!!,
                image = parcel.readString()!!,
                localImage = if (parcel.readInt() == 0) null else parcel.readInt(),
                fileImage = parcel.readParcelable(SheetItem::class.java.classLoader),
                snackbarText = parcel.readString()!!,
                type = SheetType.valueOf(parcel.readString()!!),
                arguments = parcel.readBundle(SheetItem::class.java.classLoader)!!,
                links = parcel.createStringArrayList()!!,
                linkUnderline = parcel.readInt() != 0,
                screenType = SheetScreenType.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array of nulls of the given size, as the Parcelable.Creator contract expects
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<SheetItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SheetItem> = Creator()
    }

}
