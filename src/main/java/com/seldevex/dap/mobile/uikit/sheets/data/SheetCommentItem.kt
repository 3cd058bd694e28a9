/*
 * Holds an id, seven strings and an optional Int image, and can be written to and rebuilt from an
 * Android Parcel. writeToParcel and Creator.createFromParcel must keep the same order: an int,
 * seven strings, then the flag-prefixed optional int. Equality and hash cover all nine fields.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.os.Parcel
import android.os.Parcelable

class SheetCommentItem(
    val id: Int = 0,
    val title: String = "",
    val text: String = "",
    val button: String = "",
    val buttonRepeat: String = "",
    val infoText: String = "",
    val errorText: String = "",
    val image: String = "",
    val localImage: Int? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SheetCommentItem> = Creator()
    }

    class Creator : Parcelable.Creator<SheetCommentItem> {
        /**
         * Reads values back in the order writeToParcel wrote them. Each !! throws if the Parcel
         * yields a null string, which writeToParcel never writes because every string field is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): SheetCommentItem {
            return SheetCommentItem(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                button = parcel.readString()!!,
                buttonRepeat = parcel.readString()!!,
                infoText = parcel.readString()!!,
                errorText = parcel.readString()!!,
                image = parcel.readString()!!,
                localImage = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }
        override fun newArray(size: Int): Array<SheetCommentItem?> = arrayOfNulls(size)
    }

    /**
     * Returns true when either image source is set, including a localImage of 0.
     */
    fun containsImage(): Boolean = image.isNotEmpty() || localImage != null

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + buttonRepeat.hashCode()
        result = 31 * result + infoText.hashCode()
        result = 31 * result + errorText.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (localImage?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(button)
        dest.writeString(buttonRepeat)
        dest.writeString(infoText)
        dest.writeString(errorText)
        dest.writeString(image)
        // A presence flag precedes the optional local image resource
        if (localImage == null) dest.writeInt(0) else {
            // For a localImage of 7, the Parcel gets 1 then 7. For null, only 0 is written, and
            // the reader then skips the second read.
            dest.writeInt(1)
            dest.writeInt(localImage)
        }
    }
    /**
     * Returns zero because the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheetCommentItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (button != other.button) return false
        if (buttonRepeat != other.buttonRepeat) return false
        if (infoText != other.infoText) return false
        if (errorText != other.errorText) return false
        if (image != other.image) return false
        if (localImage != other.localImage) return false
        return true
    }

    override fun toString(): String {
        return "SheetCommentItem(id=$id, title=$title, text=$text, button=$button, buttonRepeat=$buttonRepeat, infoText=$infoText, errorText=$errorText, image=$image, localImage=$localImage)"
    }
}
