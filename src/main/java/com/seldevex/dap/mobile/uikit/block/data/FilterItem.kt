/*
 * Holds one filter's name and visual resources, each given as a string alongside an Int that
 * defaults to -1, with value equality written by hand instead of a data class. equals, hashCode
 * and toString all cover the same seven properties, so two items are equal only when every field
 * matches, and equal items always hash alike.
 */
package com.seldevex.dap.mobile.uikit.block.data

class FilterItem(
    private val name: String = "",
    val image: String = "",
    val imageLocal: Int = -1,
    val color: String = "",
    val colorLocal: Int = -1,
    val background: String = "",
    val backgroundLocal: Int = -1
) {
    /**
     * Folds the fields in declaration order as result = 31 * result + next, wrapping on Int
     * overflow, so reordering the steps changes every hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + imageLocal
        result = 31 * result + color.hashCode()
        result = 31 * result + colorLocal
        result = 31 * result + background.hashCode()
        result = 31 * result + backgroundLocal
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterItem) return false
        // name is private but still decides equality, so two items that match on every public
        // property can still be unequal.
        if (name != other.name) return false
        if (image != other.image) return false
        if (imageLocal != other.imageLocal) return false
        if (color != other.color) return false
        if (colorLocal != other.colorLocal) return false
        if (background != other.background) return false
        if (backgroundLocal != other.backgroundLocal) return false
        return true
    }

    override fun toString(): String {
        return "FilterItem(" +
                "name=$name, " +
                "image=$image, " +
                "imageLocal=$imageLocal, " +
                "color=$color, " +
                "colorLocal=$colorLocal, " +
                "background=$background, " +
                "backgroundLocal=$backgroundLocal" +
                ")"
    }
}
