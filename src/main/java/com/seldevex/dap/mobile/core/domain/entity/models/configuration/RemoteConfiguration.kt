/*
 * Holds the app's remote configuration as a Gson-mapped data class: each property is bound to a
 * JSON key through @SerializedName, so the Kotlin name can change freely but changing a key string
 * breaks the mapping for that field. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor and Gson can build the object from a partial document, leaving
 * absent keys at their defaults. Nested sections are separate configuration types that this class
 * only groups together, and its data-class equals, hashCode and copy cover every listed property.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

/**
 * Defaults come in three kinds: lists default to empty, several sections such as forceUpdate,
 * infoMessages and mainScreenSettings default to freshly built objects so a missing key still
 * yields an object, and sections such as geocoding, userFlow or recaptcha default to null when
 * their key is absent. The nullable search and outlet numbers default to 0, so {} gives
 * suggestLimit 0 while {"suggest_limit":null} gives null, whereas callAttempts defaults to null.
 * Banners is built explicitly as Banners(0, emptyList()) rather than through any defaults of its
 * own.
 */
data class RemoteConfiguration(

    @SerializedName("features")
    val features: List<String> = emptyList(),

    @SerializedName("force_update")
    val forceUpdate: ForceUpdateConfiguration = ForceUpdateConfiguration(),

    @SerializedName("galvenor")
    val galvenor: GalvenorConfiguration = GalvenorConfiguration(),

    /**
     * Настройки экранов [ScreenConfiguration]
     */
    @SerializedName("screens")
    val screens: List<ScreenConfiguration> = emptyList(),

    /**
     * Installation ID
     */
    @SerializedName("installationId")
    val installationId: String = "",

    @SerializedName("activationShowBannerHours")
    val activationShowBannerHours: Int = 0,

    @SerializedName("contactPhoneHours")
    val contactPhoneHours: Int = 0,

    /**
     * Retry attempts at phone calls
     */
    @SerializedName("MOB_89_call_attempts")
    val callAttempts: Int? = null,

    @SerializedName("longTempo")
    val longTempo: Boolean = false,

    /**
     * Информационные сообщения
     */
    @SerializedName("MOB_81_info_messages")
    val infoMessages: InfoMessageConfiguration = InfoMessageConfiguration(),

    /**
     * Постоянные вакансии
     */
    @SerializedName("MOB_83_permanent_vacancies")
    val permanentVacancies: PermanentVacancies = PermanentVacancies(),

    /**
     * Информационные поля
     */
    @SerializedName("infoSheets")
    val infoSheets: List<InfoSheet> = emptyList(),

    /**
     * Приглашайте друзей
     */
    @SerializedName("MOB_61_referrals_info")
    val referralSheets: ReferralConfiguration = ReferralConfiguration(),

    /**
     * Параметры geocoding
     */
    @SerializedName("DAP_11625_Geocoding")
    val geocoding: Geocoding? = null,

    /**
     * Настройки загрузки документа
     */
    @SerializedName("MOB_85_document_upload")
    val documentUpload: ConfigDocumentUpload = ConfigDocumentUpload(),

    /**
     * Параметры офлайн-работы
     */
    @SerializedName("REQ_17_offline_work_flow")
    val offlineWorkFlow: OfflineWorkFlow? = null,

    /**
     * Сторис
     */
    @SerializedName("MOB_94_stories")
    val stories: List<Story> = emptyList(),

    @SerializedName("DAP_14858_user_flow")
    val userFlow: UserFlow? = null,

    @SerializedName("EPIC_182_ml_recognition")
    val mlRecognition: MLRecognitionSettings? = null,

    @SerializedName("EPIC_188_Banners")
    val banners: Banners = Banners(0, emptyList()),

    @SerializedName("DAP_17541_fcm_token_update")
    val forceTokenUpdate: ForceTokenUpdate? = null,

    /**
     * EPIC_194_overbooking
     */
    @SerializedName("EPIC_194_overbooking")
    val overbooking: Overbooking? = null,

    /**
     * Список быстрых фильтров для поиска вакансий
     */
    @SerializedName("quickFilters")
    val quickFilters: List<QuickFilter>? = emptyList(),

    /**
     * Список категорий для фильтра поиска вакансий
     */
    @SerializedName("categories")
    val categories: List<Category>? = emptyList(),

    /**
     * Настройки для главного экрана
     */
    @SerializedName("EPIC_195_main_screen")
    val mainScreenSettings: MainScreenSettings = MainScreenSettings(),

    /**
     * Таймаут подсказок поиска
     */
    @SerializedName("suggest_timeout")
    val suggestTimeout: Int? = 0,

    /**
     * Лимит количества подсказок поиска
     */
    @SerializedName("suggest_limit")
    val suggestLimit: Int? = 0,

    /**
     * Точность подсказок поиска
     */
    @SerializedName("suggest_accuracy")
    val suggestAccuracy: Int? = 0,

    /**
     * Лимит количества точек
     */
    @SerializedName("outlet_limit")
    val outletLimit: Int? = 0,

    /**
     * Точность точек
     */
    @SerializedName("outlet_accuracy")
    val outletAccuracy: Int? = 0,

    /**
     * DAP_23367_lk_banner
     */
    @SerializedName("DAP_23367_lk_banner")
    val clientBanner: List<ClientBannerItem>? = emptyList(),

    /**
     * DAP_21887_arbitration
     */
    @SerializedName("DAP_21887_arbitration")
    val arbitrationSettings: ArbitrationSettings? = null,

    /**
     * Ссылка на калькулятор
     */
    @SerializedName("salary_calculator_url")
    val salaryCalculatorUrl: String = "",

    /**
     * DAP_24445_instruction_stories
     */
    @SerializedName("DAP_24445_instruction_stories")
    val instructionStories: InstructionStories? = null,

    /**
     * DAP_59313230_eltebex_params
     */
    @SerializedName("DAP_59313230_eltebex_params")
    val eltebexParams: EltebexParams? = null,

    /**
     * DAP_60364049_recaptcha_params
     */
    @SerializedName("DAP_60364049_recaptcha_params")
    val recaptcha: RecaptchaConfig? = null,

    @SerializedName("qrCodeInstruction")
    val qrCodeInstruction: String? = null
)
