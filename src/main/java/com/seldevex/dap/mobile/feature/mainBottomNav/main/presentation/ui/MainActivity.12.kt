package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.config.screens.data.resources.passPhoto.PassPhotoResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralLinkScreenResource
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.ShowText
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModelState
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModelState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendsViewModelState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModelState
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModelState
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import timber.log.Timber

// Observers that bind each screen's view model state to the screen and to the
// activity's dialogs, sheets and snackbars.
class MainActivity : BaseSheetActivity() {

        /**
         * This is read once, when the activity instance is constructed, and the observer below
         * reuses it for the photo size error.
         */
        private val documentPassPhotoResource: PassPhotoResource = resources.passPhotoResource

        /**
         * This is read once at construction and supplies the fixed copy, partnership success and
         * partnership failure snackbar texts.
         */
        private val fiscalResource: ProfileFiscalResource = resources.fiscalResource

        private fun observeDocumentsState() {
                // observe(this) ties the observer to this activity's lifecycle, so the screen and
                // dialog calls below run only while the activity is active.
                getDocumentsViewModel().state.observe(this) { state ->
                        when (state) {
                                is ProfileDocumentListViewModelState.SetupError -> {
                                        // Shimmering is switched off before the alert so
                                        // placeholder rows do not remain on screen behind the
                                        // error.
                                        getDocumentsViewModelScreen().setShowShimmers(false)
                                        showErrorAlert(state.message)
                                }

                                // The placeholder list is put in as the documents before
                                // shimmering is switched on, so the shimmer has rows to draw.
                                // SetupItems reverses this by switching shimmering off and then
                                // replacing the rows with real items.
                                ProfileDocumentListViewModelState.ShowShimmers -> {
                                        val shimmers = getDocumentsViewModel().getShimmersList()
                                        getDocumentsViewModelScreen().setDocuments(shimmers)
                                        getDocumentsViewModelScreen().setShowShimmers(true)
                                }

                                is ProfileDocumentListViewModelState.SetupItems -> {
                                        getDocumentsViewModelScreen().setShowShimmers(false)
                                        getDocumentsViewModelScreen().setDocuments(state.items)
                                }

                                is ProfileDocumentListViewModelState.SetupScreenItem -> {
                                        getDocumentsViewModelScreen().setScreenItem(state.item)
                                }

                                is ProfileDocumentListViewModelState.ShowSnackbarError -> {
                                        // This is a snackbar, not the blocking alert that
                                        // SetupError uses, and it leaves the shimmer flag
                                        // unchanged.
                                        this.showErrorMessage(state.message)
                                }
                        }
                }
        }

        private fun observeDocumentInfoState() {
                getDocumentInfoViewModel().state.observe(this) { state ->
                        when (state) {
                                PhotoDocumentInfoViewModelState.HideLoader -> {
                                        hideLoader()
                                }

                                PhotoDocumentInfoViewModelState.HideShimmers -> {
                                        getDocumentInfoViewModelScreen().setShowShimmers(false)
                                }

                                is PhotoDocumentInfoViewModelState.SetupData -> {
                                        // The whole state and its isMedbook flag come from the
                                        // same object, so the screen never combines a state with a
                                        // flag from another load.
                                        getDocumentInfoViewModelScreen().setState(state.state)
                                        getDocumentInfoViewModelScreen()
                                                .setIsMedbook(state.state.isMedbook)
                                        // The keyboard is hidden once loaded data replaces the
                                        // screen state, so it does not cover the refreshed
                                        // content.
                                        this.hideSoftKeyboard()
                                }

                                is PhotoDocumentInfoViewModelState.SetupError -> showErrorAlert(state.message)

                                is PhotoDocumentInfoViewModelState.SetupImages -> {
                                        getDocumentInfoViewModelScreen().setPhotos(state.photos)
                                }

                                is PhotoDocumentInfoViewModelState.SetupSendButton -> {
                                        getDocumentInfoViewModelScreen().setShowSendButton(state.isVisible)
                                }

                                is PhotoDocumentInfoViewModelState.ShowAddPhotoDialog -> {
                                        getDocumentInfoViewModel().eventAddPhotoDialogShow()
                                        getDocumentInfoViewModel().clearMedbookNumber()
                                        showAddPhotoDialog(state.item)
                                }

                                // This follows the same order as the documents list: placeholder
                                // photos first, then the shimmer flag.
                                PhotoDocumentInfoViewModelState.ShowShimmers -> {
                                        getDocumentInfoViewModelScreen().setPhotos(
                                                getDocumentInfoViewModel().getShimmersItems()
                                        )
                                        getDocumentInfoViewModelScreen().setShowShimmers(true)
                                }

                                PhotoDocumentInfoViewModelState.ShowLoader -> {
                                        showLoader()
                                }

                                // The size error carries no message of its own, so the fixed text
                                // from the pass photo resource is shown.
                                PhotoDocumentInfoViewModelState.ShowSizeErrorMessage -> {
                                        this.showError(
                                                documentPassPhotoResource.error
                                        )
                                }

                                is PhotoDocumentInfoViewModelState.ShowPushSheet -> {
                                        showSheet(state.item)
                                }

                                is PhotoDocumentInfoViewModelState.ShowErrorSnils -> {
                                        getDocumentInfoViewModelScreen().setError(state.error)
                                }

                                is PhotoDocumentInfoViewModelState.ShowSnackbar -> {
                                        showErrorMessage(state.message)
                                }
                        }
                }
        }

