package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Remote configuration model
 */
data class NetworkRemoteConfiguration(
    /**
     * Enabled features list
     */
    @SerializedName("features") val features: List<String> = emptyList(),

    /**
     * Force application update configuration
     */
    @SerializedName("force_update") val forceUpdate: NetworkForceUpdateConfiguration = NetworkForceUpdateConfiguration(),

    /**
     * Galvenor configuration section
     */
    @SerializedName("galvenor") val galvenor: NetworkGalvenorConfiguration = NetworkGalvenorConfiguration(),

    /**
     * Screen configurations
     */
    @SerializedName("screens") val screens: List<NetworkScreenConfiguration> = emptyList(),

    @SerializedName("installationId") val installationId: String = "",

    /**
     * Hours setting for showing the activation banner
     */
    @SerializedName("activationShowBannerHours") val activationShowBannerHours: Int = 0,

    /**
     * Hours setting for showing the contact phone
     */
    @SerializedName("contactPhoneHours") val contactPhoneHours: Int = 0,

    /**
     * Call attempts
     */
    @SerializedName("MOB_89_call_attempts") val callAttempts: Int? = null,

    /**
     * Long tempo enabling
     */
    @SerializedName("longTempo") val longTempo: Boolean? = null,

    /**
     * Info message configuration
     */
    @SerializedName("MOB_81_info_messages") val infoMessages: NetworkInfoMessageConfiguration = NetworkInfoMessageConfiguration(),

    /**
     * Permanent vacancies configuration
     */
    @SerializedName("MOB_83_permanent_vacancies") val permanentVacancies: NetworkPermanentVacancies = NetworkPermanentVacancies(),

    /**
     * This section is responsible for issuance sheets
     */
    @SerializedName("infoSheets") val infoSheets: List<NetworkInfoSheet> = emptyList(),

    /**
     * Referral sheets configuration
     */
    @SerializedName("MOB_61_referrals_info") val referralSheets: NetworkReferralConfiguration = NetworkReferralConfiguration(),

    /**
     * Geocoding parameters
     */
    @SerializedName("DAP_11625_Geocoding") val geocoding: NetworkGeocoding? = null,

    /**
     * Section to upload documents
     */
    @SerializedName("MOB_85_document_upload") val documentUpload: NetworkConfigDocumentUpload = NetworkConfigDocumentUpload(),

    /**
     * This section is responsible for settings for offline work
     */
    @SerializedName("REQ_17_offline_work_flow") val offlineWorkFlow: NetworkOfflineWorkFlow? = null,

    /**
     * Stories configuration
     */
    @SerializedName("MOB_94_stories") val stories: List<NetworkStory>? = null,

    /**
     * User flow settings
     */
    @SerializedName("DAP_14858_user_flow") val userFlow: NetworkUserFlow? = null,

    /**
     * Section responsible for ML recognition settings
     */
    @SerializedName("EPIC_182_ml_recognition") val mlRecognitionSettings: NetworkMLRecognitionSettings? = null,

    /**
     * Banners settings
     */
    @SerializedName("EPIC_188_Banners") val banners: NetworkBanners? = null,

    /**
     * Section responsible for the fcm token update
     */
    @SerializedName("DAP_17541_fcm_token_update") val forceTokenUpdate: NetworkForceTokenUpdate? = null,

    /**
     * Section responsible for overbooking behavior
     */
    @SerializedName("EPIC_194_overbooking") val overbooking: NetworkOverbooking? = null,

    @SerializedName("quickFilters") val quickFilters: List<NetworkQuickFilter>? = emptyList(),
    @SerializedName("categories") val categories: List<NetworkCategory>? = emptyList(),

    /**
     * Section responsible for main screen settings
     */
    @SerializedName("EPIC_195_main_screen") val mainScreenSettings: NetworkMainScreenSettings? = null,
    /**
     * Section responsible for outlet settings
     */
    @SerializedName("EPIC_189_outlet") val suggestSettings: NetworkSuggestSettings? = null,

    /**
     * Client banner items
     */
    @SerializedName("DAP_23367_lk_banner") val clientBanner: List<NetworkClientBannerItem>? = emptyList(),

    /**
     * Arbitration settings
     */
    @SerializedName("DAP_21887_arbitration") val arbitrationSettings: NetworkArbitrationSettings? = null,

    /**
     * Salary calculator url
     */
    @SerializedName("salary_calculator_url") val salaryCalculatorUrl: String? = null,

    /**
     * Instruction stories configuration
     */
    @SerializedName("DAP_24445_instruction_stories") val instructionStories: NetworkInstructionStories? = null,

    /**
     * Eltebex params
     */
    @SerializedName("DAP_59313230_eltebex_params") val eltebexParams: NetworkEltebexParams? = null,

    /**
     * Recaptcha params
     */
    @SerializedName("DAP_60364049_recaptcha_params") val recaptcha: NetworkRecaptchaConfig? = null,

    @SerializedName("qrCodeInstruction") val qrCodeInstruction: String? = null
)
