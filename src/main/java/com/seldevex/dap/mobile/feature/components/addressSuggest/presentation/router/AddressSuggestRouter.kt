/*
 * Ends the address-suggest activity with a result for its caller, or moves between the outlet
 * destinations through activity.safeNavigate. The activity exits differ only in result: none set
 * here, RESULT_FIRST_USER on error, or RESULT_OK with the picked address. The NavHostController
 * overload of routBack goes back within the nav graph instead.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.router

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter

class AddressSuggestRouter(
    private val activity: BaseActivity
) : IAddressSuggestRouter {
    override fun routBack() {
        activity.finish()
    }

    override fun routBackByError() {
        // RESULT_FIRST_USER lets the caller tell an error exit apart from a plain back and from a
        // successful pick.
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    override fun routBack(address: Address) {
        val intent = Intent().apply {
            // The caller reads the chosen address from the "address" extra.
            putExtra("address", address)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun routOutletEmpty(
        hostController: NavHostController,
        addressId: String,
        brandId : Long
    ) {
        // brandId comes before addressId; for example, brandId 7 and addressId "a1" give
        // "OutletEmpty/7/a1".
        activity.safeNavigate(hostController, "OutletEmpty/${brandId}/${addressId}")
    }

    override fun routOutletExist(
        hostController: NavHostController,
        address: String,
        addressId: String,
        brandId: Long,
        list: String
    ) {

        // Each argument becomes a path segment; address is encoded so a '/' inside it stays
        // within its own segment. list comes already encoded (MapToView.mapItem).
        activity.safeNavigate(
            hostController,
            "OutletExist/${brandId}/${addressId}/${Uri.encode(address)}/${list}"
        )
    }

    override fun routBack(hostController: NavHostController) {
        // The flag is set on the previous entry before navigateUp, so the screen returned to can
        // read "BACK_REQUEST_KEY". With no previous entry, the flag is skipped but navigateUp
        // still runs.
        hostController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("BACK_REQUEST_KEY", true)
        hostController.navigateUp()
    }
}
