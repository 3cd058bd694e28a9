/*
 * Immutable brand record with hand-written value equality. Two brands are equal only when all
 * seven properties match, the private ones included, and hashCode combines the same seven so that
 * equal brands hash alike.
 */
package com.seldevex.dap.mobile.shared.domain.entity

@Suppress("LongParameterList")
class Brand(
    val id: Int,
    private val archived: Boolean,
    val title: String,
    private val logoByDefault: Boolean,
    private val brandByDefault: Boolean,
    private val name: String,
    val logo: BrandLogo?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Brand) return false

        if (id != other.id) return false
        if (archived != other.archived) return false
        if (title != other.title) return false
        if (logoByDefault != other.logoByDefault) return false
        if (brandByDefault != other.brandByDefault) return false
        if (name != other.name) return false
        // Logo comparison delegates to BrandLogo.equals, so two distinct logo objects with the
        // same url, name and size still count as equal, and two null logos are equal too.
        if (logo != other.logo) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + archived.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + logoByDefault.hashCode()
        result = 31 * result + brandByDefault.hashCode()
        result = 31 * result + name.hashCode()
        // A missing logo contributes 0 to the hash.
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Brand(" +
        "id=$id, " +
        "archived=$archived, " +
        "title=$title, " +
        "logoByDefault=$logoByDefault, " +
        "brandByDefault=$brandByDefault, " +
        "name=$name, " +
        "logo=$logo)"
}