        private fun observeQuestionsState(hostController: NavHostController) {
                getQuestionsViewModel().state.observe(this) { state ->
                        when (state) {
                                is QuestionsViewModelState.SetupHelpDialog -> {
                                        // Every outcome of a request clears the loading flag here
                                        // and in the other result branches below. Only Loading
                                        // sets it, so a new branch that ends a request must also
                                        // call setLoading(false) or the indicator stays on.
                                        getQuestionsViewModelScreen().setLoading(false)
                                        showQuestionsHelpDialog()
                                }

                                QuestionsViewModelState.HideLoading -> {
                                        getQuestionsViewModelScreen().setLoading(false)
                                        getQuestionsViewModelScreen().setChatVisible(true)
                                }

                                is QuestionsViewModelState.SetupError -> {
                                        getQuestionsViewModelScreen().setLoading(false)
                                        showErrorMessage(state.message)
                                }

                                is QuestionsViewModelState.SetupQuestions -> {
                                        getQuestionsViewModelScreen().setLoading(false)
                                        getQuestionsViewModelScreen().setChatVisible(true)
                                        getQuestionsViewModelScreen().setQuestions(state.questions)
                                }

                                is QuestionsViewModelState.SetupTutorials -> {
                                        getQuestionsViewModelScreen().setLoading(false)
                                        // The view model performs the navigation itself with the
                                        // given controller, which is why this observer is the only
                                        // one that takes a NavHostController.
                                        getQuestionsViewModel().goTutorial(state.list, hostController)
                                }

                                // Loading hides the chat, and only HideLoading and SetupQuestions
                                // show it again. SetupError, SetupHelpDialog and SetupTutorials
                                // stop the loading but leave the chat hidden.
                                QuestionsViewModelState.Loading -> {
                                        getQuestionsViewModelScreen().setLoading(true)
                                        getQuestionsViewModelScreen().setChatVisible(false)
                                }

                                is QuestionsViewModelState.SetupDeleteButton ->
                                        getQuestionsViewModelScreen().setDeleteVisible(state.visible)

                                is QuestionsViewModelState.SetupDeleteDelayButton ->
                                        getQuestionsViewModelScreen().setSupportTextVisible(state.visible)

                                // ClearState needs no UI change and is only logged.
                                QuestionsViewModelState.ClearState -> {
                                        Timber.d(
                                                LogsMessages.NoActionRequired.message,
                                                LogsTypes.NoActionRequiredType
                                        )
                                }

                                is QuestionsViewModelState.ShowSnackbarSuccess ->
                                        showSuccessMessage(state.message)

                                is QuestionsViewModelState.ShowDeleteDialog -> {
                                        showDialog(state.item)
                                }
                        }
                }
        }

