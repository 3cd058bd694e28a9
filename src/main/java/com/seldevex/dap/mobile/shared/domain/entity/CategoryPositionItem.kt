/*
 * Pairs a named position with an optional category, an optional list of required documents and a
 * description wizard, and gives value-based equals, hashCode and toString over all five fields.
 * Equality of the nested parts rests on their own equals, so the category is compared field by
 * field through CategoryItem.
 */
package com.seldevex.dap.mobile.shared.domain.entity

class CategoryPositionItem (
        private val id: Int,

        private val name: String,

        private val category: CategoryItem?,

        private val requirementDocuments: List<RequiredDoc>?,

        private var descriptionWizard: DescriptionWizard?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryPositionItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (category != other.category) return false
        if (requirementDocuments != other.requirementDocuments) return false
        if (descriptionWizard != other.descriptionWizard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        // List hashing follows element order, so the same documents in another order give a
        // different hash and make the items unequal.
        result = 31 * result + (requirementDocuments?.hashCode() ?: 0)
        result = 31 * result + (descriptionWizard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryPositionItem(id=$id, name=$name, category=$category, requirementDocuments=$requirementDocuments, descriptionWizard=$descriptionWizard)"
    }
}
