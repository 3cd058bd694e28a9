/*
 * Shows a list of preview images. It reads the entries and the image type from its launch intent,
 * passes them to the view model before composing, and then renders the Compose preview screen from
 * the view model's items. Back presses and the screen's own navigation action both go through the
 * view model.
 */
package com.seldevex.dap.mobile.feature.images.preview.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.core.ui.BaseComponentActivity
import com.seldevex.dap.mobile.feature.images.preview.presentation.viewModel.ImagePreviewViewModel
import com.seldevex.dap.mobile.uikit.screens.imagePreview.ImagePreviewScreen
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class ImagePreviewActivity : BaseComponentActivity() {
    companion object {
        /**
         * Items travel as a parcelable list under a key that setData must read back with the same
         * string.
         */
        fun newIntent(
            context: Context,
            items: ArrayList<ImagePreviewDateInfo>,
            type: ImageType,
        ): Intent = Intent(context,ImagePreviewActivity::class.java).apply {
            putParcelableArrayListExtra("imagePreviewItem", items)
            // This extra is read back with getExtraInt and converted by ImageType.valueOf in
            // setData, so the type goes as its tag.
            putExtra("imagePreviewType", type.tag)
        }
    }

    /**
     * Created lazily on first access, through the viewModelFactory of the base activity.
     */
    private val viewModel by viewModels<ImagePreviewViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContent so that getItems reads entries the view model has
        // already received.
        setData()
        setContent {
            ImagePreviewScreen(
                urls = viewModel.getItems(),
                navigationAction = {
                    viewModel.navigateBack()
                }
            )
        }
    }

    /**
     * System back follows the same path as the screen's navigation action, so both exits end in
     * the view model.
     */
    override fun onHandleOnBackPressed() {
        viewModel.navigateBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store is cleared only when destruction is not a configuration change, so on rotation
        // the view model survives with its items.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    /**
     * Runs on every creation, including after a rotation, so init is called again with the same
     * intent extras.
     */
    private fun setData() {
        val items = intent.getExtraArray("imagePreviewItem", ImagePreviewDateInfo::class.java)
        // Turns the int tag written in newIntent back into the enum, so both sides must use the
        // same key.
        val type = ImageType.valueOf(intent.getExtraInt("imagePreviewType"))

        viewModel.init(type, items)
    }
}
