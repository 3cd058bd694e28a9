/*
 * Closes the address screen, either returning a chosen address to the launching activity as a
 * result or finishing without setting one.
 */
package com.seldevex.dap.mobile.feature.address.presentation.router

import android.app.Activity
import android.content.Intent

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.address.IAddressRouter
import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity

class AddressRouter(
    private val activity: AddressActivity
) : IAddressRouter {

    override fun routBack(address: Address) {
        val data = Intent()
        // The launching activity reads the chosen address from the "address" extra, and the result
        // must be set before finish so that it is delivered.
        data.putExtra("address", address)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    override fun routBack() {
        activity.finish()
    }

}
