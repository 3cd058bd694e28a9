/*
 * Serializable holder of an empty-state text, an image string and an optional local image id. Its
 * equals, hashCode and toString cover all three properties.
 */
package com.seldevex.dap.mobile.uikit.block.data

import java.io.Serializable

/**
 * @param text текст
 * @param image ссылка на загружаемую картинку
 * @param localImage id локальной картинки
 */
class EmptyBlockItem(
    text: String = "",
    image: String = "",
    localImage: Int? = null,
) : Serializable {

    /**
     * With private setters, nothing outside this class can change the properties, and no member
     * here changes them, so they keep their constructor values.
     */
    var text: String = text
        private set
    var image: String = image
        private set
    var localImage: Int? = localImage
        private set

    /**
     * Two items are equal only when text, image and localImage all match, with null localImage
     * equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyBlockItem) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (localImage != other.localImage) return false
        return true
    }

    /**
     * Hashes the same three properties that equals compares, so equal items hash alike. A null
     * localImage adds 0, giving 31 * (31 * text.hashCode() + image.hashCode()).
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (localImage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all three properties in data-class style, with null shown as "null".
     */
    override fun toString(): String =
        "EmptyBlockItem(text=$text, image=$image, localImage=$localImage)"
}
