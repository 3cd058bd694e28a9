/*
 * Turns a deeplink string into a parse result. The string is first normalized onto an https base
 * and parsed with Android's Uri, and its inApp and authEnable flags are read. Hosts outside the
 * app domain return as a WeblinkParseSuccess. App-domain links take their user type and content
 * type from the first two path segments, and each known query parameter becomes a typed value in a
 * DeeplinkField-keyed map inside DeeplinkContent. Unknown lookups and any exception thrown while
 * converting values end in DeeplinkParseError, while parseAppLink only strips the two flags from
 * any link.
 */
package com.seldevex.dap.mobile.deeplink.domain.parser

import android.net.Uri
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.deeplink.domain.model.ContentType
import com.seldevex.dap.mobile.deeplink.domain.model.DeeplinkContent
import com.seldevex.dap.mobile.deeplink.domain.model.DeeplinkField
import com.seldevex.dap.mobile.deeplink.domain.model.Distance
import com.seldevex.dap.mobile.deeplink.domain.model.Duration
import com.seldevex.dap.mobile.deeplink.domain.model.FiltersType
import com.seldevex.dap.mobile.deeplink.domain.model.Time
import com.seldevex.dap.mobile.deeplink.domain.model.getApplicationLinkType
import com.seldevex.dap.mobile.deeplink.domain.model.getContentType
import com.seldevex.dap.mobile.deeplink.domain.model.getFilter
import com.seldevex.dap.mobile.deeplink.domain.model.getMode
import com.seldevex.dap.mobile.deeplink.domain.model.getTutorialType
import com.seldevex.dap.mobile.deeplink.domain.model.getUserType
import java.time.ZonedDateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * Parses app deeplinks of the form `<domain>/<user type>/<content type>?<parameters>`
 * into [DeeplinkContent]; links to other hosts are returned as web links.
 */
class DeeplinkParser @Inject constructor() {
    companion object {
        private const val DOMAIN = "appgo://"
        private const val DEV_DOMAIN = "https://api.deeplinks.example/"
    }

