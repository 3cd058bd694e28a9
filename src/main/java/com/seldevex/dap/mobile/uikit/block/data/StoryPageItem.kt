/*
 * Holds one story page's text, media, link, duration and five optional colours, and moves it
 * across Android Parcels. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Android reaches that constructor through the
 * CREATOR companion. Each nullable colour travels as a presence flag int, followed by its value
 * only when present. equals, hashCode and toString are written by hand over all thirteen fields.
 */
package com.seldevex.dap.mobile.uikit.block.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class StoryPageItem(
	val id: Int = 0,
	val title: String = "",
	val description: String = "",
	val image: String = "",
	val video: String = "",
	val buttonText: String = "",
	val link: String = "",
	val duration: Int = 0,
	val colorButton: Int? = null,
	val colorButtonText: Int? = null,
	val colorText: Int? = null,
	val colorBackground: Int? = null,
	val colorExit: Int? = null
): Parcelable {
	/**
	 * Reads must follow writeToParcel's order exactly, or every later field shifts. The !! on
	 * strings holds because only non-null String fields are written. For each colour, a flag of 0
	 * gives null and reads no value. Any other flag means the next int is the colour.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(title)
		dest.writeString(description)
		dest.writeString(image)
		dest.writeString(video)
		dest.writeString(buttonText)
		dest.writeString(link)
		dest.writeInt(duration)
		// Flag 0 means null with nothing after it, and flag 1 is followed by the colour. A present
		// colour therefore costs two ints: colorButton = 5 writes 1, then 5.
		colorButton.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(it)
			}
		}
		colorButtonText.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(it)
			}
		}
		colorText.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(it)
			}
		}
		colorBackground.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(it)
			}
		}
		colorExit.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(it)
			}
		}
	}
	
	/**
	 * Returning 0 reports no special contents, such as file descriptors, in the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * Compares all thirteen fields in declaration order. Two items that differ only in colorExit
	 * are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StoryPageItem) return false
		
		if (id != other.id) return false
		if (title != other.title) return false
		if (description != other.description) return false
		if (image != other.image) return false
		if (video != other.video) return false
		if (buttonText != other.buttonText) return false
		if (link != other.link) return false
		if (duration != other.duration) return false
		if (colorButton != other.colorButton) return false
		if (colorButtonText != other.colorButtonText) return false
		if (colorText != other.colorText) return false
		if (colorBackground != other.colorBackground) return false
		if (colorExit != other.colorExit) return false
		
		return true
	}
	
	/**
	 * Folds the fields in equals order with multiplier 31, so equal items get equal hashes. A null
	 * colour adds 0, the same as a colour whose value is 0.
	 */
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + title.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + video.hashCode()
		result = 31 * result + buttonText.hashCode()
		result = 31 * result + link.hashCode()
		result = 31 * result + duration
		result = 31 * result + (colorButton ?: 0)
		result = 31 * result + (colorButtonText ?: 0)
		result = 31 * result + (colorText ?: 0)
		result = 31 * result + (colorBackground ?: 0)
		result = 31 * result + (colorExit ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "StoryPageItem(id=$id, " +
				"title=$title, " +
				"description=$description, " +
				"image=$image, " +
				"video=$video, " +
				"buttonText=$buttonText, " +
				"link=$link, " +
				"duration=$duration, " +
				"colorButton=$colorButton, " +
				"colorButtonText=$colorButtonText, " +
				"colorText=$colorText, " +
				"colorBackground=$colorBackground, " +
				"colorExit=$colorExit)"
	}
	
	/**
	 * createFromParcel delegates to the Parcel constructor. newArray returns an array of the
	 * requested size with every slot null.
	 */
	class Creator : Parcelable.Creator<StoryPageItem> {
		override fun createFromParcel(parcel: Parcel): StoryPageItem {
			return StoryPageItem(parcel)
		}
		
		override fun newArray(size: Int): Array<StoryPageItem?> {
			return arrayOfNulls(size)
		}
	}
	
	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<StoryPageItem> = Creator()
	}
}
