/*
 * Provides ready-made composable lambdas for the photo document info screen: a camera icon and a
 * series of fixed scenarios that each draw PhotoDocumentInfoScreen from a hand-built view model.
 * Each scenario constructs PhotoDocumentInfoScreenViewModel and sets four things in order inside
 * apply: its state (one of four view-state classes wrapping a default, SNILS or medical-book
 * DocumentInfoData), the photo list, and the showShimmers and showSendButton flags. It then passes
 * Modifier and empty callbacks, so nothing a user does in these scenarios reaches any logic. No
 * state is shared between entries, because every scenario builds its own view model and lists.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.AddPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentInfoData
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoApprovedViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoOnReviewViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoRejectViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoUploadViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Each lambda is kept as an object property, so a single instance serves every composition that
 * reads it. A caller that passes one of these as slot content hands Compose the same reference
 * each time. The internal entries can be used across the module, while the scenario entries are
 * private to this object.
 */
object `ComposableSingletons$PhotoDocumentInfoScreenKt` {

    // Placeholder cell of the photo grid while photos are loading
    internal val `lambda$_918825340`: @Composable LazyGridItemScope.(Int) -> Unit =
        composableLambdaInstance(-918825340, false) @Composable { _: LazyGridItemScope, index: Int ->
            ShimmerItemView(index)
        } as @Composable LazyGridItemScope.(Int) -> Unit

    /**
     * Camera icon content, created through composableLambdaInstance with its own integer key and
     * false as the second argument, like every other entry here.
     */
    internal val `lambda$1546556953`: @Composable () -> Unit =
        composableLambdaInstance(1546556953, false) @Composable {
            // The size modifier comes first, so the icon's bounds are fixed by
            // ComposeConstants.Value24. wrapContentSize(Alignment.Center) then lets the vector
            // measure at its own size and centers it if it is smaller than those bounds. The tint
            // from the color resource replaces the vector's own colors. The content description is
            // an empty string.
            Icon(
                modifier = Modifier
                    .size(Dp(ComposeConstants.Value24.value))
                    .wrapContentSize(Alignment.Center),
                imageVector = ImageVector.vectorResource(id = R.drawable.bxs_camera),
                contentDescription = "",
                tint = colorResource(id = R.color.color_gray_medium)
            )
        } as @Composable () -> Unit

    // Empty content slot
    internal val `lambda$578858451`: @Composable () -> Unit =
        composableLambdaInstance(578858451, false) @Composable {} as @Composable () -> Unit

