/*
 * Holds a category record whose fields are fixed at construction. Only name and
 * isProcessingCategory can be read from outside. equals, hashCode and toString cover all six
 * fields, so two items built from the same values compare equal and hash alike.
 */
package com.seldevex.dap.mobile.shared.domain.entity

class CategoryItem (
        private val id: Int = 0,

        val name: String = "",

        private val description: String = "",

        private val startOffsetMinutes: Int? = 0,

        private val timeToClose: Int? = 0,

        val isProcessingCategory: Boolean? = false

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (startOffsetMinutes != other.startOffsetMinutes) return false
        if (timeToClose != other.timeToClose) return false
        if (isProcessingCategory != other.isProcessingCategory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        // A null offset hashes as 0, the same as the default 0, but equals still tells them apart,
        // so two such items share a hash without being equal.
        result = 31 * result + (startOffsetMinutes?.hashCode() ?: 0)
        result = 31 * result + (timeToClose?.hashCode() ?: 0)
        result = 31 * result + (isProcessingCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryItem(id=$id, name=$name, description=$description, startOffsetMinutes=$startOffsetMinutes, timeToClose=$timeToClose, isProcessingCategory=$isProcessingCategory)"
    }

}
