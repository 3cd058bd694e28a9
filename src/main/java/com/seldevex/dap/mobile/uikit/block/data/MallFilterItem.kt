/*
 * Describes one mall choice by id, image, name and address. Equality covers all four fields rather
 * than id alone, so two entries that share an id but differ in address are unequal.
 */
package com.seldevex.dap.mobile.uikit.block.data

class MallFilterItem(
    val id: Long = 0L,
    val image: String = "",
    val name: String = "",
    val address: String = "",
) {
    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so ids beyond Int range still
        // spread across hashes.
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MallFilterItem) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (address != other.address) return false
        return true
    }

    override fun toString(): String {
        return "MallFilterItem(" +
                "id=$id, " +
                "image=$image, " +
                "name=$name, " +
                "address=$address" +
                ")"
    }
}
