/*
 * Runs the screen for creating or editing a project. It reads the navigation arguments, passes
 * them to a view model shared across the activity, and draws each state the view model emits onto
 * form fields and the navigation bar. Tapping a field asks the view model to open a picker and
 * hands it one of the activity-result launchers. Each launcher's callback unpacks the returned
 * Intent extras and feeds them back to the view model, which emits new states. Text fields report
 * typing through the textChanged callback, which routes by field tag. onCreateView attaches the
 * observer and then starts project setup, and initView wires the handlers later in onViewCreated.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ProjectFieldType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectBinding
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ChangeCreateEnabled
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ProjectViewModel
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupAddress
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupBrand
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupBrandEnabled
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupChangeMode
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupCreateMode
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupDescription
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupDirector
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupDirectorButton
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupPhotoEnd
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupPhotoStart
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupPosition
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupProject
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupShopNumber
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.SetupTitles
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowErrorSnackbar
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowProjectCancelCreateDialog
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowProjectDeleteDialog
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ShowProjectWasEditedDialog
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.setLengthFilter
import com.seldevex.dap.mobile.uikit.utils.setMargins
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

/**
 * Implements ITextListener so the project name and shop number fields can report typing here.
 * textChanged tells the sources apart by the tag initView puts on each field.
 */
class ProjectFragment : BaseMenuFragment<FragmentProjectBinding>(), ITextListener {

    companion object {}

    /**
     * activityViewModels scopes this view model to the host activity. Its state therefore outlives
     * this fragment's view and is shared with any other fragment of the activity that requests it
     * the same way.
     */
    private val viewModel: ProjectViewModel by activityViewModels { viewModelFactory }

    private val args by navArgs<ProjectFragmentArgs>()

