/*
 * Lets the user choose the start or end photo requirement of a project and sends it back. Intent
 * extras feed SelectPhotoTypeViewModel.setup, and taps and name edits also go to the ViewModel.
 * The screen changes only when its SetupSubtitle, SetupPhotoName or SetupButtonEnabled states come
 * back through observeState and setupType.
 */
package com.seldevex.dap.mobile.feature.project.photoType

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.databinding.FragmentSelectPhotoTypeBinding
import com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel.SelectPhotoTypeViewModel
import com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel.SetupButtonEnabled
import com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel.SetupPhotoName
import com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel.SetupSubtitle
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString

/**
 * Start or end photo requirement of a project: no photo, a selfie, or a photo with a name. Only
 * the named photo needs its name typed in.
 */
class SelectPhotoTypeActivity : BaseActivity() {

    private lateinit var binding: FragmentSelectPhotoTypeBinding
    /**
     * Tied to this activity through viewModelFactory, so it outlives configuration changes.
     */
    private val viewModel: SelectPhotoTypeViewModel by viewModels { viewModelFactory }

    /**
     * Last type marked by setupType, read by name edits and by the OK button; it stays
     * WITHOUT_PHOTO until the first state arrives.
     */
    private var photoType: ShiftConfigPhotoType = ShiftConfigPhotoType.WITHOUT_PHOTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSelectPhotoTypeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setupEdge(binding.root)
        // The observer and the handlers are attached before setup, which emits the starting
        // states.
        observeState()
        initView()
        // A missing start-mode extra counts as start mode.
        viewModel.setup(
            startMode = intent.getExtraBoolean(EXTRA_START_MODE, true),
            type = ShiftConfigPhotoType.getValue(intent.getExtraString(EXTRA_PHOTO_TYPE)),
            photoName = intent.getExtraString(EXTRA_PHOTO_NAME),
        )
    }

    /**
     * System back uses the same no-argument call as the navbar arrow.
     */
    override fun onHandleOnBackPressed() {
        viewModel.navigateBack()
    }

    private fun initView() = with(binding) {
        navbar.setupNavigationAction { viewModel.navigateBack() }
        withoutPhotoButton.onClick = { selectType(ShiftConfigPhotoType.WITHOUT_PHOTO) }
        selfieButton.onClick = { selectType(ShiftConfigPhotoType.PHOTO_EXECUTOR) }
        photoNameButton.onClick = { selectType(ShiftConfigPhotoType.PHOTO_WITH_NAME) }
        fieldPhotoName.listener = object : ITextListener {
            override fun textChanged(text: String, tag: Int) {
                // Each edit is sent with the currently marked type, so the ViewModel can judge the
                // name for that type.
                viewModel.setupPhotoName(photoType, text)
            }
        }
        buttonOk.setOnClickListener {
            // A typed name is dropped for the other types: after choosing selfie, OK sends
            // PHOTO_EXECUTOR with an empty name.
            val name = if (photoType == ShiftConfigPhotoType.PHOTO_WITH_NAME) fieldPhotoName.text else ""
            viewModel.navigateBack(photoType, name)
        }
    }

    /**
     * Marks nothing itself; the checkmark moves only when the ViewModel answers with a state that
     * reaches setupType.
     */
    private fun selectType(type: ShiftConfigPhotoType) {
        viewModel.setupPhotoName(type, binding.fieldPhotoName.text)
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is SetupSubtitle -> binding.navbar.setupSubtitle(state.subtitle)
                is SetupPhotoName -> {
                    binding.fieldPhotoName.setupText(state.photoName)
                    setupType(state.type)
                }
                is SetupButtonEnabled -> {
                    // Example: enabled false with PHOTO_EXECUTOR still leaves OK on, while enabled
                    // false with PHOTO_WITH_NAME turns OK off.
                    setupType(state.photoType)
                    // Only the named photo needs a name; the other two can be saved as they are.
                    binding.buttonOk.setEnable(
                        state.enabled || state.photoType != ShiftConfigPhotoType.PHOTO_WITH_NAME
                    )
                }
            }
        }
    }

    /**
     * The comparisons are exclusive, so at most one option is checked; the name field is GONE for
     * every type but PHOTO_WITH_NAME.
     */
    private fun setupType(type: ShiftConfigPhotoType) = with(binding) {
        photoType = type
        withoutPhotoButton.setupChecked(type == ShiftConfigPhotoType.WITHOUT_PHOTO)
        selfieButton.setupChecked(type == ShiftConfigPhotoType.PHOTO_EXECUTOR)
        photoNameButton.setupChecked(type == ShiftConfigPhotoType.PHOTO_WITH_NAME)
        fieldPhotoName.visibility =
            if (type == ShiftConfigPhotoType.PHOTO_WITH_NAME) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_START_MODE = "startMode"
        private const val EXTRA_PHOTO_TYPE = "photoType"
        private const val EXTRA_PHOTO_NAME = "photoName"

        /**
         * Keys must match those onCreate reads; the type travels as its value and comes back
         * through ShiftConfigPhotoType.getValue.
         */
        fun newIntent(
            context: Context,
            startMode: Boolean,
            photoType: ShiftConfigPhotoType,
            photoName: String,
        ): Intent = Intent(context, SelectPhotoTypeActivity::class.java).apply {
            putExtra(EXTRA_START_MODE, startMode)
            putExtra(EXTRA_PHOTO_TYPE, photoType.value)
            putExtra(EXTRA_PHOTO_NAME, photoName)
        }
    }
}
