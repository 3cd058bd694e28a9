/*
 * Drives a payment-documents input screen: up to three numeric identifier fields and an optional
 * check image, with the visible set chosen by the performer type. The performer type comes from
 * the fragment arguments and goes to the view model. From then on the view model pushes state
 * objects that observeState turns into UI changes. User edits go back through textChanged with a
 * field tag, and a check picked from the gallery is saved through the view model and then shown.
 * Data is reloaded on every resume and saved on every pause.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentsField
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentPaymentDocumentsBinding
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.PaymentDocumentsViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.SetupCanGoNext
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.SetupFieldInvalid
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.SetupImage
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.SetupValue
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.SetupVisibility
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.ShowError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.ShowLoader
import com.seldevex.dap.mobile.ui.extension.changeVisible
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.setInputParams

class PaymentDocumentsFragment :
    BaseMenuFragment<FragmentPaymentDocumentsBinding>(), ITextListener {

    /**
     * Scoped to the activity, so this state is shared with any other fragment of the same activity
     * that obtains it with activityViewModels.
     */
    private val viewModel: PaymentDocumentsViewModel by activityViewModels { viewModelFactory }

    companion object {}

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val activityResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick or a result without a URI returns here and leaves the screen unchanged.
        val uri = it.data?.data ?: return@registerForActivityResult
        try {
            val bitmap = viewModel.getImage(uri)
            bitmap?.let { imageBitmap ->
                viewModel.saveBitmapLocal(imageBitmap, PhotoType.Check.value)
                loadImage(imageBitmap)
            }
        } catch (err: Exception) {
            // Any failure while reading or saving is only printed, so a bad pick leaves the
            // previous image in place.
            err.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before setData and observeState run, because state handlers write
        // into its views.
        setBinding(FragmentPaymentDocumentsBinding.inflate(inflater, container, false))
        setData()
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so values edited elsewhere or restored after returning from
        // the gallery reappear.
        viewModel.loadData()
    }

    override fun onPause() {
        // Saved before super.onPause so the current input is persisted whenever the screen is
        // left.
        viewModel.saveData()
        super.onPause()
    }

    override fun textChanged(text: String, tag: Int) {
        // The tag identifies the field and matches the DocumentsField tag assigned in initView.
        viewModel.setupValue(text, tag)
    }

    private fun setData() {
        // Falls back to EIE when the argument is missing.
        val data = arguments?.getExtra("performer", PerformerType::class.java) ?: PerformerType.EIE
        viewModel.setupType(data)
    }

    private fun initView() {
        binding.navbar.setupNavigationAction { viewModel.navigateBack() }
        binding.fieldInn.listener = this
        // Length limits count separators too: 12, 14 and 15 characters, and digits, hyphen and
        // space are the only accepted characters.
        binding.fieldInn.setInputParams(
            tag = DocumentsField.Inn.tag,
            filters = arrayOf(InputFilter.LengthFilter(12)),
            keyListener = DigitsKeyListener.getInstance("0123456789- ")
        )
        binding.fieldSnils.listener = this
        binding.fieldSnils.setInputParams(
            tag = DocumentsField.Snils.tag,
            filters = arrayOf(InputFilter.LengthFilter(14)),
            keyListener = DigitsKeyListener.getInstance("0123456789- ")
        )
        binding.fieldOgrnip.listener = this
        binding.fieldOgrnip.setInputParams(
            tag = DocumentsField.Ogrnip.tag,
            filters = arrayOf(InputFilter.LengthFilter(15)),
            keyListener = DigitsKeyListener.getInstance("0123456789- ")
        )
        // Starts disabled and is enabled only by a SetupCanGoNext state.
        binding.buttonNext.setEnable(false)
        // Pressing next only asks the view model to validate; invalid fields come back as
        // SetupFieldInvalid states.
        binding.buttonNext.setOnClickListener { viewModel.checkValid() }
        binding.buttonAddCheck.setOnClickListener {
            viewModel.navigateGallery(activityResults)
        }
    }

    private fun observeState() {
        // Any state not matched by the listed branches hides the loader, while the listed states
        // leave the loader as it is.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                ShowLoader -> showLoader()
                is SetupCanGoNext -> canGoNext(it.enabled)
                is SetupFieldInvalid -> showFieldInvalid(it.tag)
                is SetupImage -> loadImage(it.image)
                is SetupValue -> setupValue(it.value, it.tag)
                is SetupVisibility -> changeVisibility(it.type)
                is ShowError -> showError(it.message)
                else -> hideLoader()
            }
        }
    }

    /**
     * Only marks a field invalid; an unknown tag is ignored and nothing here marks a field valid
     * again.
     */
    private fun showFieldInvalid(tag: Int) {
        when (tag) {
            DocumentsField.Ogrnip.tag -> {
                binding.fieldOgrnip.changeValidity(false)
            }

            DocumentsField.Snils.tag -> {
                binding.fieldSnils.changeValidity(false)
            }

            DocumentsField.Inn.tag -> {
                binding.fieldInn.changeValidity(false)
            }
        }
    }

    /**
     * Writes a value emitted by the view model into the field with the same tag, for example after
     * loadData.
     */
    private fun setupValue(value: String, tag: Int) {
        when (tag) {
            DocumentsField.Ogrnip.tag -> {
                binding.fieldOgrnip.setupText(value)
            }

            DocumentsField.Snils.tag -> {
                binding.fieldSnils.setupText(value)
            }

            DocumentsField.Inn.tag -> {
                binding.fieldInn.setupText(value)
            }
        }
    }

    /**
     * E shows only the Snils field, EIE only the Ogrnip field, IESE the Ogrnip field plus the
     * check, and any other type shows only the check. The Inn field is never toggled here.
     */
    private fun changeVisibility(type: PerformerType) {
        when (type) {
            PerformerType.E -> {
                binding.navbar.setupTitle(getString(R.string.fragment_payment_documents_select_individual_type_e))
                binding.imageCheck.changeVisible(false)
                binding.buttonAddCheck.changeVisible(false)
                binding.fieldOgrnip.changeVisible(false)
                binding.fieldSnils.changeVisible(true)
            }

            PerformerType.EIE -> {
                binding.navbar.setupTitle(getString(R.string.fragment_payment_documents_select_individual_type_eie))
                binding.imageCheck.changeVisible(false)
                binding.buttonAddCheck.changeVisible(false)
                binding.fieldOgrnip.changeVisible(true)
                binding.fieldSnils.changeVisible(false)
            }

            PerformerType.IESE -> {
                binding.navbar.setupTitle(getString(R.string.fragment_payment_documents_select_individual_type_iese))
                binding.imageCheck.changeVisible(true)
                binding.buttonAddCheck.changeVisible(true)
                binding.fieldOgrnip.changeVisible(true)
                binding.fieldSnils.changeVisible(false)
            }

            else -> {
                binding.navbar.setupTitle(getString(R.string.fragment_payment_documents_select_individual_type_ese))
                binding.imageCheck.changeVisible(true)
                binding.buttonAddCheck.changeVisible(true)
                binding.fieldOgrnip.changeVisible(false)
                binding.fieldSnils.changeVisible(false)
            }
        }
    }

    private fun canGoNext(enabled: Boolean) {
        binding.buttonNext.setEnable(enabled)
    }

    /**
     * Used both for gallery results and for SetupImage states, so the view model is told a check
     * exists in either case. A null image is ignored.
     */
    private fun loadImage(image: Bitmap?) {
        image?.let { bitmap ->
            binding.imageCheck.setImageBitmap(bitmap)
            binding.buttonAddCheck.changeSelected(true)
            viewModel.setupHasCheck()
        }
    }
}