    /**
     * Launchers are created as property initializers so they register while the fragment is being
     * created, which the Activity Result API requires before the fragment starts. For the create
     * or edit flow, RESULT_OK leaves through the view model's goBack. Any other result keeps the
     * form open.
     */
    private val activityReqResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK)
                viewModel.goBack()
        }

    /**
     * The address picker result is ignored when it is canceled or carries no Intent, so backing
     * out of the picker keeps the current address.
     */
    private val activityAddressResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null)
                checkAddress(it.data!!)
        }

    /**
     * Position picker result. It is handled only on RESULT_OK with data, and is then unpacked by
     * checkPosition.
     */
    private val activityPositionResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null)
                checkPosition(it.data!!)
        }

    /**
     * Brand picker result. It is only reachable when not in change mode, because the brand field's
     * click is ignored in change mode.
     */
    private val activityBrandResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null)
                checkBrand(it.data!!)
        }

    /**
     * Director picker result. checkDirector decides between a single director and an array based
     * on the view model's several-directors flag.
     */
    private val activityDirectorResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null)
                checkDirector(it.data!!)
        }

    /**
     * Shared by the description wizard and the description viewer, since both
     * setupFilledDescription and setupEmptyDescription pass this launcher.
     */
    private val activityWizardResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null)
                checkDescription(it.data!!)
        }

    /**
     * The photo type falls back to WITHOUT_PHOTO's value when the "photoType" extra is absent.
     * valueOf matches by enum constant name and throws IllegalArgumentException if no constant has
     * that name. The path may be null and is passed on as is.
     */
    private val activityPhotoStartResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                val path = data.getExtraString("photo_start")
                val type = data.getExtraString(
                    "photoType",
                    ShiftConfigPhotoType.WITHOUT_PHOTO.value
                )
                viewModel.setupPhotoStart(ShiftConfigPhotoType.valueOf(type), path)
            }
        }

    /**
     * Same handling as the start photo, but reads the path from "photo_end" and reports it through
     * setupPhotoEnd.
     */
    private val activityPhotoEndResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                val path = data.getExtraString("photo_end")
                val type = data.getExtraString(
                    "photoType",
                    ShiftConfigPhotoType.WITHOUT_PHOTO.value
                )
                viewModel.setupPhotoEnd(ShiftConfigPhotoType.valueOf(type), path)
            }
        }

    /**
     * The binding must exist before observeState because every state handler writes into binding
     * views. observeState runs before setProject, so an observer is in place when setup starts
     * producing states.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentProjectBinding.inflate(inflater, container, false))
        observeState()
        setProject()
        return binding.root
    }

    /**
     * Handler wiring waits until the view is created. initView first disables the create button,
     * and later ChangeCreateEnabled states switch it back on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Chooses between two setup paths: load by id, or use the project passed as an argument. A
     * missing project argument becomes an empty ProjectData.
     */
    private fun setProject() {
        val project = args.project ?: ProjectData()
        val changeMode = args.changeMode
        val projectId = args.projectId
        val fromDeeplink = args.fromDeeplink

        // A non-zero id means the project is loaded by id instead of the passed project
        if (projectId != 0) {
            // Change mode and the deeplink flag travel with the id, so the view model applies the
            // mode itself once the project is loaded.
            viewModel.setupProjectId(projectId, changeMode, fromDeeplink)
        } else {
            // Converts the parcel model to the domain model through the MapParcelEntity extension.
            // The mode is set only after the project, so it applies to the already-set data.
            viewModel.setupProject(with(MapParcelEntity) { project.fromParcel() })
            viewModel.setupMode(changeMode)
        }
    }

    /**
     * Maps each state type to one UI action. ShowLoader only shows the loader. Every state type
     * not listed, matched by else, hides it, so any other state also ends loading.
     */
    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(it.message)
                is ShowErrorSnackbar -> showError(message = it.message, anchorView = binding.buttonCreateProject)
                is ChangeCreateEnabled -> changeCreateEnabled(it.enabled)
                is SetupChangeMode -> setupChangeMode(it.countOfVacancies, it.amountVacancy)
                is SetupCreateMode -> setupCreatedMode()
                is SetupPhotoStart -> binding.fieldPhotoStart.setupDetail(it.name)
                is SetupPhotoEnd -> binding.fieldPhotoEnd.setupDetail(it.name)
                is SetupTitles -> setupTitles(it.title, it.subtitle)
                is SetupProject -> setupProject(it.item)
                is SetupDirector -> setupDirector(it.employeeName, it.count)
                is SetupDirectorButton -> binding.fieldDirector.setEnabled(it.enabled)
                is SetupAddress -> binding.fieldAddress.setupDetail(it.address)
                is SetupPosition -> binding.fieldPosition.setupDetail(it.position)
                is SetupBrand -> setupBrand(it.brand)
                is SetupBrandEnabled -> binding.fieldBrand.visibility =
                    if (it.enabled) View.VISIBLE else View.GONE

                is ShowProjectWasEditedDialog -> showAcceptedDialog(
                    message = it.message,
                    hasNegative = it.hasNegative,
                    action = it.action
                )

                is ShowProjectDeleteDialog -> showDeleteDialog(
                    message = it.message,
                    hasNegative = it.hasNegative,
                    action = it.action
                )

                is ShowProjectCancelCreateDialog -> showQuestionDialog(
                    message = it.message,
                    cancelable = it.cancelable,
                    hasNegative = it.hasNegative,
                    negativeText = it.negativeText,
                    positiveText = it.positiveText,
                    action = it.action
                )

                is ShowCancelDialog -> showCancelDialog(
                    message = it.message.orEmpty(),
                    cancelable = it.cancelable,
                    hasNegative = it.hasNegative,
                    negativeText = it.negativeText.orEmpty(),
                    positiveText = it.positiveText.orEmpty(),
                    action = it.action
                )

                is SetupDescription -> setupDescription(it.description)
                is SetupShopNumber -> setupShopNumber(it.shopNumber)
                else -> hideLoader()
            }
        }
    }

    /**
     * Suppresses the accessibility lint warning for the scroll touch listener, which never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        changeCreateEnabled(false)
        setupBrandView()
        setupQrCodeField()
        // Back navigation and the delete menu item both go through the view model. The menu's
        // label and visibility change later via setupCreatedMode or setupChangeMode.
        binding.navbar.setupNavigationAction { viewModel.goBack() }
        binding.navbar.setupMenuAction(R.id.menu_delete) { viewModel.showDeleteOrCancelDialog() }
        // These tags let textChanged and other code identify the field that produced an event.
        // Only the name and shop number fields also get this fragment as their text listener.
        binding.fieldProjectName.tag = ProjectFieldType.NAME.tag
        binding.fieldAddress.setTag(ProjectFieldType.ADDRESS.tag)
        binding.fieldPosition.setTag(ProjectFieldType.POSITION.tag)
        binding.fieldPhotoStart.setTag(ProjectFieldType.PHOTO_START.tag)
        binding.fieldPhotoEnd.setTag(ProjectFieldType.PHOTO_END.tag)
        // Maximum input lengths come from the view model, so any limits it enforces on the text
        // match what the field allows.
        binding.fieldProjectName.setLengthFilter(viewModel.projectNameLength)
        binding.fieldProjectName.listener = this
        binding.fieldShopNumber.setLengthFilter(viewModel.numberShopLength)
        binding.fieldShopNumber.tag = ProjectFieldType.SHOP_NUMBER.tag
        binding.fieldShopNumber.listener = this
        binding.fieldPosition.setOnClickListener {
            viewModel.goToSelectPosition(activityPositionResults)
        }
        binding.fieldPhotoStart.setOnClickListener {
            viewModel.goToSelectStartPhoto(activityPhotoStartResults)
        }
        binding.fieldPhotoEnd.setOnClickListener {
            viewModel.goToSelectEndPhoto(activityPhotoEndResults)
        }
        // The launcher is passed so the view model can start the create or edit flow. Its OK
        // result is then handled by the callback declared at the top.
        binding.buttonCreateProject.setOnClickListener { viewModel.createOrEditProject(activityReqResults) }
        binding.fieldAddress.setOnClickListener { viewModel.goToSelectAddress(activityAddressResults) }
        // In change mode the click does nothing, so an existing project's brand cannot be changed
        // from here.
        binding.fieldBrand.setOnClickListener {
            if (!args.changeMode) viewModel.goToSelectBrand(
                activityBrandResults
            )
        }
        binding.fieldDirector.setOnClickListener {
            viewModel.goToSelectDirector(
                activityDirectorResults
            )
        }
        binding.layoutUnderTop.setDebounceOnClickListener { hideKeyboard() }
        // This is the initial description handler. setupFilledDescription and
        // setupEmptyDescription replace it once a description state or project arrives.
        binding.fieldDescription.setOnClickListener {
            viewModel.goToProjectWizard(
                activityWizardResults
            )
        }
        // The switch's current selection is read when the action fires and passed straight to the
        // view model.
        binding.switchQrCode.action = {
            viewModel.setUpAcceptTimeQr(binding.switchQrCode.select)
        }
        binding.howQrWork.setOnClickListener {
            viewModel.goToMoreInfoQr()
        }

        // Hides the keyboard when a touch ends on the scroll area. Returning false leaves the
        // event unconsumed, so the scroll view still scrolls.
        binding.scroll.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                hideKeyboard()
            }
            false
        }
    }

    /**
     * The feature flag is read once during initView. All three QR-related views share it, so they
     * appear or hide together.
     */
    private fun setupQrCodeField() {
        val enable = viewModel.isQrCodeAcceptTimeFlow
        binding.timeAcceptField.isVisible = enable
        binding.switchQrCode.isVisible = enable
        binding.howQrWork.isVisible = enable
    }

    /**
     * In change mode the brand field loses its icon, gets a 24 dp top margin converted to pixels
     * and shows dividers, while the address field's margins are zeroed. Create mode keeps the
     * layout defaults.
     */
    private fun setupBrandView() {
        if (args.changeMode) {
            binding.fieldBrand.setShowIcon(false)
            binding.fieldBrand.setMargins(
                0,
                24.getPxFromDp(binding.fieldBrand.context),
                0,
                0
            )
            binding.fieldBrand.setShowDividers(true)
            binding.fieldAddress.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * Routes text by the tag of the field that sent it. A tag with no matching branch is ignored.
     */
    override fun textChanged(text: String, tag: Int) {
        when (tag) {
            ProjectFieldType.NAME.tag -> viewModel.setupName(text)
            ProjectFieldType.DESCRIPTION.tag -> viewModel.setupDescription(text)
            ProjectFieldType.SHOP_NUMBER.tag -> viewModel.setupNumberShop(text)
        }
    }

    /**
     * In create mode the delete menu item is shown with the cancel label instead of delete.
     */
    private fun setupCreatedMode() {
        binding.navbar.setupMenuVisible(R.id.menu_delete, true)
        binding.navbar.setupMenuItem(R.id.menu_delete, getString(R.string.fragment_project_cancel))
    }

    /**
     * Address and position are locked and the button reads as confirm. The first matching case
     * sets the menu item. With active vacancies, for example 2, it is hidden whatever
     * amountVacancy is. With 0 active and amountVacancy 0, it shows delete in red. With 0 active
     * and amountVacancy 3, it shows archive.
     */
    private fun setupChangeMode(countOfActivityVacancies: Int, amountVacancy: Int) {
        binding.fieldAddress.setEnabled(false)
        binding.fieldPosition.setEnabled(false)
        binding.buttonCreateProject.text = getString(R.string.fragment_project_ok)
        when {
            countOfActivityVacancies > 0 -> binding.navbar.setupMenuVisible(R.id.menu_delete, false)
            amountVacancy == 0 -> {
                binding.navbar.setupMenuVisible(R.id.menu_delete, true)
                binding.navbar.setupMenuItem(
                    R.id.menu_delete,
                    getString(R.string.fragment_project_delete),
                    ContextCompat.getColor(requireContext(), R.color.color_red)
                )
            }

            else -> {
                binding.navbar.setupMenuVisible(R.id.menu_delete, true)
                binding.navbar.setupMenuItem(
                    R.id.menu_delete,
                    getString(R.string.fragment_project_archive),
                    ContextCompat.getColor(requireContext(), R.color.color_barney)
                )
            }
        }
    }

    private fun setupTitles(title: String, subtitle: String) {
        with(binding.navbar) {
            setupTitle(title)
            setupSubtitle(subtitle)
        }
    }

    /**
     * A missing position shows an empty detail and a missing QR flag leaves the switch off. A null
     * description wizard is shown as empty, as is one whose isEmptyDescription is true.
     */
    private fun setupProject(item: CreateProjectItem) {
        with(binding) {
            fieldProjectName.setupText(item.name)
            fieldAddress.setupDetail(item.address)
            fieldPosition.setupDetail(item.position?.name ?: "")
            switchQrCode.setChecked(item.qrFlowEnabled ?: false)
            val descriptionWizard = item.descriptionWizard
            if (descriptionWizard != null) {
                setupDescription(descriptionWizard)
            } else {
                setupEmptyDescription()
            }
        }
    }

    /**
     * The field is made visible on every director state. The "+count" suffix appears only when
     * several directors are enabled and count is above zero. For example, name "Lead" with count 2
     * shows "Lead +2", while a count of null or 0 shows just "Lead".
     */
    private fun setupDirector(name: String, count: Int?) {
        binding.fieldDirector.visibility = View.VISIBLE
        binding.fieldDirector.setupDetail(
            if (viewModel.isSeveralDirectorsEnabled && (count ?: 0) > 0)
                "$name +$count"
            else name
        )
    }

    private fun setupShopNumber(shopNumber: String) {
        binding.fieldShopNumber.setupText(shopNumber)
    }

    /**
     * Change mode shows the brand title as the field's detail, and create mode shows it as the
     * subtitle. The brand header always gets the title, and the logo loader receives an empty URL
     * when there is no logo.
     */
    private fun setupBrand(brand: ProjectBrand) {
        if (args.changeMode)
            binding.fieldBrand.setupDetail(brand.title)
        else
            binding.fieldBrand.setupSubtitle(brand.title)
        binding.brandName.text = brand.title
        ImageViewLoader.loadImage(binding.brandImage, brand.logo?.url ?: "")
    }

    private fun setupDescription(description: DescriptionWizard) {
        if (description.isEmptyDescription()) {
            setupEmptyDescription()
        } else {
            setupFilledDescription(description)
        }
    }

    /**
     * Swaps the click handler so tapping opens the existing description, which is passed along,
     * rather than starting the wizard again.
     */
    private fun setupFilledDescription(description: DescriptionWizard){
        binding.fieldDescription.setupDetail(getString(R.string.fragment_project_view))
        binding.fieldDescription.setOnClickListener{
            viewModel.goToProjectDescription(description, activityWizardResults)
        }
    }

    /**
     * Restores the wizard as the click target, which also covers the case where a description
     * becomes empty again.
     */
    private fun setupEmptyDescription(){
        binding.fieldDescription.setupDetail(getString(R.string.fragment_project_specify))
        binding.fieldDescription.setOnClickListener{
            viewModel.goToProjectWizard(activityWizardResults)
        }
    }

    private fun changeCreateEnabled(enabled: Boolean) {
        binding.buttonCreateProject.setEnable(enabled)
    }

    /**
     * The address and the time zone are handled independently. A time zone is forwarded whenever
     * its key is present, even if its value is null, and an absent address does not block it.
     */
    private fun checkAddress(data: Intent) {
        val address = data.getNullableExtra("address", Address::class.java)
        address?.let {
            viewModel.setupAddress(it)
        }

        if (data.hasExtra("time_zone")) {
            viewModel.setupTimeZone(data.getStringExtra("time_zone"))
        }
    }

    private fun checkPosition(data: Intent) {
        val position = data.getNullableExtra("position", Position::class.java)
        // The full Position is first reduced with convertToShort and then mapped from its parcel
        // form before reaching the view model. A missing extra leaves the position unchanged.
        if (position != null) viewModel.setupPosition(with(MapParcelEntity) { position.convertToShort().fromParcel() })
    }

    private fun checkBrand(data: Intent) {
        val brand = data.getNullableExtra("projectBrand", ProjectBrand::class.java)
        if (brand != null) viewModel.setupBrand(brand)
    }

    /**
     * The several-directors flag decides which extra is read. When it is on, the
     * "projectDirectors" array is forwarded as returned. When it is off, only a non-null
     * "projectDirector" is forwarded.
     */
    private fun checkDirector(data: Intent) {
        if (viewModel.isSeveralDirectorsEnabled) {
            val directors = data.getExtraArray("projectDirectors", DirectorData::class.java)
            viewModel.setupDirectors(directors)
        } else {
            val director = data.getNullableExtra("projectDirector", DirectorData::class.java)
            if (director != null) viewModel.setupDirector(director)
        }
    }

    /**
     * A missing "projectDescription" extra leaves the current description and its click handler
     * unchanged.
     */
    private fun checkDescription(data: Intent){
        val description = data.getNullableExtra("projectDescription", DescriptionWizard::class.java)
        description?.let {
            viewModel.setupDescription(it)
        }
    }
}
