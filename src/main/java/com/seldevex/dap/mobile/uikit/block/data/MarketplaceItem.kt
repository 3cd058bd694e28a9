/*
 * Models the kinds of row a marketplace list can show as a sealed hierarchy, so code that branches
 * on MarketplaceItem with when can be checked for exhaustiveness. Five variants are declared here:
 * a banner wrapper, two title-only end rows, a full offer record and a support block. Each variant
 * writes its own equals, hashCode and toString over every constructor property, which gives value
 * semantics without data classes. Among these variants only MarketplaceOffer implements
 * Serializable.
 */
package com.seldevex.dap.mobile.uikit.block.data

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState

import java.time.ZonedDateTime

import java.io.Serializable

/**
 * The base holds no state of its own. Each subclass's is check limits equals to its own variant,
 * so a MarketplaceEndItem and a MarketplaceEndButtonItem with the same title are never equal.
 */
sealed class MarketplaceItem {

    /**
     * Wraps a single OffersBanners value. Equality and hash are delegated entirely to it, so two
     * wrappers match exactly when their banners compare equal.
     */
    class MarketplaceBanner(
        val banners: OffersBanners
    ) : MarketplaceItem() {

        override fun hashCode(): Int {
            return banners.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketplaceBanner) return false
            if (banners != other.banners) return false
            return true
        }

        override fun toString(): String {
            return "MarketplaceBanner(" +
                    "banners=$banners" +
                    ")"
        }

    }

    /**
     * Title-only row. Its hash is just the title's hash, so it shares a hash with a
     * MarketplaceEndItem of the same title, while equals still tells the two apart by type.
     */
    class MarketplaceEndButtonItem(
        val title: String
    ) : MarketplaceItem() {
        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketplaceEndButtonItem) return false
            if (title != other.title) return false
            return true
        }

        override fun toString(): String {
            return "MarketplaceEndButtonItem(" +
                    "title=$title" +
                    ")"
        }

    }

    class MarketplaceEndItem(
        val title: String
    ) : MarketplaceItem() {
        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketplaceEndItem) return false
            if (title != other.title) return false
            return true
        }

        override fun toString(): String {
            return "MarketplaceEndItem(" +
                    "title=$title" +
                    ")"
        }
    }

    /**
     * Offer record in which every field has a default, so callers can build partial instances with
     * named arguments. The date default is ZonedDateTime.now() taken at construction, so two
     * offers built with defaults a moment apart are unequal, because date takes part in equals and
     * hashCode.
     */
    class MarketplaceOffer(
        val id: Int = 0,
        val date: ZonedDateTime = ZonedDateTime.now(),
        val vacancyId: Int = 0,
        val name: String = "",
        val category: String = "",
        val isAvailable: Boolean = true,
        val logo: String = "",
        val timePeriod: String = "",
        val hoursPeriod: String = "",
        val distance: String = "",
        val costByDay: String = "",
        val costByHour: String = "",
        val address: String = "",
        val filters: List<FilterItem> = emptyList(),
        val stations: List<StationItem> = emptyList(),
        private val isUnauth: Boolean = false,
        val type: OfferTypeState = OfferTypeState.Default,
        val typeText: String = ""
    ) : MarketplaceItem(), Serializable {

        /**
         * Starts from id itself, because an Int's hash is its own value, then folds the other
         * seventeen fields in declaration order. Boolean hashCode gives 1231 for true and 1237 for
         * false, and each list's hash depends on the order of its elements.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + date.hashCode()
            result = 31 * result + vacancyId
            result = 31 * result + name.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + isAvailable.hashCode()
            result = 31 * result + logo.hashCode()
            result = 31 * result + timePeriod.hashCode()
            result = 31 * result + hoursPeriod.hashCode()
            result = 31 * result + distance.hashCode()
            result = 31 * result + costByDay.hashCode()
            result = 31 * result + costByHour.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + filters.hashCode()
            result = 31 * result + stations.hashCode()
            result = 31 * result + isUnauth.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + typeText.hashCode()
            return result
        }

        /**
         * List equality works element by element in order, using the equals of FilterItem and
         * StationItem, so the same filters in another order make two offers unequal. ZonedDateTime
         * equality also requires the same zone, so one instant recorded in two zones compares
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketplaceOffer) return false
            if (id != other.id) return false
            if (date != other.date) return false
            if (vacancyId != other.vacancyId) return false
            if (name != other.name) return false
            if (category != other.category) return false
            if (isAvailable != other.isAvailable) return false
            if (logo != other.logo) return false
            if (timePeriod != other.timePeriod) return false
            if (hoursPeriod != other.hoursPeriod) return false
            if (distance != other.distance) return false
            if (costByDay != other.costByDay) return false
            if (costByHour != other.costByHour) return false
            if (address != other.address) return false
            if (filters != other.filters) return false
            if (stations != other.stations) return false
            // isUnauth is private but still decides equality, so two offers that look alike
            // through their public properties can still be unequal.
            if (isUnauth != other.isUnauth) return false
            if (type != other.type) return false
            if (typeText != other.typeText) return false
            return true
        }

        override fun toString(): String {
            return "MarketplaceOffer(" +
                    "id=$id, " +
                    "date=$date, " +
                    "vacancyId=$vacancyId, " +
                    "name=$name, " +
                    "category=$category, " +
                    "isAvailable=$isAvailable, " +
                    "logo=$logo, " +
                    "timePeriod=$timePeriod, " +
                    "hoursPeriod=$hoursPeriod, " +
                    "distance=$distance, " +
                    "costByDay=$costByDay, " +
                    "costByHour=$costByHour, " +
                    "address=$address, " +
                    "filters=$filters, " +
                    "stations=$stations, " +
                    "isUnauth=$isUnauth, " +
                    "type=$type, " +
                    "typeText=$typeText" +
                    ")"
        }

    }

    /**
     * Support prompt with a required title, text and button label. Equality and hash cover the
     * three strings in that order.
     */
    class MarketplaceQuestion(
        val supportTitle: String,
        val supportText: String,
        val supportButton: String
    ) : MarketplaceItem() {

        override fun hashCode(): Int {
            var result = supportTitle.hashCode()
            result = 31 * result + supportText.hashCode()
            result = 31 * result + supportButton.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketplaceQuestion) return false
            if (supportTitle != other.supportTitle) return false
            if (supportText != other.supportText) return false
            if (supportButton != other.supportButton) return false
            return true
        }

        override fun toString(): String {
            return "MarketplaceQuestion(" +
                    "supportTitle=$supportTitle, " +
                    "supportText=$supportText, " +
                    "supportButton=$supportButton" +
                    ")"
        }

    }

}
