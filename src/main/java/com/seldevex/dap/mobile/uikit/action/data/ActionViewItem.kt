/*
 * Holds the display data for one action entry as plain, immutable values, with defaults of empty
 * strings and a zero status color so any field can be left out. Equality, hashing and the text
 * form are written by hand over the same fifteen properties, so two items match only when every
 * value, private ones included, is equal.
 */
package com.seldevex.dap.mobile.uikit.action.data

/**
 * The private status color, status text and date are not readable from outside, yet they still
 * take part in equals, hashCode and toString.
 */
class ActionViewItem(
    val id: String = "",
    private val statusColor: Int = 0,
    private val statusText: String = "",
    private val date: String = "",
    val title: String = "",
    val titleBold: String = "",
    val titleAdditional: String = "",
    val image: String = "",
    val brandImage: String = "",
    val backgroundColor: String = "",
    val detailTitle: String = "",
    val detailTitleSecond: String = "",
    val detailText: String = "",
    val detailButton: String = "",
    val detailButtonLink: String = ""
) {
    /**
     * Folds each property into the result with the usual multiply-by-31 step, in the same order
     * equals compares them, so items that are equal always give the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // The color is already an Int, so it is added directly instead of through hashCode.
        result = 31 * result + statusColor
        result = 31 * result + statusText.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleBold.hashCode()
        result = 31 * result + titleAdditional.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + brandImage.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + detailTitle.hashCode()
        result = 31 * result + detailTitleSecond.hashCode()
        result = 31 * result + detailText.hashCode()
        result = 31 * result + detailButton.hashCode()
        result = 31 * result + detailButtonLink.hashCode()
        return result
    }

    /**
     * Stops at the first differing property; a subclass instance can still compare equal, since
     * only the is check is made.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionViewItem) return false

        if (id != other.id) return false
        if (statusColor != other.statusColor) return false
        if (statusText != other.statusText) return false
        if (date != other.date) return false
        if (title != other.title) return false
        if (titleBold != other.titleBold) return false
        if (titleAdditional != other.titleAdditional) return false
        if (image != other.image) return false
        if (brandImage != other.brandImage) return false
        if (backgroundColor != other.backgroundColor) return false
        if (detailTitle != other.detailTitle) return false
        if (detailTitleSecond != other.detailTitleSecond) return false
        if (detailText != other.detailText) return false
        if (detailButton != other.detailButton) return false
        if (detailButtonLink != other.detailButtonLink) return false

        return true
    }

    /**
     * Lists every property, private ones too, so log output shows the full state of an item.
     */
    override fun toString(): String {
        return "ActionViewItem(id=$id, statusColor=$statusColor, statusText=$statusText, date=$date, title=$title, titleBold=$titleBold, titleAdditional=$titleAdditional, image=$image, brandImage=$brandImage, backgroundColor=$backgroundColor, detailTitle=$detailTitle, detailTitleSecond=$detailTitleSecond, detailText=$detailText, detailButton=$detailButton, detailButtonLink=$detailButtonLink)"
    }
}
