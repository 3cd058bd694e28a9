/*
 * Logo value with equality and hashing over url, name and size, so it can serve as a map key or be
 * compared inside Brand.
 */
package com.seldevex.dap.mobile.shared.domain.entity

class BrandLogo(val url: String, private val name: String, private val size: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandLogo) return false

        if (url != other.url) return false
        if (name != other.name) return false
        if (size != other.size) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + name.hashCode()
        // size is added as-is because an Int is its own hash; two logos that differ only by a size
        // of 1 get hashes that differ by 1.
        result = 31 * result + size
        return result
    }

    override fun toString(): String = "BrandLogo(" +
        "url=$url, " +
        "name=$name, " +
        "size=$size)"
}
