/*
 * Shows a single marketplace offer and passes everything the user does on it to an activity-scoped
 * OfferCardViewModel. The fragment renders OfferCardScreen into the layout's content view, giving
 * it an OfferCardScreenViewModel for display state and lambdas that forward taps to
 * OfferCardViewModel. Control comes back through OfferCardViewModel.state: observeState turns each
 * emitted state into setters on the screen view model, loaders, snackbars, dialogs or sheets.
 * Results from those sheets and dialogs arrive as fragment results keyed by strings, and the
 * listeners route them to further view model calls. Arguments written by newInstance are read in
 * observeState when the view is created and in loadData on every resume.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentOfferCardBinding
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.OfferCardScreen
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.EmptyOfferCardState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.HideSuggestedVacancies
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardHideLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardSetupScreen
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardSetupState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowRegistration
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupDeletedOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupDocumentOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupFavorite
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupLoadingBottom
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupLoadingBottomShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferEmptyShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferEmptyTakenShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferUpdated
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupPassportlessOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupPendingOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSnackbar
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSnackbarTaken
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSuggestedVacancies
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupTakenOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupUnauthorizedOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowAcceptSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowDateLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowInfoDialog
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowOfflineSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowPriceSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowReloadLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowShimmerLoader
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.sheets.PriceSheet
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.ShiftSheet
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraIntArray
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

class FragmentOfferCard : BaseMenuFragment<FragmentOfferCardBinding>() {
    /**
     * Set from the from_push argument in onViewCreated, and read only by setupTakenOffer.
     * Observation starts earlier, in onCreateView, but an observer tied to viewLifecycleOwner only
     * receives values once the view lifecycle is started, which comes after onViewCreated, so this
     * value is in place before any SetupTakenOffer is handled.
     */
    private var fromPush = false

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with any other fragment of the activity that requests it.
     */
    private val viewModel: OfferCardViewModel by activityViewModels { viewModelFactory }
    /**
     * Also activity-scoped, but built by the default factory; it holds what OfferCardScreen draws,
     * and this fragment writes to it from the state observer and the favorite callback.
     */
    private val viewModelScreen: OfferCardScreenViewModel by activityViewModels()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the created state. The launcher is handed to checkRegistration
     * together with the take-task request.
     */
    private val registerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a result code of -2 that carries data with extras leads anywhere; the extras
            // bundle is passed unchanged to navigateAfterDeeplink, and any other outcome,
            // including a plain cancel, is ignored.
            if (it.resultCode == -2 && it.data != null) {
                it.data?.extras?.let { bundle ->
                    viewModel.navigateAfterDeeplink(bundle)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment is at least started, a system back press goes to navigateBack instead of
        // the activity's default handling. If the activity is null, no callback is added.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.navigateBack()
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentOfferCardBinding.inflate(inflater, container, false)
        setBinding(binding)

        // observeState runs before the listeners are attached and calls openScreen every time a
        // view is created, so each new view opens the screen again. Most listeners below are bound
        // to viewLifecycleOwner, so they are dropped when the view is destroyed and added again
        // here for the next view.
        observeState()
        setupRegistrationDialogListener()
        setupMapDialogListener()
        setupTutorialDialogListener()
        setupDialogListener()
        setupBottomSheetListener()
        setupShiftsSheetListener()
        setupPriceSheetListener()
        setupInstructionsListener()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        fromPush = arguments.getExtraBoolean("from_push")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the offer is fetched again whenever the
        // user comes back to this screen, including after another activity on top finishes.
        loadData()
    }

    /**
     * Reads vacancyId and offerState from the arguments on each call and converts the state string
     * with OfferItemState.getValue before asking the view model to load. The tutorial close
     * listener also calls this.
     */
    private fun loadData() {
        val vacancyId = arguments.getExtraInt("vacancyId")

        val offerState = arguments.getExtraString("offerState")
        viewModel.loadOffer(vacancyId, OfferItemState.getValue(offerState))
    }

    /**
     * Hands the content view to setContentWithLinkHandler and builds OfferCardScreen inside it.
     * Most callbacks only forward their arguments to OfferCardViewModel. Two add work here:
     * copy-task-id also shows a success snackbar, and take-task shows the accept dialog from the
     * lambda it passes to checkRegistration.
     */
    private fun initView() {
        with(binding) {
            setContentWithLinkHandler(content) {
                OfferCardScreen(
                    viewModel = viewModelScreen,
                    navigationBackAction = { viewModel.navigateBack() },
                    navigationFavoriteAction = { id, checked ->
                        viewModel.setFavoriteOffer(id, checked) {
                            // The trailing lambda resets the screen's favorite flag to false;
                            // setFavoriteOffer decides when, or whether, it runs.
                            viewModelScreen.setItemFavorite(false)
                        }
                    },
                    navigationMap = { lat, lng, address ->
                        viewModel.navigateMap(lat, lng, address)
                    },
                    navigationCopyTaskId = {
                        viewModel.tapCopyTaskId(it)
                        showSuccess(getString(R.string.fragment_offer_card_offer_id_copied))
                    },
                    navigationTask = { id -> viewModel.navigateToOffer(id) },
                    navigationTakeTask = { item, ids ->
                        viewModel.checkRegistration(item, ids, registerResult) {
                            // The first element of ids is cast to Number and converted with
                            // toInt() for the dialog arguments. An empty list makes first() throw,
                            // and a non-numeric element makes the cast throw.
                            showAcceptDialog((ids.first() as Number).toInt())
                        }
                    },
                    onLoadMore = { id -> viewModel.loadMoreSuggestVacancies(id) },
                    onLoadMoreShifts = { id, offset -> viewModel.loadShifts(id, offset, true) },
                    onReload = { id -> viewModel.reloadOffer(id) },
                    navigateBanner = { id, item, type -> viewModel.navigateBanner(id, item, type) },
                    navigationShare = { vacancyId -> viewModel.navigateShare(vacancyId) },
                    navigationRecommender = { viewModel.navigateToMarketplaceFiltered() },
                    navigationShiftSelect = { item, id, shifts, state ->
                        viewModel.updateShiftsSelected(item, shifts, state)
                    },
                    navigationMoreShifts = {
                        viewModel.loadShifts(it, 0)
                    },
                    navigationPrice = { link, pairs ->
                        viewModel.openJobPrices(link, pairs)
                    },
                    navigationCalculator = { viewModel.navigateCalculatorLink(it) },
                    navigationBannerInfo = { viewModel.goToPassportInstructions(it) },
                    navigationTakeTaskInfo = {
                        viewModel.goToTaskInstructions(StoryType.StartActivityInstruction)
                    },
                )
            }
        }
    }

    /**
     * Reads the opening arguments once per view, tells the view model the screen was opened, then
     * subscribes to its state for the life of this view.
     */
    private fun observeState() {
        val vacancyId = arguments.getExtraInt("vacancyId")
        val filterId = arguments.getExtraInt("filterId")

        val sourceType = arguments.getNullableExtra(
            "offerSource",
            OfferSourceType::class.java,
        )
        val fromRecommender = arguments.getExtraBoolean("from_recommender")

        // A missing offerSource falls back to OfferSourceType.Marketplace. The other values are
        // passed exactly as getExtraInt and getExtraBoolean return them.
        viewModel.openScreen(vacancyId, filterId, sourceType ?: OfferSourceType.Marketplace, fromRecommender)
        // States that describe screen content go to viewModelScreen, and transient ones open
        // loaders, snackbars, dialogs or sheets. Because the observer uses viewLifecycleOwner, it
        // stops when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                OfferCardShowLoader -> showLoader()
                OfferCardHideLoader -> hideLoader()
                // The shimmer is shown by switching the screen to OfferCardState.Loading, unlike
                // OfferCardShowLoader, which uses the base fragment's loader.
                ShowShimmerLoader -> viewModelScreen.setState(OfferCardState.Loading)
                // Hiding is done by passing an empty list to setMoreTasks, the same setter that
                // shows suggestions.
                HideSuggestedVacancies -> viewModelScreen.setMoreTasks(listOf())
                is SetupSuggestedVacancies -> viewModelScreen.setMoreTasks(it.vacancies)
                is SetupLoadingBottom -> viewModelScreen.setLoadingBottom(it.loadingBottom)
                is SetupLoadingBottomShifts ->
                    viewModelScreen.setLoadingBottomShifts(it.loadingBottom)
                is SetupOffer -> setupActiveOffer(it.item, it.state)
                is SetupOfferUpdated -> setupActiveOfferUpdated(it.item, it.state, it.shiftsState)
                is SetupDeletedOffer -> setupDeletedOffer(it.item, it.state)
                is SetupOfferEmptyShifts -> setupOfferEmptyShifts(it.item, it.state)
                is SetupOfferEmptyTakenShifts -> setupOfferEmptyTakenShifts(it.item, it.state)
                is SetupTakenOffer -> setupTakenOffer(it.item, it.state)
                is SetupUnauthorizedOffer -> setupUnauthorizedOffer(it.item, it.state)
                is SetupPassportlessOffer -> setupPassportlessOffer(it.item, it.state)
                is SetupPendingOffer -> setupPendingOffer(it.item, it.state)
                is SetupDocumentOffer -> setupDocumentOffer(it.item, it.state)
                is SetupSnackbar -> setupSnackbar(it.isSuccess, it.message)
                is SetupSnackbarTaken -> setupSnackbarTaken(it.message)
                is OfferCardShowError -> showError(it.message)
                is ShowInfoDialog -> showInfoDialog(it.message, action = it.action)
                is SetupFavorite -> viewModelScreen.setItemFavorite(it.isFavorite)
                is OfferCardShowRegistration -> showRegistrationDialog(it.item)
                is ShowSheet -> showSheet(it.item)
                is ShowAcceptSheet -> showAcceptSheet(it.item)
                is ShowOfflineSheet -> showSheet(it.item)
                // EmptyOfferCardState is handled as a no-op that only logs.
                EmptyOfferCardState -> Timber.d("Do nothing")
                is OfferCardSetupScreen -> viewModelScreen.setItemScreen(it.item)
                is ShowReloadLoader -> viewModelScreen.setLoadingTop(it.show)
                is SetupShifts -> viewModelScreen.setShifts(it.shifts, it.offset, it.completed)
                is OfferCardSetupState -> viewModelScreen.setStateShifts(it.state)
                is ShowDateLoader -> if (it.show) showLoader() else hideLoader()
                is ShowPriceSheet -> showPriceSheet(it.item)
            }
        }
    }

    /**
     * Chooses between the success and error snackbar styles from isSuccess and shows the message
     * as given.
     */
    private fun setupSnackbar(
        isSuccess: Boolean,
        message: String,
    ) {
        if (isSuccess) {
            showSuccess(message)
        } else {
            showError(message)
        }
    }

    /**
     * Uses the error style. The trailing lambda reports eventSnackbarTakenClosed back to the view
     * model; showError decides when it fires.
     */
    private fun setupSnackbarTaken(message: String) {
        showError(message) {
            viewModel.eventSnackbarTakenClosed()
        }
    }

    /**
     * The setup methods that take an item follow one pattern: store the item, store the text
     * state, then switch OfferCardState. They differ only in that final state value, except for
     * the two variants noted on them.
     */
    private fun setupActiveOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Active)
    }

    private fun setupActiveOfferUpdated(
        item: OfferCardItem,
        state: OfferCardTextState,
        shiftsState: OfferShiftsState,
    ) {
        // Differs from setupActiveOffer only in calling setItemUpdated, which also receives
        // shiftsState.
        viewModelScreen.setItemUpdated(item, shiftsState)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Active)
    }

    private fun setupDeletedOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Deleted)
    }

    private fun setupOfferEmptyShifts(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.EmptyShifts)
    }

    private fun setupOfferEmptyTakenShifts(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.EmptyShiftsTaken)
    }

    private fun setupTakenOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Taken)

        // A taken offer gets an extra error snackbar with the fixed taken text, but only when the
        // screen was opened with from_push set.
        if (fromPush) showError(getString(R.string.fragment_offer_card_vacancy_taken))
    }

    private fun setupUnauthorizedOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Unauthorized)
    }

    private fun setupPassportlessOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Passportless)
    }

    private fun setupPendingOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Pending)
    }

    private fun setupDocumentOffer(
        item: OfferCardItem,
        state: OfferCardTextState,
    ) {
        viewModelScreen.setItem(item)
        viewModelScreen.setStateText(state)
        viewModelScreen.setState(OfferCardState.Document)
    }

    /**
     * Calls openRegistrationScreen before showing the sheet in the DefaultTitle state under the
     * tag "Sheet" in childFragmentManager, the manager the sheet listeners below are registered
     * on.
     */
    private fun showRegistrationDialog(item: SheetItem) {
        viewModel.openRegistrationScreen()
        Sheet.newInstance(item, state = SheetState.DefaultTitle)
            .show(childFragmentManager, "Sheet")
    }

    /**
     * Builds a confirm dialog whose arguments hold only vacancyId. setupDialogListener reads that
     * value back under the same key from RESULT_DIALOG_ARGUMENT when the answer is positive.
     */
    private fun showAcceptDialog(vacancyId: Int) {
        Dialog.newInstance(
            DialogItem(
                text = getString(R.string.fragment_offer_card_accept_vacancy_dialog_description),
                state = DialogState.RightAction,
                positive = getString(R.string.fragment_offer_card_accept_vacancy_yes),
                negative = getString(R.string.fragment_offer_card_accept_vacancy_no),
                arguments = bundleOf(
                    "vacancyId" to vacancyId,
                ),
            ),
        )
            .show(childFragmentManager, "Dialog")
    }

    /**
     * Offline-action sheets get the OfflineOfferWithSupport layout, and every other type gets
     * DefaultFull. Both ShowSheet and ShowOfflineSheet end here, so the layout follows the item's
     * type, not the state that was emitted.
     */
    private fun showSheet(item: SheetItem) {
        val state = when (item.type) {
            SheetType.OfferCardOfflineAction -> SheetState.OfflineOfferWithSupport
            else -> SheetState.DefaultFull
        }
        Sheet.newInstance(item, state).show(childFragmentManager, "Sheet")
    }

    /**
     * Shown through childFragmentManager, the same manager on which setupShiftsSheetListener
     * registers its keys.
     */
    private fun showAcceptSheet(item: ShiftsSheetItem) {
        ShiftSheet.newInstance(item)
            .show(childFragmentManager, "ShiftsSheet")
    }

    private fun showPriceSheet(item: PriceSheetItem) {
        PriceSheet.newInstance(item)
            .show(childFragmentManager, "PriceSheet")
    }

    /**
     * The price sheet's main action returns a link under RESULT_ACTION_PRICE_SHEET_LINK. It goes
     * to navigateCalculatorLink, the same call the screen's calculator callback uses.
     */
    private fun setupPriceSheetListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_MAIN_ACTION_PRICE_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            val deeplink = bundle.getExtraString("RESULT_ACTION_PRICE_SHEET_LINK")

            viewModel.navigateCalculatorLink(deeplink)
        }
    }

    /**
     * Handles three sheet outcomes: top action, close and bottom action. Each listener reads the
     * sheet type from the bundle and branches on it, and types without a branch only log. The same
     * type can mean different things per key: for TaskAcceptError, the top action retries
     * acceptance, while close and bottom reload the offer in the Error state.
     */
    private fun setupBottomSheetListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                // On the offline support sheet, the chosen channel string picks phone, chat or
                // Telegram. Any other value, or none, does nothing, because this inner when has no
                // else branch.
                SheetType.OfferCardOfflineAction -> {
                    when (bundle.getString("RESULT_TOP_ACTION_VALUE_SHEET")) {
                        "support_phone" -> viewModel.navigatePhone()
                        "support_chat" -> viewModel.navigateSupport()
                        "support_telegram" -> viewModel.navigateTelegram()
                    }
                }
                // Accepting several tasks sends the offer id and the int array stored under
                // vacancyId to the form of navigateToAcceptOffer that takes an array.
                SheetType.TaskMultiple -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = args.getExtraInt("offerId")
                    val vacancyIds = args.getExtraIntArray("vacancyId")

                    viewModel.navigateToAcceptOffer(vacancyId, vacancyIds)
                }
                // The sheet's argument bundle carries a DEEPLINK string that is passed to
                // navigateCategoryLink.
                SheetType.TaskCategorySigning -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val deeplink = args.getExtraString("DEEPLINK")

                    viewModel.navigateCategoryLink(deeplink)
                }
                // Confirming the double-check sheet logs ButtonClick and then proceeds to
                // acceptance. The close and bottom listeners below log Close and LinkTap for this
                // type and do not navigate.
                SheetType.TaskDoubleCheck -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = args.getExtraInt("vacancyId")
                    val fromMoreVacancy = args.getExtraBoolean("fromMoreOffers")

                    viewModel.sendDoubleCheckEvent(EventType.ButtonClick, vacancyId)
                    viewModel.navigateToAcceptOffer(vacancyId, fromMoreVacancy)
                }
                SheetType.TaskAcceptError -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = args.getExtraInt("offerId")
                    val vacancyIds = args.getExtraIntArray("vacancyId")
                    viewModel.navigateToAcceptOffer(offerId, vacancyIds)
                }
                // A failed recommender fetch sends the user to the filtered marketplace, the same
                // target as the screen's recommender callback.
                SheetType.RecommenderFailGetTask -> {
                    viewModel.navigateToMarketplaceFiltered()
                }
                // The top action of the registration sheet ends in navigateRegistration.
                SheetType.OfferCardRegistration -> viewModel.navigateRegistration()
                else -> Timber.d("incorrect sheet type - RESULT_TOP_ACTION - no need action")
            }
        }
        // Close results matter for only two types: double-check logs Close, and accept-error
        // reloads the offer in the Error state. Other types only log.
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            val type = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)

            when (type) {
                SheetType.TaskDoubleCheck -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = args.getExtraInt("vacancyId")

                    viewModel.sendDoubleCheckEvent(EventType.Close, vacancyId)
                }
                SheetType.TaskAcceptError -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = args.getExtraInt("offerId")
                    viewModel.reloadOffer(offerId, state = OfferItemState.Error)
                }

                else -> Timber.d("incorrect sheet type - RESULT_CLOSE_ACTION - no need action")
            }
        }

        // For offline support, the bottom action reads its channel under
        // RESULT_BOTTOM_ACTION_VALUE_SHEET instead of the top-action key. Accept-error is handled
        // the same way as on close, and double-check logs LinkTap.
        childFragmentManager.setFragmentResultListener(
            "RESULT_BOTTOM_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.OfferCardOfflineAction -> {
                    when (bundle.getString("RESULT_BOTTOM_ACTION_VALUE_SHEET")) {
                        "support_phone" -> viewModel.navigatePhone()
                        "support_chat" -> viewModel.navigateSupport()
                        "support_telegram" -> viewModel.navigateTelegram()
                    }
                }
                SheetType.TaskDoubleCheck -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = args.getExtraInt("vacancyId")

                    viewModel.sendDoubleCheckEvent(EventType.LinkTap, vacancyId)
                }
                SheetType.TaskAcceptError -> {
                    val args = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = args.getExtraInt("offerId")
                    viewModel.reloadOffer(offerId, state = OfferItemState.Error)
                }
                else -> Timber.d("incorrect sheet type - RESULT_BOTTOM_ACTION - no need action")
            }
        }
    }

    /**
     * Each shifts-sheet result carries its ShiftsSheetItem under RESULT_ACTION_SHIFTS_SHEET_TYPE,
     * read with getExtra rather than getNullableExtra. The request key alone decides whether the
     * close, main or additional action runs.
     */
    private fun setupShiftsSheetListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHIFTS_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            val item = bundle.getExtra("RESULT_ACTION_SHIFTS_SHEET_TYPE", ShiftsSheetItem::class.java)
            viewModel.navigateCloseAction(item)
        }

        childFragmentManager.setFragmentResultListener(
            "RESULT_MAIN_ACTION_SHIFTS_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            val item = bundle.getExtra("RESULT_ACTION_SHIFTS_SHEET_TYPE", ShiftsSheetItem::class.java)
            viewModel.navigateMainAction(item)
        }

        childFragmentManager.setFragmentResultListener(
            "RESULT_ADDITIONAL_ACTION_SHIFTS_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            val item = bundle.getExtra("RESULT_ACTION_SHIFTS_SHEET_TYPE", ShiftsSheetItem::class.java)
            viewModel.navigateAdditionalAction(item)
        }

        // The instruction result needs no payload and always opens the
        // NextStepsActivityInstruction story, unlike the screen's take-task info callback, which
        // opens StartActivityInstruction.
        childFragmentManager.setFragmentResultListener(
            "RESULT_INSTRUCTION_ACTION_SHIFTS_SHEET",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.goToTaskInstructions(StoryType.NextStepsActivityInstruction)
        }
    }

    private fun setupRegistrationDialogListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.navigateRegistration()
        }
    }

    /**
     * Map-chooser results are registered on the activity's fragment manager rather than the child
     * one, so only results posted there arrive. With no activity attached, nothing is registered.
     */
    private fun setupMapDialogListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_CANCEL_MAP_DIALOG",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.cancelMap()
        }
        // If the bundle has no Intent, the handler returns without doing anything.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_DEFAULT_MAP_DIALOG",
            viewLifecycleOwner,
        ) { _, bundle ->
            val intent = bundle.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG", Intent::class.java) ?: return@setFragmentResultListener

            viewModel.navigateToDefaultMap(intent)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_SELECT_MAP_DIALOG",
            viewLifecycleOwner,
        ) { _, bundle ->
            val intent = bundle.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG", Intent::class.java) ?: return@setFragmentResultListener
            // The chosen app's package comes from the intent's component. An intent without an
            // explicit component is ignored, so only explicit intents reach navigateToMap.
            val packageName = intent.component?.packageName ?: return@setFragmentResultListener

            viewModel.navigateToMap(intent, packageName)
        }
    }

    /**
     * Tutorial dialog results are also received through the activity's fragment manager and are
     * bound to the view lifecycle.
     */
    private fun setupTutorialDialogListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_TUTORIAL_DIALOG_ACTION",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.navigateSupport()
        }

        // Closing the tutorial reloads the offer with the same arguments loadData uses on resume.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_TUTORIAL_DIALOG_CLOSE",
            viewLifecycleOwner,
        ) { _, _ ->
            loadData()
        }

        // Copying a link passes the string found under RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE to
        // navigateCopyLink.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_TUTORIAL_DIALOG_ACTION_LINK_COPY",
            viewLifecycleOwner,
        ) { _, bundle ->
            val link = bundle.getExtraString("RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE")
            viewModel.navigateCopyLink(link)
        }
    }

    /**
     * Handles answers from the dialog opened by showAcceptDialog: a positive answer continues to
     * acceptance with the vacancy id, and a negative one calls abortNavigateToAcceptOffer.
     */
    private fun setupDialogListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_POSITIVE",
            viewLifecycleOwner,
        ) { _, bundle ->
            val args = bundle.getBundle("RESULT_DIALOG_ARGUMENT")
            val vacancyId = args.getExtraInt("vacancyId")
            // showAcceptDialog puts only vacancyId into its arguments, so for that dialog this
            // flag is whatever getExtraBoolean returns for a key that was never set.
            val fromMoreVacancy = args.getExtraBoolean("fromMoreOffers")
            viewModel.navigateToAcceptOffer(vacancyId, fromMoreVacancy)
        }

        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.abortNavigateToAcceptOffer()
        }
    }

    /**
     * Unlike the other listeners, this one is bound to the fragment rather than its view, so it
     * stays registered until the fragment is destroyed. Because it is added again on each
     * onCreateView, each call replaces the listener already registered for the same key.
     */
    private fun setupInstructionsListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_STORY_PLAYER_DIALOG_OPEN",
            this,
        ) { _, bundle ->
            val link = bundle.getExtraString("RESULT_STORY_PLAYER_DIALOG_OPEN_LINK")

            viewModel.goToInstructionsLink(link)
        }
    }

    /**
     * Builds the fragment with its opening arguments; the keys must match the strings read in
     * loadData and observeState.
     */
    companion object {
        fun newInstance(
            vacancyId: Int,
            filterId: Int,
            sourceType: OfferSourceType,
            fromRecommender: Boolean,
            offerState: String,
        ): Fragment = FragmentOfferCard().apply {
            // from_push is not among these keys, so this factory never sets the flag that
            // onViewCreated reads.
            arguments = bundleOf(
                "vacancyId" to vacancyId,
                "filterId" to filterId,
                "offerSource" to sourceType,
                "from_recommender" to fromRecommender,
                "offerState" to offerState,
            )
        }
    }
}
