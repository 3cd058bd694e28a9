/*
 * Shows one vacancy card: it reads a vacancy id from the launching intent and asks
 * VacancyCardViewModel to load it. Each state that model posts is copied onto
 * VacancyCardScreenViewmodel, which the Compose VacancyCardScreen draws. Taps on the screen go
 * back as calls on VacancyCardViewModel. Sheets and dialogs opened here report back through
 * FragmentManager result keys, and those results are routed to the same model. All listeners are
 * registered in onCreate, while the vacancy id and its load come only in onResume, so callbacks
 * that read the id rely on a resume having happened.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.ui.VacancyCardScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.EmptyVacancyCardState
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupDeletedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupPendingVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupRespondedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupTakenVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupUnauthorizedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancySnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancySnackbarTaken
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowPassportlessSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancyInfoDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancyShimmerLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowRegistration
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardViewModel
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel.VacancyCardScreenViewmodel
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

class VacancyCardActivity : BaseSheetActivity() {

  /**
   * Built with the base class's viewModelFactory and holds loading and navigation logic;
   * viewModelScreen below uses the default factory and only holds what the Compose screen renders.
   */
  private val viewModel: VacancyCardViewModel by viewModels { viewModelFactory }
  private val viewModelScreen: VacancyCardScreenViewmodel by viewModels()

  /**
   * Stays 0 until loadData runs in onResume; the auth and share callbacks read it when tapped, not
   * when the screen is built, so they see the id set at the last resume.
   */
  private var vacancyId: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupComposeContent()
    observeState()
    setupRegistrationDialogListener()
    setupMapDialogListener()
    setupVacancyCardData()
    setupTutorialDialogListener()
    setupDialogListener()
    setupBottomSheetListener()
    // Sent once per onCreate, so a recreated activity reports Show again, while coming back from
    // the background does not.
    viewModel.sendVacancyParams(eventType = EventType.Show)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including the first one after onCreate, so the vacancy is fetched
    // again each time the activity returns to the foreground.
    loadData()
  }

  override fun onHandleOnBackPressed() {
    // Back presses go to the view model instead of finishing the activity here.
    viewModel.navigateBack()
  }

  private fun setupComposeContent() {
    setContentWithLinkHandler {
      VacancyCardScreen(
        viewModel = viewModelScreen,
        navigationBackAction = { viewModel.navigateBack() },
        navigationMap = { latitude, longitude, place ->
          viewModel.navigateMap(latitude, longitude, place)
        },
        navigationCopyTaskId = { taskId ->
          viewModel.tapCopyTaskId(taskId)
          showSuccessMessage(getString(R.string.fragment_vacancy_card_vacancy_id_copied))
        },
        navigationTakeTask = { id, _ ->
          viewModel.checkRegistration {
            // Uses the id handed over by the screen, not the vacancyId field; the apply request is
            // issued before the reload call.
            viewModel.applyToVacancy(id)
            viewModel.loadVacancy(id)
          }
        },
        navigationAuth = {
          viewModel.checkRegistration {
            // Unlike navigationTakeTask, this takes the id from the vacancyId field.
            viewModel.applyToVacancy(vacancyId.toLong())
            viewModel.loadVacancy(vacancyId.toLong())
          }
        },
        navigationDeeplink = { viewModel.shareVacancy(vacancyId.toString()) },
        navigationPassportPending = { viewModel.navigatePassportPending() },
      )
    }
  }

  private fun loadData() {
    // Reads the same "vacancyId" key that newIntent writes.
    vacancyId = intent.getExtraInt("vacancyId")
    viewModel.loadVacancy(vacancyId.toLong())
  }

  private fun observeState() {
    // Observed with the activity as lifecycle owner, so states are delivered only while it is at
    // least started.
    viewModel.state.observe(this) { state ->
      when (state) {
        VacancyCardShowLoader -> showLoader()
        VacancyCardHideLoader -> hideLoader()
        ShowVacancyShimmerLoader -> {
          // Switches the card itself to its Loading look; the VacancyCardShowLoader branch above
          // calls showLoader instead.
          viewModelScreen.setState(VacancyCardState.Loading)
        }

        is SetupVacancy -> {
          // Each Setup branch hands the item, the state text and the card mode to the screen
          // model, then calls setupVacancyCardData so textItem is pushed again after the load.
          viewModelScreen.setItem(state.item)
          viewModelScreen.setState(VacancyCardState.Active)
          viewModelScreen.setStateText(state.state)
          setupVacancyCardData()
        }

        is SetupDeletedVacancy -> {
          // No setItem here, so the screen keeps whatever item it last received and only switches
          // to the Deleted mode.
          viewModelScreen.setStateText(state.state)
          viewModelScreen.setState(VacancyCardState.Deleted)
          setupVacancyCardData()
        }

        is SetupTakenVacancy -> {
          viewModelScreen.setItem(state.item)
          viewModelScreen.setStateText(state.state)
          viewModelScreen.setState(VacancyCardState.Taken)
          setupVacancyCardData()
        }

        is SetupUnauthorizedVacancy -> {
          viewModelScreen.setItem(state.item)
          viewModelScreen.setStateText(state.state)
          viewModelScreen.setState(VacancyCardState.Unauthorized)
          setupVacancyCardData()
        }

        is SetupPendingVacancy -> {
          viewModelScreen.setItem(state.item)
          viewModelScreen.setStateText(state.state)
          viewModelScreen.setState(VacancyCardState.Pending)
          setupVacancyCardData()
        }

        is SetupRespondedVacancy -> {
          viewModelScreen.setItem(state.item)
          viewModelScreen.setStateText(state.state)
          viewModelScreen.setState(VacancyCardState.Responded)
          setupVacancyCardData()
        }

        // An explicit no-op state that is only logged.
        EmptyVacancyCardState ->
          Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)

        is SetupVacancySnackbar -> {
          // isSuccess picks the success message or the error display for the same text.
          if (state.isSuccess) {
            showSuccessMessage(state.message)
          } else {
            showError(state.message)
          }
        }

        is SetupVacancySnackbarTaken -> setupVacancySnackbarTaken(state.message)
        is VacancyCardShowError -> {
          showError(state.message)
        }

        is VacancyCardShowRegistration -> {
          // The three sheet branches differ only in the SheetState that controls the sheet's
          // layout.
          showSheet(state.item, SheetState.DefaultTitle)
        }

        is ShowPassportlessSheet -> {
          showSheet(state.item, SheetState.PassportlessNameInput)
        }

        is ShowVacancySheet -> {
          showSheet(state.item, SheetState.DefaultFullImageTop)
        }

        is ShowVacancyInfoDialog -> {
          // The message and the action both come from the state unchanged.
          showInfoDialog(
            message = state.message,
            action = state.action
          )
        }
      }
    }
  }

  /**
   * Taken messages use the error display, the same one VacancyCardShowError uses.
   */
  private fun setupVacancySnackbarTaken(message: String) {
    showError(message)
  }

  private fun setupBottomSheetListener() {
    val fm = supportFragmentManager
    // The sheet type is read from the result bundle; a missing or unknown type falls through to
    // the logging else branch.
    fm.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this) { _, bundle ->
      when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
        SheetType.TaskDoubleCheck -> {
          // Read as an Int here, while the VacancyPassportless branch reads a Long, so each sheet
          // must store vacancyId with the type its branch expects.
          val id = bundle
            .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
            .getExtraInt("vacancyId")
          viewModel.sendDoubleCheckEvent(EventType.ButtonClick, id)
        }

        SheetType.RecommenderFailGetTask -> viewModel.navigateBack()
        SheetType.VacancyPassportless -> {
          // Bundle.getLong returns 0 when the key is absent or holds another type, and a missing
          // argument bundle also ends at 0L.
          val id = bundle
            .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
            ?.getLong("vacancyId") ?: 0L

          // the sheet returns "name|surname"
          val name =
            bundle.getExtraString("RESULT_TOP_ACTION_VALUE_SHEET").split("|")
          // name[1] needs at least one '|' in the value: "first|last" yields first and last, and
          // any later parts are dropped.
          viewModel.applyToVacancyWithName(id, name[0], name[1])
        }

        else -> Timber.d("incorrect sheet type - RESULT_TOP_ACTION - no need action")
      }
    }
    // Only TaskDoubleCheck reacts to closing a sheet; it logs a Close event for the id.
    fm.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", this) { _, bundle ->
      when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
        SheetType.TaskDoubleCheck -> {
          val id = bundle
            .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
            .getExtraInt("vacancyId")
          viewModel.sendDoubleCheckEvent(EventType.Close, id)
        }

        else -> Timber.d("incorrect sheet type - RESULT_CLOSE_ACTION - no need action")
      }
    }
    // VacancyResponse is matched on purpose as a silent no-op, so it does not reach the logging
    // else branch.
    fm.setFragmentResultListener("RESULT_BOTTOM_ACTION_SHEET", this) { _, bundle ->
      when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
        SheetType.TaskDoubleCheck -> {
          val id = bundle
            .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
            .getExtraInt("vacancyId")
          viewModel.sendDoubleCheckEvent(EventType.LinkTap, id)
        }

        SheetType.VacancyResponse -> Unit

        else -> Timber.d("incorrect sheet type - RESULT_BOTTOM_ACTION - no need action")
      }
    }
  }

  private fun setupRegistrationDialogListener() {
    val fm = supportFragmentManager
    fm.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this) { _, _ ->
      viewModel.navigateRegistration()
    }
  }

  private fun setupMapDialogListener() {
    val fm = supportFragmentManager

    // Each map result key maps to its own view model call; no bundle data is needed for cancel.
    fm.setFragmentResultListener("RESULT_CANCEL_MAP_DIALOG", this) { _, _ ->
      viewModel.cancelMap()
    }

    // Passes the chosen intent on unchanged; if the bundle holds no intent, nothing happens.
    fm.setFragmentResultListener("RESULT_DEFAULT_MAP_DIALOG", this) { _, bundle ->
      bundle.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG", Intent::class.java)?.let { intent ->
        viewModel.navigateToDefaultMap(intent)
      }
    }

    // The package name comes from the intent's explicit component; if the intent has no component,
    // the pick is ignored.
    fm.setFragmentResultListener("RESULT_SELECT_MAP_DIALOG", this) { _, bundle ->
      bundle.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG", Intent::class.java)?.let { intent ->
        intent.component?.packageName?.let { viewModel.navigateToMap(intent, it) }
      }
    }
  }

  private fun setupTutorialDialogListener() {
    val fm = supportFragmentManager

    fm.setFragmentResultListener("RESULT_TUTORIAL_DIALOG_ACTION", this) { _, _ ->
      viewModel.navigateSupport()
    }

    // Closing the tutorial reloads the vacancy, the same way onResume does.
    fm.setFragmentResultListener("RESULT_TUTORIAL_DIALOG_CLOSE", this) { _, _ ->
      loadData()
    }

    // The copied link value travels in the result bundle under its own key.
    fm.setFragmentResultListener("RESULT_TUTORIAL_DIALOG_ACTION_LINK_COPY", this) { _, bundle ->
      val value = bundle.getExtraString("RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE")
      viewModel.navigateCopyLink(value)
    }
  }

  private fun setupVacancyCardData() {
    // Read from the view model on each call, so the screen gets the current textItem and not a
    // copy taken in onCreate.
    val textItem = viewModel.textItem
    viewModelScreen.setTextItem(textItem)
  }

  private fun setupDialogListener() {
    val fm = supportFragmentManager
    // Confirming applies to the vacancy whose id came back with the dialog, then reloads it so the
    // card shows the new status.
    fm.setFragmentResultListener("RESULT_DIALOG_POSITIVE", this) { _, bundle ->
      val id =
        bundle.getBundle("RESULT_DIALOG_ARGUMENT").getExtraInt("vacancyId").toLong()
      viewModel.applyToVacancy(id)
      viewModel.loadVacancy(id)
    }
    // Declining applies nothing and only reloads the card.
    fm.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", this) { _, bundle ->
      val id = bundle.getBundle("RESULT_DIALOG_ARGUMENT").getExtraInt("vacancyId")
      viewModel.loadVacancy(id.toLong())
    }
  }

  private fun showSheet(item: SheetItem, state: SheetState) {
    // Builds a new Sheet on every call under the tag "Sheet"; it does not check whether one is
    // already showing.
    Sheet.newInstance(item, state).show(supportFragmentManager, "Sheet")
  }

  companion object {
    /**
     * Stores the id as an Int under "vacancyId", which is the only extra that loadData reads.
     */
    fun newIntent(context: Context, vacancyId: Int): Intent {
      val intent = Intent(context, VacancyCardActivity::class.java)
      intent.putExtra("vacancyId", vacancyId)
      return intent
    }
  }
}
