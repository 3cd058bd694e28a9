package com.seldevex.dap.mobile

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.ExecutorNotPartnershipActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorActivity
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.FiscalNotificationActivity
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity
import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub

/** The executor's money, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class MoneyJobsTest {
    private val backend: BackendStub get() = shared

    companion object {
        private val shared: BackendStub by lazy { BackendStub.start(0, Served) }

        /** The stand-in's log, kept: the requests it served ("GET /path?query -> 200"), to wait for one. */
        private object Served : java.io.PrintStream(System.out, true) {
            val lines = java.util.concurrent.CopyOnWriteArrayList<String>()
            override fun println(x: String?) {
                lines += x.orEmpty()
                super.println(x)
            }
        }

        /** The stand-in's executor with money: incomes of 2 500 and 2 000, a card ending 5678, self-employed, partnered. */
        private const val PHONE = "79990000045"

        /** The feature toggle under which the wallet shows the withdrawal-delay sheet. */
        private const val DELAY_SHEET = "57959894_fns_withdrawal_sheet"

        /** The feature toggle under which transfer results come back as pushes. */
        private const val ASYNC_FNS = "DAP_20733_asyncFns"

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    /** Glide's engine is JVM-wide (the driver clears the network layer's tokens): the next test starts without it. */
    @org.junit.After
    fun forgetJvmWideState() {
        // the main thread's animation handler still counts the animators a sheet left running, so it would wait
        // for a frame of the last test's Choreographer and no animator of the next test would move
        (Class.forName("android.animation.AnimationHandler").getDeclaredField("sAnimatorHandler")
            .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        com.bumptech.glide.Glide.tearDown()
    }

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        forgetJvmWideState()
        backend.reset()
        backend.setFailureStatus(0)
        backend.setSmsRetrySeconds(0)
        Served.lines.clear()
    }

    /** Whether the stand-in has served a request starting "METHOD /path" since this test began. */
    private fun served(request: String) = Served.lines.any { it.startsWith("[backend-stub] $request") }

    private fun text(id: Int, vararg args: Any) = BaseApplication.INSTANCE.getString(id, *args)

    /** A text whose "[sum]" placeholder the screen fills. */
    private fun withSum(id: Int, sum: String) = text(id).replace("[sum]", sum)

    private fun AppDriver.assertShows(text: String) =
        assertTrue("'$text' not on ${current.javaClass.simpleName}: ${texts()}", has(text))

    private fun money(key: String) = backend.money(PHONE)[key]

    /** Signs the executor in from the launcher, then opens the wallet as the wallet link's router does. */
    private fun wallet(): AppDriver = signedIn().openWallet()

    /** The driver's sign-in, once more if a screen of it came late (its taps do not wait for the next screen). */
    private fun signedIn(): AppDriver = try {
        AppDriver().signIn(backend, PHONE)
    } catch (e: AssertionError) {
        AppDriver().signIn(backend, PHONE)
    }

    private fun AppDriver.openWallet(): AppDriver =
        launch(MainActivity.newIntent(app, section = MainSectionType.ProfileWallet))
            .waitFor { has(text(R.string.walletScreen_availableTitle)) }

    /** Available → the incomes → the first one → the card → withdraw. */
    private fun AppDriver.withdrawFirst(): AppDriver =
        tap(text(R.string.walletScreen_availableTitle)).waitFor { has("2 500") }.tap("2 500")
            .tap(withSum(R.string.profile_payments_accrualsList_buttonSelected, "2 500"))
            .waitFor { has("5678") }
            .tap(withSum(R.string.profile_payments_cardSelection_button, "").trim()).idle(1000)

    /** The Compose nodes of a uikit View (its input and button have no text to find them by). */
    private fun nodesOf(view: ViewGroup): List<SemanticsNode> {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val root = (0 until view.childCount).map(view::getChildAt).filterIsInstance<ViewRootForTest>().first()
        return nodes(root.semanticsOwner.rootSemanticsNode)
    }

    @Test
    fun walletShowsTheBalanceFromTheStandIn() {
        val d = wallet()
        assertTrue(d.current is MainActivity)
        d.assertShows(text(R.string.walletScreen_sumDescription, "4 500"))
        d.assertShows(text(R.string.walletScreen_button))
    }

    /** The bank holds withdrawals back: "available" shows the delay sheet first, its button goes on to the incomes. */
    @Test
    fun aWithdrawalDelayShowsItsSheetBeforeTheIncomes() {
        backend.enableFeature(DELAY_SHEET)
        try {
            backend.setAccount(PHONE, "withdrawalDelayFrom", "2026-12-20T22:00:00+03:00")
            backend.setAccount(PHONE, "withdrawalDelayTo", "2026-12-21T02:00:00+03:00")
            val d = wallet().tap(text(R.string.walletScreen_availableTitle))
                .waitFor { has(text(R.string.withdrawal_delay_sheet_title)) }
            d.assertShows("22:00")
            d.tap(text(R.string.withdrawal_delay_sheet_button)).waitFor { has("Оплата смены 14 декабря") }
            d.assertShows("Оплата смены 12 декабря")
        } finally {
            backend.disableFeature(DELAY_SHEET)
        }
    }

    /** A transfer refused for want of self-employment comes as a push in the open app: its sheets lead to the tax app. */
    @Test
    fun theNotSelfEmployedSheetLinksToTheTaxApp() {
        backend.enableFeature(ASYNC_FNS)
        try {
            val d = wallet().push(mapOf("type" to "MONEY_TRANSFER_ERROR_SMZ", "notificationBody" to "Перевод не прошёл"))
                .waitFor { has(text(R.string.walletScreen_badQuerySmzError2_title)) }
            d.tap(text(R.string.walletScreen_badQuerySmzError2_button)).waitFor { has(text(R.string.walletScreen_badQuerySmzError1_title)) }
            d.tap(text(R.string.walletScreen_badQuerySmzError1_button)).waitFor { outside.isNotEmpty() }
            assertEquals("market://details?id=com.gnivts.selfemployed", d.outside.last().dataString)
        } finally {
            backend.disableFeature(ASYNC_FNS)
        }
    }

    @Test
    fun incomesAreListedAndTheSelectedSumIsComputed() {
        val d = wallet().tap(text(R.string.walletScreen_availableTitle)).waitFor { has("Оплата смены 14 декабря") }
        d.assertShows("Оплата смены 12 декабря")
        d.tap("2 500").waitFor { has(withSum(R.string.profile_payments_accrualsList_buttonSelected, "2 500")) }
            .tap("2 000").waitFor { has(withSum(R.string.profile_payments_accrualsList_buttonSelected, "4 500")) }
        d.assertShows(withSum(R.string.profile_payments_accrualsList_buttonSelected, "4 500"))
    }

    @Test
    fun withdrawalMovesTheChosenIncomeToTheCardAndShowsSuccess() {
        val d = wallet().withdrawFirst().waitFor { has(text(R.string.profile_payments_success_title)) }
        d.assertShows(text(R.string.profile_payments_success_title))
        assertEquals(2000.0, money("balance"))
        assertEquals(2500.0, money("withdrawn"))
    }

    @Test
    fun withdrawalByAnExecutorNotSelfEmployedShowsTheNotSelfEmployedScreen() {
        backend.setTaxStatus(PHONE, "PENDING", null)
        val d = wallet().withdrawFirst().waitFor { current is ExecutorNotSelfEmploymentActivity }
            .waitFor { has(text(R.string.executorNotSelfEmployment_title)) }
        d.assertShows(text(R.string.executorNotSelfEmployment_title))
        assertEquals(4500.0, money("balance"))
    }

    @Test
    fun withdrawalWithoutPartnershipAsksTheTaxAppAndShowsTheNoPartnershipScreen() {
        backend.setTaxStatus(PHONE, null, "NOT_APPROVE")
        val d = wallet().withdrawFirst().waitFor { current is ExecutorNotPartnershipActivity }
            .waitFor { has(text(R.string.profile_payments_info_message_parnership_title)) && money("partnership") == "PENDING" }
        d.assertShows(text(R.string.profile_payments_info_message_parnership_title))
        assertEquals("PENDING", money("partnership"))
        assertEquals(4500.0, money("balance"))
    }

    /** The withdrawal first asks for the tax status: a server error there opens the tax app's access error (any failed check does), and no money moves. */
    @Test
    fun aServerErrorDuringTheWithdrawalShowsTheAccessErrorAndKeepsTheBalance() {
        val d = wallet().tap(text(R.string.walletScreen_availableTitle)).waitFor { has("2 500") }.tap("2 500")
            .tap(withSum(R.string.profile_payments_accrualsList_buttonSelected, "2 500")).waitFor { has("5678") }
        backend.setFailureStatus(500)
        d.tap(withSum(R.string.profile_payments_cardSelection_button, "").trim())
            .waitFor { current is FNSAccessErrorActivity }
        backend.setFailureStatus(0)
        assertTrue(d.current is FNSAccessErrorActivity)
        assertEquals(4500.0, money("balance"))
    }

    @Test
    fun withdrawalWhenTheTaxAppRefusesAccessShowsTheAccessError() {
        backend.setTaxStatus(PHONE, null, "NO_ACCESS")
        val d = wallet().withdrawFirst().waitFor { current is FNSAccessErrorActivity }
        assertTrue(d.current is FNSAccessErrorActivity)
        assertEquals(4500.0, money("balance"))
    }

    @Test
    fun theCardIsDeletedAndANewOneAddedInItsPlace() {
        val d = wallet().tap(text(R.string.walletScreen_availableTitle)).waitFor { has("2 500") }.tap("2 500")
            .tap(withSum(R.string.profile_payments_accrualsList_buttonSelected, "2 500"))
            .waitFor { has("5678") }.tap("5678").waitFor { has(text(R.string.profile_payments_cardDetails_buttonDelete)) }
        d.tap(text(R.string.profile_payments_cardDetails_buttonDelete))
            .waitFor { has(text(R.string.fragment_credit_card_delete_dialog_no)) }
            .tap(text(R.string.fragment_credit_card_delete_dialog_no)).waitFor { (money("cards") as List<*>).isEmpty() }
        assertEquals(emptyList<String>(), money("cards"))
        d.newCard()
        d.tap(text(R.string.profile_payments_cardDetails_button)).waitFor { (money("cards") as List<*>).isNotEmpty() }
        assertEquals(listOf("220000******4329"), money("cards"))
    }

    /** An income arrives after sign-in: the main screen's money widget, its withdraw sheet, "change card". */
    @Test
    fun theCardIsReplacedFromTheMainScreensWithdrawSheet() {
        // the home tab with its widgets, and the money widget
        val features = listOf("FeatureMainScreen", "FeatureWidgetMoney")
        features.forEach(backend::enableFeature)
        try {
            val d = signedIn()
            backend.setAccount(PHONE, "balance", "6500")
            d.openWallet().launch(MainActivity.newIntent(d.app, section = MainSectionType.Main))
                .waitFor { has(text(R.string.widget_money_moneyButtonText)) }
            d.tap(text(R.string.widget_money_moneyButtonText)).waitFor { has(text(R.string.bottomSheet_withdrawMoney_changeCardLinkText)) }
            d.assertShows("5678")
            d.tap(text(R.string.bottomSheet_withdrawMoney_changeCardLinkText))
                .waitFor { has(text(R.string.profile_payments_cardDetails_buttonDelete)) }
            d.tap(text(R.string.profile_payments_cardDetails_buttonDelete))
                .waitFor { has(text(R.string.fragment_credit_card_delete_dialog_no)) }
                .tap(text(R.string.fragment_credit_card_delete_dialog_no)).waitFor { (money("cards") as List<*>).isEmpty() }
            d.newCard()
            d.tap(text(R.string.profile_payments_cardDetails_button)).waitFor { (money("cards") as List<*>).isNotEmpty() }
            assertEquals(listOf("220000******4329"), money("cards"))
        } finally {
            features.forEach(backend::disableFeature)
        }
    }

    private fun AppDriver.history(): AppDriver =
        launch(Intent().setClassName(app, "com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity")
            .putExtra("payment_type", "History")).waitFor { has("Оплата смены 14 декабря") }.idle(500).closeOverlay()

    /** The list's first-visit overlay, closed with its button as a person does. */
    private fun AppDriver.closeOverlay(): AppDriver =
        if (has(text(R.string.profile_payments_payoutList_overlay_button))) tap(text(R.string.profile_payments_payoutList_overlay_button)) else this

    private fun composeNodes(d: AppDriver): List<SemanticsNode> {
        fun roots(v: android.view.View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        return roots(d.current.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The card form filled in as a person types: number, date, name, each into the field its label names. */
    private fun AppDriver.newCard(): AppDriver =
        waitFor { has(text(R.string.profile_payments_cardDetails_helpName)) }
            .type(text(R.string.profile_payments_cardDetails_helpCard), "2200000000004329")
            .type(text(R.string.profile_payments_cardDetails_helpDate), "1230")
            .type(text(R.string.profile_payments_cardDetails_helpName), "ANNA SMIRNOVA")

    /** A finger on the icon-only control farthest right in the screen's top bar (a share mark), where it is drawn. */
    private fun AppDriver.tapTopRightIcon() {
        val clickable = composeNodes(this).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val top = clickable.minOf { it.boundsInRoot.top }
        val icon = clickable.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.left }.boundsInWindow.center
        tapAt(icon.x.toInt(), icon.y.toInt())
    }

    /** The payout-details push, tapped as the system does: the details screen with the stand-in's card. */
    @Test
    fun thePayoutDetailsPushOpensTheDetailsWithTheStandInsCard() {
        val d = signedIn().push(mapOf("type" to "PAY_INFO_APPROVE", "notificationBody" to "Реквизиты приняты")).notification()
            .waitFor { current is PaymentInfoActivity && has("5678") }
        d.assertShows("220000******5678")
    }

    /** The payout-details push, then the details' "Edit". */
    private fun AppDriver.payoutDetailsEdit(): AppDriver =
        push(mapOf("type" to "PAY_INFO_APPROVE", "notificationBody" to "Реквизиты приняты")).notification()
            .waitFor { current is PaymentInfoActivity && has("5678") }.tap("Edit").waitFor { current is PaymentEditActivity }

    /** The documents' "next", once the form lets it go. */
    private fun AppDriver.tapNext(): AppDriver {
        val next = current.findViewById<ViewGroup>(R.id.button_next)
        waitFor { nodesOf(next).none { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled) } }
        return tap(text(R.string.fragment_payment_documents_next))
    }

    /** Self-employed (one's own): card, the INN and a check photo; the details and the check reach the stand-in. */
    @Test
    fun theEditedPayoutDetailsAndTheCheckReachTheStandIn() {
        val d = signedIn().payoutDetailsEdit()
        d.type(text(R.string.fragment_payment_edit_card_number), "2200000000004329").tap(text(R.string.fragment_payment_edit_self_employed))
            .tap(text(R.string.fragment_payment_select_individual_private_person))
            .type(text(R.string.fragment_payment_documents_inn), "500100732259").tap(text(R.string.fragment_payment_documents_add_check))
        // the system's picker hands back a photo of the check
        val photo = java.io.File(d.app.cacheDir, "check.png").also { f ->
            f.outputStream().use { android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        d.waitFor { outside.any { it.action == Intent.ACTION_CHOOSER } }
        com.seldevex.dap.mobile.testsupport.Device(d).pick(photo)
        d.waitFor { java.io.File(app.getDir("images", 0), "Check.jpg").length() > 0 }.tapNext()
        d.waitFor { money("performer") != null && current is PaymentInfoActivity }
        assertEquals(mapOf("codeInn" to "500100732259", "codeOgrnip" to "", "codeSnils" to "", "executorType" to "ESE",
            "creditNumber" to "2200000000004329"), money("performer"))
        assertTrue(served("POST /api/upload/"))
        assertTrue(d.current is PaymentInfoActivity)
        // back on the details, the profile carries the INN typed
        d.waitFor { has("500100732259") }.assertShows("500100732259")
    }

    /** Not self-employed, a private person: a wrong SNILS is refused on the form; the right one goes without a check and shows on the details. */
    @Test
    fun aWrongSnilsIsRefusedAndAPrivatePersonsDetailsGoWithoutACheck() {
        val d = signedIn().payoutDetailsEdit()
        d.type(text(R.string.fragment_payment_edit_card_number), "2200000000004329").tap(text(R.string.fragment_payment_edit_not_employed))
            .tap(text(R.string.fragment_payment_select_individual_private_person))
            .type(text(R.string.fragment_payment_documents_snils), "11223344500").tapNext()
            .waitFor { has(text(R.string.fragment_payment_documents_snils_invalid)) }
        d.assertShows(text(R.string.fragment_payment_documents_snils_invalid))
        assertEquals(null, money("performer"))
        d.tap(text(R.string.dialog_extensions_ok)).type(text(R.string.fragment_payment_documents_snils), "11223344595").tapNext()
            .waitFor { money("performer") != null && current is PaymentInfoActivity }
        assertEquals(mapOf("codeInn" to "", "codeOgrnip" to "", "codeSnils" to "11223344595", "executorType" to "E",
            "creditNumber" to "2200000000004329"), money("performer"))
        // back on the details, the profile carries the sent type and SNILS
        d.waitFor { has("11223344595") }.assertShows(text(R.string.fragment_payment_select_individual_type_e))
    }

    /** Not self-employed, an entrepreneur: an OGRNIP whose remainder by 13 is 10 is taken with the check digit 0. */
    @Test
    fun anEntrepreneursOgrnipWithARemainderOfTenGoes() {
        val d = signedIn().payoutDetailsEdit()
        d.type(text(R.string.fragment_payment_edit_card_number), "2200000000004329").tap(text(R.string.fragment_payment_edit_not_employed))
            .tap(text(R.string.fragment_payment_select_individual_entrepreneur))
            .type(text(R.string.fragment_payment_documents_ogrnip), "304774600123470").tapNext()
            .waitFor { money("performer") != null && current is PaymentInfoActivity }
        assertEquals(mapOf("codeInn" to "", "codeOgrnip" to "304774600123470", "codeSnils" to "", "executorType" to "EIE",
            "creditNumber" to "2200000000004329"), money("performer"))
    }

    /** The card's type choice, after the screen is recreated (a change of the phone's theme or language), still opens the person-type choice. */
    @Test
    fun theCardsTypeChoiceStillGoesOnAfterTheScreenIsRecreated() {
        val d = signedIn().payoutDetailsEdit()
        d.stack.last().recreate()
        d.settle()
        d.type(text(R.string.fragment_payment_edit_card_number), "2200000000004329").tap(text(R.string.fragment_payment_edit_not_employed))
            .waitFor(10_000) { has(text(R.string.fragment_payment_select_individual_private_person)) }
        d.assertShows(text(R.string.fragment_payment_select_individual_private_person))
    }

    /** The person-type choice, after the screen is recreated (a change of the phone's theme or language), still opens the documents. */
    @Test
    fun thePersonTypeChoiceStillOpensTheDocumentsAfterTheScreenIsRecreated() {
        val d = signedIn().payoutDetailsEdit()
        d.type(text(R.string.fragment_payment_edit_card_number), "2200000000004329").tap(text(R.string.fragment_payment_edit_not_employed))
            .waitFor { has(text(R.string.fragment_payment_select_individual_private_person)) }
        // one choice and back: the choice's view model now exists
        d.tap(text(R.string.fragment_payment_select_individual_private_person)).waitFor { has(text(R.string.fragment_payment_documents_next)) }
        d.back().waitFor { has(text(R.string.fragment_payment_select_individual_private_person)) }
        d.stack.last().recreate()
        d.settle()
        d.tap(text(R.string.fragment_payment_select_individual_private_person)).waitFor(10_000) { has(text(R.string.fragment_payment_documents_next)) }
        d.assertShows(text(R.string.fragment_payment_documents_next))
    }

    @Test
    fun fiscalStatusComesFromTheStandInAndPartnershipSetupChangesIt() {
        backend.setTaxStatus(PHONE, null, "NOT_APPROVE")
        val d = wallet()
        d.launch(ProfileFiscalActivity.newIntent(d.app, "")).waitFor { has(text(R.string.profile_fiscal_requestPartnershipButton)) }
        d.assertShows(text(R.string.profile_fiscal_partnershipStateNo))
        d.tap(text(R.string.profile_fiscal_requestPartnershipButton)).waitFor { has(text(R.string.profile_fiscal_partnershipStatePending)) }
        d.assertShows(text(R.string.profile_fiscal_partnershipStatePending))
        assertEquals("PENDING", money("partnership"))
    }

    @Test
    fun fiscalScreenShowsTheAccessErrorWhenTheTaxAppRefuses() {
        backend.setTaxStatus(PHONE, null, "NO_ACCESS")
        val d = wallet()
        d.launch(ProfileFiscalActivity.newIntent(d.app, "")).waitFor { current is FNSAccessErrorActivity }
        d.assertShows(text(R.string.profile_fiscal_errorScreen_title))
    }

    /** The executor with a taxpayer number: the profile's fiscal row opens the fiscal screen with that number. */
    @Test
    fun theProfilesFiscalRowOpensTheFiscalScreenWithTheExecutorsInn() {
        // the main screen shows the seeded shift as its widget, not as a sheet over the screen that pops up by time
        backend.enableFeature("FeatureWidgetActiveTask")
        try {
            val d = AppDriver().signIn(backend, "79990000001").tap(text(R.string.bottom_profile_title))
                .waitFor { has(text(R.string.profileScreen_about_fiscal)) }
            d.tap(text(R.string.profileScreen_about_fiscal)).waitFor { has("770123456789") }
            d.assertShows("770123456789")
        } finally {
            backend.disableFeature("FeatureWidgetActiveTask")
        }
    }

    /** The tax service's message in the inbox opens the fiscal notification with its text. */
    @Test
    fun theInboxsFiscalMessageOpensTheFiscalNotification() {
        backend.enableFeature("MOB_107_fiscal_notification")
        try {
            val d = signedIn().tap(text(R.string.bottom_profile_title)).waitFor { has(text(R.string.profileScreen_main_messages)) }
            d.tap(text(R.string.profileScreen_main_messages)).waitFor { has("Налог за ноябрь") }
            d.tap("Налог за ноябрь").waitFor { current is FiscalNotificationActivity && has("до 28 декабря") }
            d.assertShows("Оплатите налог на профессиональный доход за ноябрь до 28 декабря")
        } finally {
            backend.disableFeature("MOB_107_fiscal_notification")
        }
    }

    @Test
    fun fiscalNotificationShowsItsMessage() {
        val d = wallet()
        d.launch(FiscalNotificationActivity.newIntent(d.app, FiscalNotificationItem(1, "Налог за ноябрь", "Оплатите налог", "2026-12-01")))
            .waitFor { has("Оплатите налог") }
        d.assertShows("Налог за ноябрь")
    }

    /** In one visit to the history: the list, a receipt, its share and its number copied. */
    @Test
    fun withdrawnAndPaidHistory_aReceiptIsSharedAndItsNumberCopiedForCancelling() {
        val d = wallet().history()
        d.assertShows(text(R.string.fragment_payment_payments_history))
        d.assertShows(text(R.string.walletScreen_sumDescription, "2 500"))
        // the receipt, its share and the number copied for cancelling it in the tax app
        d.openReceipt().tapTopRightIcon()
        d.waitFor { outside.isNotEmpty() }
        val shared = d.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("/receipts/"))
        d.tap(text(R.string.profile_payments_receiptCancellation_button))
            .waitFor { has(text(R.string.profile_payments_receiptCancellation_text)) }
        val sheet = d.texts().first { it.contains(text(R.string.profile_payments_receiptCancellation_text)) }
        d.tap(sheet)
        val clip = d.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue("'$clip' not the number '$sheet' shows", clip.isNotEmpty() && sheet.endsWith(clip))
    }

    /** An income paid in two parts has two receipts: its row opens the list of them, and one opens its receipt. */
    @Test
    fun anIncomeWithSeveralReceiptsListsThem() {
        val receipt = Regex("20\\d+-[12]")
        val d = wallet().history().tap("Оплата смены 14 декабря")
            .waitFor { current.javaClass.simpleName == "PaymentReceiptsActivity" && texts().count(receipt::matches) == 2 }
        assertEquals(d.texts().toString(), 2, d.texts().count(receipt::matches))
        d.tap(d.texts().last(receipt::matches)).waitFor { has(text(R.string.profile_payments_receiptCancellation_button)) }
        d.assertShows(text(R.string.profile_payments_receiptCancellation_button))
    }

    private fun AppDriver.openReceipt(): AppDriver =
        tap("Оплата смены 12 декабря").waitFor { current.javaClass.simpleName == "PaymentReceiptsActivity" }
            .waitFor { has(text(R.string.profile_payments_receiptCancellation_button)) }

    /** The star sheet the history screen leaves behind when the stand-in asks for a rating. */
    private fun AppDriver.ratingSheet(): android.app.Dialog? =
        ((current as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("AppRatingDialog") as? androidx.fragment.app.DialogFragment)?.dialog

    /** Back from the history once the stand-in has answered whether to ask for a rating: the star sheet. */
    private fun AppDriver.leaveHistoryForTheRatingSheet(): AppDriver {
        waitFor { served("GET /api/mobile-app-rating/ask-rating") }.idle(500).closeOverlay()
        return back().waitFor { ratingSheet()?.isShowing == true }
    }

    /** The star sheet reads its title and button; a finger on the star [stars] of the bar, then its button. */
    private fun AppDriver.rate(stars: Int): AppDriver {
        assertShows(text(R.string.bottom_sheet_app_rating_title))
        val bar = ratingSheet()!!.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!
        val at = IntArray(2).also(bar::getLocationInWindow)
        val width = bar.width - bar.paddingLeft - bar.paddingRight
        // a person's pause on the stars: the button takes no second tap for a second after the first
        tapAt(at[0] + bar.paddingLeft + width * (4 * stars - 1) / (4 * bar.numStars), at[1] + bar.height / 2).wait(1000)
        return tap(text(R.string.bottom_sheet_app_rating_button)).waitFor { money("appRating") != null }
    }

    /** The shifts whose hours the client has yet to approve: the wallet's approval row sums both and opens their tab. */
    @Test
    fun theApprovalTabListsTheShiftAwaitingTheClientsApproval() {
        val d = wallet()
        d.assertShows(text(R.string.walletScreen_sumDescription, "3 600"))
        d.tap(text(R.string.walletScreen_approvalTitle)).waitFor { has("Грузчик") }
        d.assertShows(text(R.string.walletScreen_sumDescription, "1 800"))
        assertTrue(!d.has("Оплата смены 12 декабря"))
    }

    @Test
    fun thePendingTabListsTheIncomesNotYetWithdrawable() {
        val d = wallet().tap(text(R.string.walletScreen_waitingTitle)).waitFor { has("Оплата смены 16 декабря") }
        d.assertShows("1 500")
        assertTrue(!d.has("Оплата смены 12 декабря"))
    }

    /** With transfers sent as requests (the async toggle), the history's requests tab lists the withdrawal just made. */
    @Test
    fun theRequestsTabListsTheWithdrawalJustMade() {
        backend.enableFeature(ASYNC_FNS)
        try {
            val d = wallet().tap(text(R.string.walletScreen_availableTitle)).waitFor { has("2 500") }.tap("2 500")
                .tap(withSum(R.string.profile_payments_accrualsList_buttonSelected, "2 500")).waitFor { has("5678") }
                .tap(withSum(R.string.profile_payments_cardDetails_buttonTransfer, "2 500"))
                .waitFor { money("withdrawn") == 2500.0 }.history()
            d.tap(text(R.string.fragment_payment_requests_title)).waitFor { !has("Оплата смены 14 декабря") && has("2 500") }
            d.assertShows("2 500")
        } finally {
            backend.disableFeature(ASYNC_FNS)
        }
    }

    @Test
    fun leavingTheHistoryAfterAReceiptAsksForARatingAndFiveStarsOpenTheStore() {
        val d = wallet().history().openReceipt()
        d.back().waitFor { current.javaClass.simpleName == "PaymentsActivity" }
        d.leaveHistoryForTheRatingSheet()
        d.rate(5).waitFor { outside.isNotEmpty() }
        assertEquals(5, money("appRating"))
        val store = d.outside.last().let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertEquals("market://details?id=${d.app.packageName}", store.dataString)
    }

    /** No stars and an empty comment are refused where they are given; three stars, then a comment, reach the stand-in. */
    @Test
    fun threeStarsThenACommentReachTheStandIn() {
        val d = wallet().history().leaveHistoryForTheRatingSheet()
        d.tap(text(R.string.bottom_sheet_app_rating_button)).waitFor { has(text(R.string.dialog_app_rating_empty_error)) }
        assertEquals(null, money("appRating"))
        // the message stands over the stars until it goes, as a person sees
        d.waitFor { !has(text(R.string.dialog_app_rating_empty_error)) }.rate(3).waitFor { current is AppRatingActivity && has("Анна") }
        assertEquals(3, money("appRating"))
        d.assertShows(text(R.string.fragment_app_rating_title))
        d.tap(text(R.string.fragment_app_rating_send_button)).waitFor { has(text(R.string.fragment_app_rating_comment_error)) }
        assertEquals(null, money("appComment"))
        d.waitFor { !has(text(R.string.fragment_app_rating_comment_error)) }.type(text(R.string.fragment_app_rating_comment_hint), "Удобно выводить деньги")
        d.tap(text(R.string.fragment_app_rating_send_button))
        d.waitFor { money("appComment") != null }
        assertEquals("Удобно выводить деньги", money("appComment"))
    }
}
