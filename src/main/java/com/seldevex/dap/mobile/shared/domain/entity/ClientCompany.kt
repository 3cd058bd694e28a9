/*
 * Describes a client company by its id, organisation id and three feature flags, with value-based
 * equals, hashCode and toString over all six fields. The name arrives as a plain constructor
 * parameter and is stored in a property whose setter is private, so callers can read it but only
 * code inside the class can change it.
 */
package com.seldevex.dap.mobile.shared.domain.entity

class ClientCompany(
        val id: Long,

        name: String,

        val orgId: String,

        val prescreeningAvailable: Boolean,

        val isRetailOutletEnabled: Boolean,

        val qrFlowEnabled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientCompany) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (orgId != other.orgId) return false
        if (prescreeningAvailable != other.prescreeningAvailable) return false
        if (isRetailOutletEnabled != other.isRetailOutletEnabled) return false
        if (qrFlowEnabled != other.qrFlowEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // id is a Long, so its hashCode folds the high and low 32 bits into the Int seed.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + orgId.hashCode()
        result = 31 * result + prescreeningAvailable.hashCode()
        result = 31 * result + isRetailOutletEnabled.hashCode()
        result = 31 * result + qrFlowEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientCompany(id=$id, name=$name, orgId=$orgId, prescreeningAvailable=$prescreeningAvailable, isRetailOutletEnabled=$isRetailOutletEnabled, qrFlowEnabled=$qrFlowEnabled)"
    }

    /**
     * The property is initialised during construction, before equals, hashCode or toString can be
     * called, so those methods always see the passed name.
     */
    var name: String = name
        private set
}