        private fun observeFiscalState() {
                getFiscalViewModel().state.observe(this) { state ->
                        when (state) {
                                // The fiscal and document info flows use the activity-wide loader.
                                // The questions, promo code and referral flows toggle a loading
                                // flag on their own screen instead.
                                ProfileFiscalViewModelState.HideLoader -> {
                                        hideLoader()
                                }

                                ProfileFiscalViewModelState.ShowInfoState -> {
                                        getFiscalViewModelScreen().setState(ProfileFiscalState.Info)
                                }

                                is ProfileFiscalViewModelState.SetupFiscal -> {
                                        getFiscalViewModelScreen().setFiscal(state.item)
                                }

                                is ProfileFiscalViewModelState.SetupPartnership -> {
                                        getFiscalViewModelScreen().setPartnership(state.item)
                                }

                                is ProfileFiscalViewModelState.SetupSelfEmployee -> {
                                        getFiscalViewModelScreen().setSelfEmployee(state.item)
                                }

                                ProfileFiscalViewModelState.ShowCopyDialog -> {
                                        showSuccessMessage(
                                                fiscalResource.copySnackbar
                                        )
                                }

                                is ProfileFiscalViewModelState.ShowLoadingState -> {
                                        getFiscalViewModelScreen().setState(
                                                ProfileFiscalState.Loading
                                        )
                                        getFiscalViewModelScreen().setStatuses(state.items)
                                }

                                ProfileFiscalViewModelState.ShowLoader -> {
                                        showLoader()
                                }

                                // This only shows a failure snackbar. The screen's fiscal state is
                                // left as it is.
                                ProfileFiscalViewModelState.ShowErrorState -> {
                                        showErrorMessage(
                                                fiscalResource.partnershipFailureSnackbar
                                        )
                                }

                                ProfileFiscalViewModelState.ShowSuccessState -> {
                                        showSuccessMessage(
                                                fiscalResource.partnershipSuccessSnackbar
                                        )
                                }
                        }
                }
        }

        private fun observeFiscalErrorState() {
                getFiscalErrorViewModel().state.observe(this) { state ->
                        when (state) {
                                is ShowText -> {
                                        // ShowText is the only state handled, and it replaces all
                                        // of the screen's texts at once.
                                        getFiscalErrorViewModelScreen().setStrings(state.texts)
                                }
                        }
                }
        }

        /**
         * This is read once at construction and supplies the snackbar shown after the promo code
         * is copied.
         */
        private val referralLinkScreenResource: ReferralLinkScreenResource = resources.referralLinkScreenResource

        private fun observePromoCodeState() {
                getPromoCodeViewModel().state.observe(this) { state ->
                        when (state) {
                                // Copying produces a fixed confirmation from the resource rather
                                // than a message carried by the state.
                                PromoCodeViewModelState.CopyPromoCode -> {
                                        this.showSuccessMessage(
                                                referralLinkScreenResource.snackbar
                                        )
                                }

                                PromoCodeViewModelState.HideLoader -> {
                                        getPromoCodeViewModelScreen().setLoading(false)
                                }

                                is PromoCodeViewModelState.SetupPromoCode -> {
                                        // The link and the bonus are always passed together, so
                                        // the screen updates both from the same state.
                                        getPromoCodeViewModelScreen().setData(
                                                state.link,
                                                state.bonus
                                        )
                                }

                                is PromoCodeViewModelState.ShowError -> {
                                        this.showErrorMessage(state.message)
                                }

                                PromoCodeViewModelState.ShowLoader -> {
                                        getPromoCodeViewModelScreen().setLoading(true)
                                }

                                is PromoCodeViewModelState.ShowMyBonusSheet -> {
                                        showMyBonusSheet(state.item)
                                }

                                is PromoCodeViewModelState.SetupViewItem -> {
                                        getPromoCodeViewModelScreen().setItem(state.item)
                                }
                        }
                }
        }

        private fun observeReferralFriendsState() {
                getReferralViewModel().state.observe(this) { state ->
                        when (state) {
                                ReferralFriendsViewModelState.HideLoader -> {
                                        getReferralViewModelScreen().setLoading(false)
                                }

                                is ReferralFriendsViewModelState.SetupReferrals -> {
                                        // The referral items and the balance are set in one call
                                        // from the same state, so the two cannot come from
                                        // different loads.
                                        getReferralViewModelScreen().setData(
                                                state.items,
                                                state.balance
                                        )
                                }

                                is ReferralFriendsViewModelState.ShowError -> {
                                        showErrorMessage(state.message)
                                }

                                ReferralFriendsViewModelState.ShowLoader -> {
                                        getReferralViewModelScreen().setLoading(true)
                                }
                        }
                }
        }
}
