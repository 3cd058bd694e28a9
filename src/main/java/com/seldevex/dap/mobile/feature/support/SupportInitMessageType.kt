/*
 * Maps string tags, as carried in intent extras, back to message types.
 */
package com.seldevex.dap.mobile.feature.support

enum class SupportInitMessageType(val tag: String) {
    Default(""),
    NoGeo("NoGeo"),
    FarForOutlet("FarForOutlet"),
    TakeTask("TakeTask");

    companion object {

        /**
         * Returns the first entry whose tag matches exactly, otherwise Default.
         */
        fun getValue(value: String): SupportInitMessageType {
            for (entry in SupportInitMessageType.entries) {
                if (entry.tag == value) {
                    return entry
                }
            }

            return Default
        }
    }
}