    fun parse(deeplink: String): DeeplinkParseResult {
        try {
            var value = deeplink.replace(DOMAIN, DEV_DOMAIN)

            if (!value.startsWith("https://") && !value.startsWith("http://")) {
                value = "$DEV_DOMAIN$value"
            }

            // fullLink is the normalized string with inApp and authEnable still in its query;
            // filtered marketplace and catalog links store it as DeeplinkLink.
            val fullLink = value
            val uri = Uri.parse(fullLink)

            var inApp = false
            var authEnable = false

            // queryParameterNames holds distinct names, and getQueryParameter returns a repeated
            // flag's first value; toBoolean gives true only for "true" in any letter case, and
            // false for anything else or null.
            val parameterNames = uri.queryParameterNames
            parameterNames.forEach {
                when (it) {
                    "inApp" -> {
                        inApp = uri.getQueryParameter(it).toBoolean()
                    }

                    "authEnable" -> {
                        authEnable = uri.getQueryParameter(it).toBoolean()
                    }
                }
            }

            val link = uri.scheme + "://" + uri.host
            // Only this domain and its subdomains are treated as the app domain. Everything else becomes
            // a web link that keeps its full query, inApp and authEnable included, with authEnable
            // forced to false.
            val host = uri.host ?: ""
            if ((host == "deeplinks.example" || host.endsWith(".deeplinks.example")).not()) {
                return WeblinkParseSuccess(
                    link = uri.toString(),
                    inApp = inApp,
                    authEnable = false,
                )
            }

            // Fewer than two path segments makes segments[0] or segments[1] throw
            // IndexOutOfBoundsException, which the outer catch turns into DeeplinkParseError.
            val segments = uri.pathSegments
            // Parameter values below are read from this rebuilt uri, so the two flags never reach
            // the parameter map.
            val uriWithoutInApp = uri.removeUriParameter("inApp").removeUriParameter("authEnable")

            // The first segment must resolve to a user type and the second to a content type; a
            // null from either lookup rejects the whole link.
            val userType = segments[0].getUserType() ?: run {
                Timber.d("undefined user type")
                return DeeplinkParseError
            }
            val contentType = segments[1].getContentType() ?: run {
                Timber.d("undefined content type")
                return DeeplinkParseError
            }

            var lastPathSegment = ""
            // Values are stored as Any, so each reader must cast by field: Int, a list of Int or
            // String, Distance, ZonedDateTime and so on.
            val parameters = HashMap<DeeplinkField, Any>()

            // Names come from the original uri, so inApp and authEnable are iterated too but match
            // no branch.
            parameterNames.forEach {
                when (it) {
                    "id" -> {
                        // A non-numeric id makes toInt throw NumberFormatException, which rejects
                        // the whole link rather than skipping the id; project_id behaves the same.
                        val id = (uriWithoutInApp.getQueryParameter(it) ?: "").toInt()
                        parameters[DeeplinkField.Id] = id
                    }
                    "mode" -> {
                        // An unrecognised mode rejects the link instead of being left out of the
                        // map.
                        val mode = (uriWithoutInApp.getQueryParameter(it) ?: "").let {
                            it.getMode() ?: run {
                                Timber.d("undefined mode")
                                return DeeplinkParseError
                            }
                        }
                        parameters[DeeplinkField.Mode] = mode
                    }
                    "project_id" -> {
                        val projectId = (uriWithoutInApp.getQueryParameter(it) ?: "").toInt()
                        parameters[DeeplinkField.ProjectId] = projectId
                    }
                    "link" -> {
                        val link = uriWithoutInApp.getQueryParameter(it) ?: run {
                            Timber.d("undefined link")
                            return DeeplinkParseError
                        }
                        parameters[DeeplinkField.Link] = link
                    }
                    "type" -> {
                        // The meaning of type depends on the content type parsed above:
                        // application links require a known application link type, while other
                        // content types store getTutorialType's result with no rejection branch
                        // here.
                        when (contentType) {
                            ContentType.APPLICATION_LINK -> {
                                val type =
                                    (uriWithoutInApp.getQueryParameter(it) ?: "").let { value ->
                                        value.getApplicationLinkType() ?: run {
                                            Timber.d("undefined type")
                                            return DeeplinkParseError
                                        }
                                    }
                                parameters[DeeplinkField.Type] = type
                            }
                            else -> {
                                val type = (uriWithoutInApp.getQueryParameter(it) ?: "")
                                    .getTutorialType()
                                parameters[DeeplinkField.Type] = type
                            }
                        }
                    }
                    "brands" -> {
                        // List parameters are comma separated and trimmed, so "brands=1, 2,3"
                        // yields [1, 2, 3]; one non-numeric entry throws and rejects the whole
                        // link.
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.Brands)
                    }
                    "positions" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.Positions)
                    }
                    "metaBrands" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.MetaBrands)
                    }
                    "metaCategories" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.MetaCategories)
                    }
                    "cityGroups" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.CityGroups)
                    }
                    "ids" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.Ids)
                    }
                    "categories" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.Categories)
                    }
                    "metaBrandIds" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.MetaBrandsIds)
                    }
                    "metaBrandNames" -> {
                        parseStringList(uriWithoutInApp, it, parameters, DeeplinkField.MetaBrandsNames)
                    }
                    "metaCategoryNames" -> {
                        parseStringList(uriWithoutInApp, it, parameters, DeeplinkField.MetaCategoryNames)
                    }
                    "metaCategoryIds" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.MetaCategoryIds)
                    }
                    "nightShifts" -> {
                        parseFilterType(uriWithoutInApp, it, parameters, DeeplinkField.NightShifts)
                    }
                    "withMed" -> {
                        parseFilterType(uriWithoutInApp, it, parameters, DeeplinkField.WithMed)
                    }
                    "fastPayout" -> {
                        parseFilterType(uriWithoutInApp, it, parameters, DeeplinkField.FastPayout)
                    }
                    "excludeMetaBrands" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.ExcludeMetaBrands)
                    }
                    "malls" -> {
                        parseIntList(uriWithoutInApp, it, parameters, DeeplinkField.Malls)
                    }
                    "timeEnd" -> {
                        // Times must be text ZonedDateTime.parse accepts, an ISO-8601 date-time
                        // with offset; an unparsable value throws DateTimeParseException and
                        // rejects the link.
                        parseDate(uriWithoutInApp, it, parameters, DeeplinkField.TimeEnd)
                    }
                    "timeStart" -> {
                        parseDate(uriWithoutInApp, it, parameters, DeeplinkField.TimeStart)
                    }
                    "filter" -> {
                        val filterType =
                            (uriWithoutInApp.getQueryParameter(it) ?: "").getFilter() ?: run {
                                Timber.d("undefined filter")
                                return DeeplinkParseError
                            }
                        parameters[DeeplinkField.Filter] = filterType
                    }
                    "distanceFrom" -> {
                        // Expected as "title,latitude,longitude", e.g. "Center,55.7,37.6" gives
                        // Distance("Center", 55.7, 37.6). Fewer than three parts leaves the field
                        // out, a non-numeric coordinate throws, and parts after the third are
                        // ignored.
                        uriWithoutInApp.getQueryParameter(it)?.let { queryValue ->
                            val (text, latitude, longitude) = queryValue.split(",")
                                .let {
                                    Triple(
                                        it.getOrNull(0),
                                        it.getOrNull(1)?.toDouble(),
                                        it.getOrNull(2)?.toDouble(),
                                    )
                                }
                            if (text != null && latitude != null && longitude != null) {
                                val distanceFrom = Distance(
                                    title = text,
                                    latitude = latitude,
                                    longitude = longitude,
                                )
                                parameters[DeeplinkField.DistanceFrom] = distanceFrom
                            }
                        }
                    }
                    "maxDistance" -> {
                        uriWithoutInApp.getQueryParameter(it)?.toInt()?.let { value ->
                            parameters[DeeplinkField.MaxDistance] = value
                        }
                    }
                    "quickFilters" -> {
                        uriWithoutInApp.getQueryParameter(it)?.split(",")?.let { value ->
                            parameters[DeeplinkField.QuickFilters] = value
                        }
                    }
                    "onlyAvailable" -> {
                        val onlyAvailable = uriWithoutInApp.getQueryParameter(it).toBoolean()
                        parameters[DeeplinkField.OnlyAvailable] = onlyAvailable
                    }
                    "timeDurationFilters" -> {
                        // Ranges are separated by semicolons, and only the first and last numbers
                        // of each range count: "10,20;30,40" gives [Duration(10, 20), Duration(30,
                        // 40)], "15" gives Duration(15, 15) and "10,20,30" gives Duration(10, 30).
                        uriWithoutInApp.getQueryParameter(it)?.split(";")
                            ?.map {
                                val (from, to) = it.split(",")
                                    .let { Pair(it.firstOrNull()?.toInt(), it.lastOrNull()?.toInt()) }
                                if (from == null || to == null) return@map null
                                return@map Duration(
                                    from = from,
                                    to = to,
                                )
                            }
                            ?.let { value ->
                                parameters[DeeplinkField.TimeDurationFilters] = mutableListOf<Duration>().apply {
                                    // Ranges that mapped to null are dropped here, so the stored
                                    // list holds only Duration values.
                                    value.forEach {
                                        it?.let { value -> add(value) }
                                    }
                                }
                            }
                    }
                    "timeStartFilters" -> {
                        // Same layout as timeDurationFilters, but each bound goes through toDate,
                        // so one malformed time in any range throws and rejects the link.
                        uriWithoutInApp.getQueryParameter(it)?.split(";")
                            ?.map {
                                val (start, end) = it.split(",")
                                    .let { Pair(it.firstOrNull()?.toDate(), it.lastOrNull()?.toDate()) }
                                if (start == null || end == null) return@map null
                                return@map Time(
                                    from = start,
                                    to = end,
                                )
                            }
                            ?.let { value ->
                                parameters[DeeplinkField.TimeStartFilters] = mutableListOf<Time>().apply {
                                    value.forEach {
                                        it?.let { value -> add(value) }
                                    }
                                }
                            }
                    }
                    "title" -> {
                        uriWithoutInApp.getQueryParameter(it)?.let { value ->
                            parameters[DeeplinkField.Title] = value
                        }
                    }
                }
            }

            // Both filtered content types also keep the full normalized link, flags included,
            // under DeeplinkLink.
            if (contentType == ContentType.FILTERED_MARKETPLACE) {
                parameters[DeeplinkField.DeeplinkLink] = fullLink
            }

            if (contentType == ContentType.FILTERED_CATALOG) {
                parameters[DeeplinkField.DeeplinkLink] = fullLink
            }

            // With exactly two path segments this is the content type segment; a longer path gives
            // its final segment.
            uriWithoutInApp.lastPathSegment?.let { lastPathSegment = it }

            return DeeplinkParseSuccess(
                deeplinkContent = DeeplinkContent(
                    domain = link,
                    userType = userType,
                    contentType = contentType,
                    map = parameters,
                ).apply {
                    this.lastPathSegment = lastPathSegment
                },
                inApp = inApp,
                authEnable = authEnable,
            )
        } catch (exception: Exception) {
            Timber.d(exception)
            return DeeplinkParseError
        }
    }

    fun parseAppLink(link: String): AppLink {
        val uri = Uri.parse(link)

        var inApp = false
        var authEnable = false

        val parameterNames = uri.queryParameterNames
        parameterNames.forEach {
            when (it) {
                "inApp" -> {
                    inApp = uri.getQueryParameter(it).toBoolean()
                }

                "authEnable" -> {
                    authEnable = uri.getQueryParameter(it).toBoolean()
                }
            }
        }

        val resultLink = (uri.removeUriParameter("inApp").removeUriParameter("authEnable")).toString()

        return AppLink(
            link = resultLink,
            inApp = inApp,
            authEnabled = authEnable,
        )
    }

    /**
     * An absent parameter leaves the map untouched; a present one must parse, or its exception
     * reaches parse's catch.
     */
    private fun parseDate(
        uri: Uri,
        query: String,
        map: HashMap<DeeplinkField, Any>,
        field: DeeplinkField,
    ) {
        val value = uri.getQueryParameter(query)
        val entity = value?.let { value.toDate() }
        entity?.let { map[field] = it }
    }

    private fun String.toDate(): ZonedDateTime {
        return ZonedDateTime.parse(this)
    }

    private fun parseFilterType(
        uri: Uri,
        query: String,
        map: HashMap<DeeplinkField, Any>,
        field: DeeplinkField,
    ) {
        val value = uri.getQueryParameter(query)
        val entity = value?.let { FiltersType.getValue(value) }
        entity?.let { map[field] = it }
    }

    /**
     * Each entry is trimmed before toInt, so spaces around commas are accepted, but a non-numeric
     * entry throws.
     */
    private fun parseIntList(
        uri: Uri,
        query: String,
        map: HashMap<DeeplinkField, Any>,
        field: DeeplinkField,
    ) {
        val value = uri.getQueryParameter(query)
        val entity = value?.split(",")?.mapTo(mutableListOf()) {
            it.trim().toInt()
        }
        entity?.let { map[field] = it }
    }

    private fun parseStringList(
        uri: Uri,
        query: String,
        map: HashMap<DeeplinkField, Any>,
        field: DeeplinkField,
    ) {
        val value = uri.getQueryParameter(query)
        val entity = value?.split(",")?.mapTo(mutableListOf()) {
            it.trim()
        }
        entity?.let { map[field] = it }
    }

    // Rebuilds the uri with every query parameter except the given one
    private fun Uri.removeUriParameter(key: String): Uri {
        // buildUpon keeps scheme, authority, path and fragment and only the query is rebuilt;
        // since getQueryParameter returns the first value, a repeated key keeps only that value
        // afterwards.
        val parameters = this.queryParameterNames
        val newUri = buildUpon().clearQuery()

        parameters
            .filter { it != key }
            .forEach { newUri.appendQueryParameter(it, getQueryParameter(it)) }

        return newUri.build()
    }
}
