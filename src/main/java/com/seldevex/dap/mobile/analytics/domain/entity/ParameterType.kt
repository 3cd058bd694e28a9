/*
 * Declares the parameter keys, each with its string tag, and maps a raw tag back to its constant.
 * getValue searches the entries for an exact, case-sensitive tag match and returns Undefined when
 * none is found, so callers never receive null.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

/**
 * tag often differs from the constant name in case or spelling, so look up by tag rather than by
 * name or valueOf.
 */
enum class ParameterType(val tag: String) {
    Undefined(""),
    ScreenType("screen"),
    ObjectType("object"),
    ObjectNameType("objectName"),
    ObjectDescriptionType("objectDescription"),
    BannerNameType("bannerName"),
    BannerDescriptionType("bannerDescription"),
    InfoMessageName("InfoMessageName"),
    RegState("RegState"),
    BannerType("BannerType"),
    BannerId("BannerId"),
    DialogResult("DialogResult"),
    TimeUntilStart("TimeUntilStart"),
    FinishBeforeTaskEnd("FinishBeforeTaskEnd"),
    CancelReason("CancelReason"),
    AddressDialogResult("AddressDialogResult"),
    DocumentType("DocumentType"),
    DocumentState("DocumentState"),
    Ordinal("Ordinal"),
    ActionId("ActionId"),
    ExecutorId("ExecutorId"),
    ClientId("ClientId"),
    ProjectId("ProjectId"),
    UserId("UserId"),
    VacancyId("VacancyId"),
    VacancyIds("VacancyIds"),
    ActivityId("ActivityId"),
    /**
     * The tag is spelled differently from the name: getValue("TimeLeft") returns Undefined, and
     * only "Timeleft" yields TimeLeft.
     */
    TimeLeft("Timeleft"),
    TimePasses("Timepassed"),
    Map("Map"),
    ForYou("ForYou"),
    FilterId("FilterId"),
    Source("Source"),
    CategoryGroupId("CategoryGroupId"),
    StoryGroupName("StoryGroupName"),
    StoryGroupPageId("StoryGroupPageId"),
    /**
     * This tag does not follow the constant name, so getValue("DeeplinkFilterId") returns
     * Undefined.
     */
    DeeplinkFilterId("deepLinkFilterRequestId"),
    TaskStatus("TaskStatus"),
    VersionId("VersionId"),
    CourseId("CourseId"),
    WaitTime("WaitTime"),
    SelfEmplState("SelfEmplState"),
    PartnerState("PartnerState"),
    Error("Error"),
    NotificationSource("NotificationSource"),
    MarketplaceState("MarketplaceState"),
    Link("Link"),
    FromPush("FromPush"),
    AppVersion("AppVersion"),
    Required("Required"),
    TaskPhotoType("TaskPhotoType"),
    GeoPermissionResult("GeoPermissionResult"),
    LocationPermission("LocationPermission"),
    PushPermission("PushPermission"),
    Start("Start"),
    City("City"),
    CityGroup("CityGroup"),
    Result("Result"),
    Compensation("Compensation"),
    MapResult("MapResult"),
    LongTempo("LongTempo"),
    Type("Type"),
    State("State"),
    Title("Title");

    companion object {
        fun getValue(value: String): ParameterType {
            // firstOrNull takes the first entry in declaration order whose tag equals value, and
            // every tag here is distinct.
            return ParameterType.entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