    /**
     * Scenario with the default document data: the on-review state, a disabled action button, an
     * add tile and three photo entries. The screen shows a filled photo list with no loading
     * placeholders.
     */
    private val lambda4: @Composable () -> Unit =
        composableLambdaInstance(-1308479704, false) @Composable {
            // The arguments are the configured view model and a plain Modifier, followed by seven
            // empty positional lambdas and one empty trailing lambda. Every callback the screen
            // exposes does nothing here, so this entry only exercises how the screen lays out this
            // state.
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The state is assigned inside apply right after the view model is
                    // constructed, before photos and flags are set. The view model is created
                    // inside the composable body without remember, so each time this lambda
                    // composes it builds a fresh instance holding the same fixed values.
                    state = PhotoDocumentInfoOnReviewViewState(
                        DocumentInfoData.DocumentInfoDataDefault(
                            documentId = "Медицинская книжка",
                            documentStatus = "На проверке",
                            documentDescription = "Кажется, мед.книжка уже не актуальна. " +
                                    "Приложи новую, чтобы брать задания.",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false
                        )
                    )
                    // AddPhotoItem sits at position 0, ahead of the document entries. The three
                    // DocumentPhotoItem entries carry identical arguments: 0 and an empty string.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // Both flags are written after state and photos, so they are the last values
                    // set on this instance before it is handed to the screen.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Scenario for the upload state with SNILS data. The status text and the entered number are
     * both empty, while the action button is enabled. This gives a first-entry form in which the
     * button can already be pressed.
     */
    private val lambda5: @Composable () -> Unit =
        composableLambdaInstance(-962686941, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The SNILS data includes a mask pattern with 3+3+3+2 underscores, which makes
                    // 11 slots, along with the error text for an invalid number and the separator
                    // word. In this entry, actualNumber is empty, so none of the 11 slots are
                    // filled.
                    state = PhotoDocumentInfoUploadViewState(
                        DocumentInfoData.DocumentInfoDataSnils(
                            documentId = "СНИЛС",
                            documentStatus = "",
                            documentDescription = "Сфотографируйте документ или введите номер СНИЛС - https://issues.example/browse/DAP-20172",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = true,
                            actualNumber = "",
                            snilsRegexPattern = "___ - ___ - ___ __",
                            snilsError = "Некорректный СНИЛС",
                            separatorText = "или"
                        )
                    )
                    // This is the same four-entry photo list as the default scenario: one add tile
                    // and three identical DocumentPhotoItem(0, "") entries.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // The flags match the other SNILS scenarios: no shimmer and the send button
                    // requested. Only the state class and data fields change between these
                    // entries.
                    showShimmers = false
                    // With showSendButton true and isActionButtonEnabled true in the data, this is
                    // the only upload entry where both values that mention the send action are set
                    // to true.
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * On-review SNILS scenario with an empty number and a disabled action button. It differs from
     * the upload entry above in its state class, its status text and the button flag; the
     * description text differs as well.
     */
    private val lambda6: @Composable () -> Unit =
        composableLambdaInstance(922360860, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The on-review state wraps SNILS data whose actualNumber is empty, so this
                    // entry shows the review state before any number has been entered.
                    state = PhotoDocumentInfoOnReviewViewState(
                        DocumentInfoData.DocumentInfoDataSnils(
                            documentId = "СНИЛС",
                            documentStatus = "На проверке",
                            documentDescription = "Сфотографируйте документ или введите номер СНИЛС",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "",
                            snilsRegexPattern = "___ - ___ - ___ __",
                            snilsError = "Некорректный СНИЛС",
                            separatorText = "или"
                        )
                    )
                    // The photo list is identical to the previous scenarios, so the only visible
                    // differences come from the state and its data.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // The flags are the same as in the SNILS upload entry: no shimmer and the send
                    // button on.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * On-review SNILS scenario with a filled number and an empty description. It covers the screen
     * when no explanatory text is shown.
     */
    private val lambda7: @Composable () -> Unit =
        composableLambdaInstance(1329372155, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // actualNumber "12345667890" has 11 characters, exactly the number of
                    // underscore slots in the pattern (3+3+3+2). The entered value is therefore as
                    // long as the mask allows.
                    state = PhotoDocumentInfoOnReviewViewState(
                        DocumentInfoData.DocumentInfoDataSnils(
                            documentId = "СНИЛС",
                            documentStatus = "На проверке",
                            documentDescription = "",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "12345667890",
                            snilsRegexPattern = "___ - ___ - ___ __",
                            snilsError = "Некорректный СНИЛС",
                            separatorText = "или"
                        )
                    )
                    // Same four-item photo list: the add tile followed by three identical photo
                    // entries.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // The flags are unchanged from the neighbouring SNILS scenarios.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Reject scenario with SNILS data. The number is filled, the action button is enabled and the
     * photo list is far longer than in any other entry.
     */
    private val lambda8: @Composable () -> Unit =
        composableLambdaInstance(1656826517, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The reject state wraps data with a non-empty description and the
                    // 11-character number, so the rejected form shows both the explanatory text
                    // and a filled number.
                    state = PhotoDocumentInfoRejectViewState(
                        DocumentInfoData.DocumentInfoDataSnils(
                            documentId = "СНИЛС",
                            documentStatus = "Не подтвержден",
                            documentDescription = "Сфотографируйте документ или введите номер СНИЛС https://issues.example/browse/DAP-16755",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = true,
                            actualNumber = "12345667890",
                            snilsRegexPattern = "___ - ___ - ___ __",
                            snilsError = "Некорректный СНИЛС",
                            separatorText = "или"
                        )
                    )
                    // The list holds AddPhotoItem and then 21 DocumentPhotoItem(0, "") entries, 22
                    // items in all. This exercises the photo area with many more cells than the
                    // four used elsewhere.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // The flags are the same as in the shorter SNILS scenarios, so only the list
                    // length and the state differ.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Approved SNILS scenario with a filled number and an enabled action button.
     */
    private val lambda9: @Composable () -> Unit =
        composableLambdaInstance(-2002780883, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The approved state wraps data with an empty description and actualNumber
                    // "12345667890", again 11 characters for the 11-slot pattern.
                    state = PhotoDocumentInfoApprovedViewState(
                        DocumentInfoData.DocumentInfoDataSnils(
                            documentId = "СНИЛС",
                            documentStatus = "Подтвержден",
                            documentDescription = "",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = true,
                            actualNumber = "12345667890",
                            snilsRegexPattern = "___ - ___ - ___ __",
                            snilsError = "Некорректный СНИЛС",
                            separatorText = "или"
                        )
                    )
                    // Four-item photo list, identical to the other SNILS entries except the reject
                    // one.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // The send button is still requested even though the state is the approved
                    // one.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Approved SNILS scenario with an empty number and a disabled action button. It is the
     * counterpart of the entry above, with both of those values reversed.
     */
    private val lambda10: @Composable () -> Unit =
        composableLambdaInstance(300799822, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // Compared with the previous approved entry, only isActionButtonEnabled
                    // (false) and actualNumber (empty) change; the state class and the texts are
                    // the same.
                    state = PhotoDocumentInfoApprovedViewState(
                        DocumentInfoData.DocumentInfoDataSnils(
                            documentId = "СНИЛС",
                            documentStatus = "Подтвержден",
                            documentDescription = "",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "",
                            snilsRegexPattern = "___ - ___ - ___ __",
                            snilsError = "Некорректный СНИЛС",
                            separatorText = "или"
                        )
                    )
                    // Same four-item photo list.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(0, ""),
                    )
                    // The flags are identical to those of the previous approved entry, so the
                    // rendered difference comes only from the two changed data fields.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Upload scenario for the medical-book data. The photo list holds only the add tile, and every
     * number field and status is empty.
     */
    private val lambda11: @Composable () -> Unit =
        composableLambdaInstance(-1335210358, false) @Composable {
            // This call uses the same argument shape as the other scenarios: view model, Modifier,
            // seven empty lambdas and a trailing empty lambda.
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // Here photos is assigned before state, the reverse of the SNILS scenarios.
                    // The list has a single AddPhotoItem and no document photos.
                    photos = listOf(
                        AddPhotoItem,
                    )
                    // The medical-book data adds a number field label, the certificate name,
                    // promotional text containing an explicit line break, the start icon for the
                    // number field, and comment, action, info and verification texts. actualNumber
                    // is empty, and medbookNumber is not set in this entry.
                    state = PhotoDocumentInfoUploadViewState(
                        DocumentInfoData.DocumentInfoDataMedbook(
                            documentId = "Медицинская книжка/Справка",
                            documentStatus = "",
                            documentDescription = "",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "",
                            numberFieldLabel = "Введите номер ЛМК",
                            certificateName = "Справка о прохождении медицинского осмотра",
                            promoText = "Worknest компенсирует до 3000 рублей \n" +
                                    "за оформление медицинской книжки. Подробности смотрите в разделе Акции.",
                            numberTextFieldStartIcon = "№",
                            numberCommentTitle = "Если ваша ЛМК находится на оформлении, то можно загрузить справку о прохождении медицинского осмотра.",
                            numberCommentAction = "Загрузить справку",
                            numberCommentInfo = "Сфотографируйте все страницы медицинской книжки. " +
                                    "Мы компенсируем вам стоимость оформления личной медицинской книжки, " +
                                    "если у вас ее сейчас нет. Подробности смотрите в разделе «Акции» в профиле.",
                            verificationText = "Мы приняли ваши документы и проверим их в течение 24 часов. " +
                                    "По результатам отправим пуш. Не забудьте включить уведомления!"
                        )
                    )
                    // The flags are set after state, as in the other entries: no shimmer, and the
                    // send button requested.
                    showShimmers = false
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * On-review scenario for the medical-book data with a pre-filled number and the send button
     * hidden.
     */
    private val lambda12: @Composable () -> Unit =
        composableLambdaInstance(769913362, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The photo list again has only the add tile.
                    photos = listOf(
                        AddPhotoItem,
                    )
                    // medbookNumber "№ 25555555" is the start icon "№", a space and the
                    // eight-character actualNumber "25555555" set in the data below. It is set on
                    // the view model before the state.
                    medbookNumber = "№ 25555555"
                    // The data has an empty numberFieldLabel, unlike the other medical-book
                    // entries, so this covers the review view without a field label.
                    state = PhotoDocumentInfoOnReviewViewState(
                        DocumentInfoData.DocumentInfoDataMedbook(
                            documentId = "Медицинская книжка/Справка",
                            documentStatus = "На проверке",
                            documentDescription = "",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "25555555",
                            numberFieldLabel = "",
                            certificateName = "Справка о прохождении медицинского осмотра",
                            promoText = "Worknest компенсирует до 3000 рублей \n" +
                                    "за оформление медицинской книжки. Подробности смотрите в разделе Акции.",
                            numberTextFieldStartIcon = "№",
                            numberCommentTitle = "Если ваша ЛМК находится на оформлении, то можно загрузить справку о прохождении медицинского осмотра.",
                            numberCommentAction = "Загрузить справку",
                            numberCommentInfo = "Сфотографируйте все страницы медицинской книжки. " +
                                    "Мы компенсируем вам стоимость оформления личной медицинской книжки, " +
                                    "если у вас ее сейчас нет. Подробности смотрите в разделе «Акции» в профиле.",
                            verificationText = "Мы приняли ваши документы и проверим их в течение 24 часов. " +
                                    "По результатам отправим пуш. Не забудьте включить уведомления!"
                        ),
                    )
                    // No shimmer placeholders are requested.
                    showShimmers = false
                    // showSendButton is false here, the first scenario that turns it off, which
                    // matches the disabled action button in the data.
                    showSendButton = false
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Reject scenario for the medical-book data. It has a pre-filled number, a description of a
     * data mismatch and the send button requested.
     */
    private val lambda13: @Composable () -> Unit =
        composableLambdaInstance(550483752, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // Only the add tile is in the photo list.
                    photos = listOf(
                        AddPhotoItem,
                    )
                    // This is the same "№ 25555555" value as the on-review medical-book entry, set
                    // before the state is assigned.
                    medbookNumber = "№ 25555555"
                    // The reject state wraps data with the mismatch description and actualNumber
                    // "25555555", while isActionButtonEnabled stays false.
                    state = PhotoDocumentInfoRejectViewState(
                        DocumentInfoData.DocumentInfoDataMedbook(
                            documentId = "Медицинская книжка/Справка",
                            documentStatus = "Не подтверждён",
                            documentDescription = "Данные не совпадают. ФИО в вашем профиле не " +
                                    "совпадают с данными ЛМК. Пожалуйста, укажите номер действительной ЛМК.",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "25555555",
                            numberFieldLabel = "Введите номер ЛМК",
                            certificateName = "Справка о прохождении медицинского осмотра",
                            promoText = "Worknest компенсирует до 3000 рублей \n" +
                                    "за оформление медицинской книжки. Подробности смотрите в разделе Акции.",
                            numberTextFieldStartIcon = "№",
                            numberCommentTitle = "Если ваша ЛМК находится на оформлении, то можно загрузить справку о прохождении медицинского осмотра.",
                            numberCommentAction = "Загрузить справку",
                            numberCommentInfo = "Сфотографируйте все страницы медицинской книжки. " +
                                    "Мы компенсируем вам стоимость оформления личной медицинской книжки, " +
                                    "если у вас ее сейчас нет. Подробности смотрите в разделе «Акции» в профиле.",
                            verificationText = "Мы приняли ваши документы и проверим их в течение 24 часов. " +
                                    "По результатам отправим пуш. Не забудьте включить уведомления!"
                        )
                    )
                    // No shimmer placeholders are requested.
                    showShimmers = false
                    // showSendButton is true here even though the data's action button is
                    // disabled, so the two values differ within this entry.
                    showSendButton = true
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Reject scenario for the medical-book data in which the view model's number is empty while
     * the data's number is filled. It also calls setIsMedbook(false) and uses a different comment
     * action text.
     */
    private val lambda14: @Composable () -> Unit =
        composableLambdaInstance(1454883655, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The list has the add tile and one DocumentPhotoItem(0, ""), so exactly one
                    // document photo is shown.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                    )
                    // medbookNumber is set to an empty string, while the data below still carries
                    // actualNumber "25555555". The view-model field and the data field therefore
                    // hold different values in this entry.
                    medbookNumber = ""
                    // This matches the previous reject entry except for numberCommentAction, which
                    // is replaced by longer upload text.
                    state = PhotoDocumentInfoRejectViewState(
                        DocumentInfoData.DocumentInfoDataMedbook(
                            documentId = "Медицинская книжка/Справка",
                            documentStatus = "Не подтверждён",
                            documentDescription = "Данные не совпадают. ФИО в вашем профиле не " +
                                    "совпадают с данными ЛМК. Пожалуйста, укажите номер действительной ЛМК.",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "25555555",
                            numberFieldLabel = "Введите номер ЛМК",
                            certificateName = "Справка о прохождении медицинского осмотра",
                            promoText = "Worknest компенсирует до 3000 рублей \n" +
                                    "за оформление медицинской книжки. Подробности смотрите в разделе Акции.",
                            numberTextFieldStartIcon = "№",
                            numberCommentTitle = "Если ваша ЛМК находится на оформлении, то можно загрузить справку о прохождении медицинского осмотра.",
                            numberCommentAction = "Загрузить фото актуальной ЛМК/справки о ее изготовлении",
                            numberCommentInfo = "Сфотографируйте все страницы медицинской книжки. " +
                                    "Мы компенсируем вам стоимость оформления личной медицинской книжки, " +
                                    "если у вас ее сейчас нет. Подробности смотрите в разделе «Акции» в профиле.",
                            verificationText = "Мы приняли ваши документы и проверим их в течение 24 часов. " +
                                    "По результатам отправим пуш. Не забудьте включить уведомления!"
                        )
                    )
                    // setIsMedbook(false) runs after the state assignment. Within this apply
                    // block, it is the last write to whatever it controls before the two flags are
                    // set.
                    setIsMedbook(false)
                    // No shimmer placeholders are requested.
                    showShimmers = false
                    // The send button is hidden here as well.
                    showSendButton = false
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * On-review scenario for the medical-book data with two photos that carry different indices
     * and an empty number.
     */
    private val lambda15: @Composable () -> Unit =
        composableLambdaInstance(1156260432, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // Unlike every other entry, the two DocumentPhotoItem entries differ in their
                    // first argument (0 and 1), so the photos are not identical copies.
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                        DocumentPhotoItem(1, ""),
                    )
                    // The on-review state wraps data with the rejected-style status and
                    // description texts, an empty actualNumber and a disabled action button.
                    // medbookNumber is not set.
                    state = PhotoDocumentInfoOnReviewViewState(
                        DocumentInfoData.DocumentInfoDataMedbook(
                            documentId = "Медицинская книжка/Справка",
                            documentStatus = "Не подтверждён",
                            documentDescription = "Данные не совпадают. ФИО в вашем профиле не " +
                                    "совпадают с данными ЛМК. Пожалуйста, укажите номер действительной ЛМК.",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "",
                            numberFieldLabel = "Введите номер ЛМК",
                            certificateName = "Справка о прохождении медицинского осмотра",
                            promoText = "Worknest компенсирует до 3000 рублей \n" +
                                    "за оформление медицинской книжки. Подробности смотрите в разделе Акции.",
                            numberTextFieldStartIcon = "№",
                            numberCommentTitle = "Если ваша ЛМК находится на оформлении, то можно загрузить справку о прохождении медицинского осмотра.",
                            numberCommentAction = "Загрузить справку",
                            numberCommentInfo = "Сфотографируйте все страницы медицинской книжки. " +
                                    "Мы компенсируем вам стоимость оформления личной медицинской книжки, " +
                                    "если у вас ее сейчас нет. Подробности смотрите в разделе «Акции» в профиле.",
                            verificationText = "Мы приняли ваши документы и проверим их в течение 24 часов. " +
                                    "По результатам отправим пуш. Не забудьте включить уведомления!"
                        )
                    )
                    // No shimmer placeholders are requested.
                    showShimmers = false
                    // The send button is hidden.
                    showSendButton = false
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit

    /**
     * Approved scenario for the medical-book data with one photo and a different eight-character
     * number.
     */
    private val lambda16: @Composable () -> Unit =
        composableLambdaInstance(1239427838, false) @Composable {
            PhotoDocumentInfoScreen(
                PhotoDocumentInfoScreenViewModel().apply {
                    // The add tile is followed by a single DocumentPhotoItem(0, "").
                    photos = listOf(
                        AddPhotoItem,
                        DocumentPhotoItem(0, ""),
                    )
                    // The approved state wraps data whose actualNumber "12453253" has eight
                    // characters, the same length as "25555555" in the earlier entries. The
                    // description is the mismatch text and the action button is disabled.
                    state = PhotoDocumentInfoApprovedViewState(
                        DocumentInfoData.DocumentInfoDataMedbook(
                            documentId = "Медицинская книжка/Справка",
                            documentStatus = "Подтверждён",
                            documentDescription = "Данные не совпадают. ФИО в вашем профиле не " +
                                    "совпадают с данными ЛМК. Пожалуйста, укажите номер действительной ЛМК.",
                            actionButtonName = "Отправить на проверку",
                            isActionButtonEnabled = false,
                            actualNumber = "12453253",
                            numberFieldLabel = "Введите номер ЛМК",
                            certificateName = "Справка о прохождении медицинского осмотра",
                            promoText = "Worknest компенсирует до 3000 рублей \n" +
                                    "за оформление медицинской книжки. Подробности смотрите в разделе Акции.",
                            numberTextFieldStartIcon = "№",
                            numberCommentTitle = "Если ваша ЛМК находится на оформлении, то можно загрузить справку о прохождении медицинского осмотра.",
                            numberCommentAction = "Загрузить справку",
                            numberCommentInfo = "Сфотографируйте все страницы медицинской книжки. " +
                                    "Мы компенсируем вам стоимость оформления личной медицинской книжки, " +
                                    "если у вас ее сейчас нет. Подробности смотрите в разделе «Акции» в профиле.",
                            verificationText = "Мы приняли ваши документы и проверим их в течение 24 часов. " +
                                    "По результатам отправим пуш. Не забудьте включить уведомления!"
                        ),
                    )
                    // No shimmer placeholders are requested.
                    showShimmers = false
                    showSendButton = false
                },
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            ) {}
        } as @Composable () -> Unit
}
