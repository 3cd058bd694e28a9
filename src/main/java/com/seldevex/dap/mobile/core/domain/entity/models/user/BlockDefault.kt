/*
 * Block variant with no phone or other fields, held as one shared singleton.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

data object BlockDefault : BlockUserData()
