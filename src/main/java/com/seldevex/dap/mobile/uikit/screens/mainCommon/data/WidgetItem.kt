/*
 * Models the cards on a main screen as a closed set of five immutable widget kinds: a task card, a
 * generic document card, a SNILS document card, a withdrawal card and an info card. Every
 * constructor parameter has a default, so a caller can build a card with only the fields it knows.
 * An all-default instance holds empty strings, zeros, false and the listed default states. Each
 * subclass is a plain class that writes its own equals, hashCode and toString over every
 * constructor property, which gives value semantics like a data class but with no copy or
 * componentN functions. Those three methods must list the same properties in step, because hashed
 * collections and list diffing rely on equal objects producing equal hashes.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

/**
 * Because the class is sealed, all five subclasses are declared here. A when over a WidgetItem can
 * therefore cover every case without an else branch, and adding a subclass makes such exhaustive
 * whens fail to compile until the new case is handled.
 */
sealed class WidgetItem {
    /**
     * Task card holding display text, money amounts as preformatted strings, a map position, tick
     * counters and QR data. Only vacancyConfigParameter is nullable; every other field falls back
     * to an empty string, zero, false or WidgetTaskState.Default.
     */
    class WidgetTaskItem(
        val title: String = "",
        val canClose: Boolean = false,
        val button: String = "",
        val subtitle: String = "",
        val id: Int = 0,
        val state: WidgetTaskState = WidgetTaskState.Default,
        val compensationTitle: String = "",
        val compensationSum: String = "",
        val timeTitle: String = "",
        val timeText: String = "",
        val category: String = "",
        val brand: String = "",
        val categoryImage: String = "",
        val time: String = "",
        val sumUser: String = "",
        val sum: String = "",
        val sumDiff: String = "",
        val date: String = "",
        val address: String = "",
        val distance: String = "",
        val buttonAdditional: String = "",
        val buttonText: String = "",
        val buttonSupport: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val ticks: Int = 0,
        val ticksStop: Int = 0,
        val vacancyId: Int = 0,
        val vacancyConfigParameter: WidgetTaskItemConfigParameter? = null,
        val hasPhotoName: Boolean = false,
        val isSumLess: Boolean = false,
        val photoName: String = "",
        val isProcessingCategory: Boolean = false,
        val templateId: Long = 0,

        val qrType: String = "",
        val qrCodeUuid: String = "",
        val qrCodeOTP: String = ""
    ): WidgetItem() {
        /**
         * Compares the properties in declaration order and returns false at the first mismatch, so
         * two cards are equal only when all 37 properties match. The is check rejects the other
         * WidgetItem subclasses. Kotlin classes are final by default, so the comparison stays
         * symmetric.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetTaskItem) return false

            if (title != other.title) return false
            if (canClose != other.canClose) return false
            if (button != other.button) return false
            if (subtitle != other.subtitle) return false
            if (id != other.id) return false
            if (state != other.state) return false
            if (compensationTitle != other.compensationTitle) return false
            if (compensationSum != other.compensationSum) return false
            if (timeTitle != other.timeTitle) return false
            if (timeText != other.timeText) return false
            if (category != other.category) return false
            if (brand != other.brand) return false
            if (categoryImage != other.categoryImage) return false
            if (time != other.time) return false
            if (sumUser != other.sumUser) return false
            if (sum != other.sum) return false
            if (sumDiff != other.sumDiff) return false
            if (date != other.date) return false
            if (address != other.address) return false
            if (distance != other.distance) return false
            if (buttonAdditional != other.buttonAdditional) return false
            if (buttonText != other.buttonText) return false
            if (buttonSupport != other.buttonSupport) return false
            // Coordinates use compareTo rather than !=, so NaN equals NaN and 0.0 differs from
            // -0.0. This matches Double.hashCode, which hashes the bit pattern, so equal objects
            // keep equal hashes.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false
            if (ticks != other.ticks) return false
            if (ticksStop != other.ticksStop) return false
            if (vacancyId != other.vacancyId) return false
            // Two nulls are equal and a null against a non-null is unequal; otherwise the
            // parameter's own equals decides.
            if (vacancyConfigParameter != other.vacancyConfigParameter) return false
            if (hasPhotoName != other.hasPhotoName) return false
            if (isSumLess != other.isSumLess) return false
            if (photoName != other.photoName) return false
            if (isProcessingCategory != other.isProcessingCategory) return false
            if (templateId != other.templateId) return false
            if (qrType != other.qrType) return false
            if (qrCodeUuid != other.qrCodeUuid) return false
            if (qrCodeOTP != other.qrCodeOTP) return false

            return true
        }

        /**
         * Folds each property into a running 31-based polynomial, in the same order as equals, and
         * lets Int arithmetic wrap on overflow. Any property added to equals must also be folded
         * in here, or left out of both, so that equal cards keep equal hashes.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + canClose.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + subtitle.hashCode()
            // Int properties are added as they are, because an Int's hash is its own value.
            result = 31 * result + id
            result = 31 * result + state.hashCode()
            result = 31 * result + compensationTitle.hashCode()
            result = 31 * result + compensationSum.hashCode()
            result = 31 * result + timeTitle.hashCode()
            result = 31 * result + timeText.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + brand.hashCode()
            result = 31 * result + categoryImage.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + sumUser.hashCode()
            result = 31 * result + sum.hashCode()
            result = 31 * result + sumDiff.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + distance.hashCode()
            result = 31 * result + buttonAdditional.hashCode()
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + buttonSupport.hashCode()
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + ticks
            result = 31 * result + ticksStop
            result = 31 * result + vacancyId
            // A null parameter adds 0, which matches equals treating two nulls as equal.
            result = 31 * result + (vacancyConfigParameter?.hashCode() ?: 0)
            result = 31 * result + hasPhotoName.hashCode()
            result = 31 * result + isSumLess.hashCode()
            result = 31 * result + photoName.hashCode()
            result = 31 * result + isProcessingCategory.hashCode()
            // Here templateId is a Long, so its hash mixes the high and low 32 bits. The document
            // cards declare templateId as an Int and add it directly.
            result = 31 * result + templateId.hashCode()
            result = 31 * result + qrType.hashCode()
            result = 31 * result + qrCodeUuid.hashCode()
            result = 31 * result + qrCodeOTP.hashCode()
            return result
        }

        /**
         * Lists every property by name in declaration order, in the same format a data class would
         * print.
         */
        override fun toString(): String {
            return "WidgetTaskItem(title=$title, canClose=$canClose, button=$button, subtitle=$subtitle, id=$id, state=$state, compensationTitle=$compensationTitle, compensationSum=$compensationSum, timeTitle=$timeTitle, timeText=$timeText, category=$category, brand=$brand, categoryImage=$categoryImage, time=$time, sumUser=$sumUser, sum=$sum, sumDiff=$sumDiff, date=$date, address=$address, distance=$distance, buttonAdditional=$buttonAdditional, buttonText=$buttonText, buttonSupport=$buttonSupport, latitude=$latitude, longitude=$longitude, ticks=$ticks, ticksStop=$ticksStop, vacancyId=$vacancyId, vacancyConfigParameter=$vacancyConfigParameter, hasPhotoName=$hasPhotoName, isSumLess=$isSumLess, photoName=$photoName, isProcessingCategory=$isProcessingCategory, templateId=$templateId, qrType=$qrType, qrCodeUuid=$qrCodeUuid, qrCodeOTP=$qrCodeOTP)"
        }

    }
    /**
     * Document card whose state defaults to NotAdded and whose type defaults to Passport. Equality
     * and hashing cover all eight properties, including templateId and type.
     */
    class WidgetDocumentItem(
        val title: String = "",
        val subtitle: String = "",
        val button: String = "",
        val canClose: Boolean = false,
        val buttonAdditional: String = "",
        val state: WidgetDocumentState = WidgetDocumentState.NotAdded,
        val type: WidgetDocumentType = WidgetDocumentType.Passport,
        val templateId: Int = 0,
    ): WidgetItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetDocumentItem) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (button != other.button) return false
            if (canClose != other.canClose) return false
            if (buttonAdditional != other.buttonAdditional) return false
            if (state != other.state) return false
            if (type != other.type) return false
            if (templateId != other.templateId) return false

            return true
        }

        /**
         * Uses the same folding scheme as the task card, over the eight properties in the order
         * equals checks them.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + canClose.hashCode()
            result = 31 * result + buttonAdditional.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + templateId
            return result
        }

        override fun toString(): String {
            return "WidgetDocumentItem(title=$title, subtitle=$subtitle, button=$button, canClose=$canClose, buttonAdditional=$buttonAdditional, state=$state, type=$type, templateId=$templateId)"
        }


    }
    /**
     * SNILS document card. It is like the generic document card but has no type field, and it adds
     * texts for a condition button, a hint and an error hint.
     */
    class WidgetDocumentSnilsItem(
        val title: String = "",
        val subtitle: String = "",
        val button: String = "",
        val canClose: Boolean = false,
        val buttonAdditional: String = "",
        val buttonCondition: String = "",
        val hintError: String = "",
        val hint: String = "",
        val state: WidgetDocumentState = WidgetDocumentState.NotAdded,
        val templateId: Int = 0,
    ): WidgetItem() {
        /**
         * All ten properties must match, including buttonCondition, hint and hintError. A card
         * that differs only in its hint text is therefore a different value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetDocumentSnilsItem) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (button != other.button) return false
            if (canClose != other.canClose) return false
            if (buttonAdditional != other.buttonAdditional) return false
            if (buttonCondition != other.buttonCondition) return false
            if (hintError != other.hintError) return false
            if (hint != other.hint) return false
            if (state != other.state) return false
            if (templateId != other.templateId) return false

            return true
        }

        /**
         * Hashes the ten properties in the order equals checks them. For an all-default card the
         * running value starts at 0 from the empty title and stays 0 until canClose adds the hash
         * of false.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + canClose.hashCode()
            result = 31 * result + buttonAdditional.hashCode()
            result = 31 * result + buttonCondition.hashCode()
            result = 31 * result + hintError.hashCode()
            result = 31 * result + hint.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + templateId
            return result
        }

        override fun toString(): String {
            return "WidgetDocumentSnilsItem(title=$title, subtitle=$subtitle, button=$button, canClose=$canClose, buttonAdditional=$buttonAdditional, buttonCondition=$buttonCondition, hintError=$hintError, hint=$hint, state=$state, templateId=$templateId)"
        }
    }
    /**
     * Withdrawal card that holds the amount twice: sum as display text and sumValue as an Int.
     * Both take part in equals and hashCode, so two cards with the same text but different
     * sumValue are not equal.
     */
    class WidgetWithdrawItem(
        val title: String = "",
        val subtitle: String = "",
        val button: String = "",
        val canClose: Boolean = false,
        val sum: String = "",
        val sumValue: Int = 0,
        val buttonAdditional: String = ""
    ): WidgetItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetWithdrawItem) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (button != other.button) return false
            if (canClose != other.canClose) return false
            if (sum != other.sum) return false
            if (sumValue != other.sumValue) return false
            if (buttonAdditional != other.buttonAdditional) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + canClose.hashCode()
            result = 31 * result + sum.hashCode()
            result = 31 * result + sumValue
            result = 31 * result + buttonAdditional.hashCode()
            return result
        }

        override fun toString(): String {
            return "WidgetWithdrawItem(title=$title, subtitle=$subtitle, button=$button, canClose=$canClose, sum=$sum, sumValue=$sumValue, buttonAdditional=$buttonAdditional)"
        }
    }
    /**
     * Info card whose type defaults to WidgetInfoState.Referral and decides which kind of info it
     * shows.
     */
    class WidgetInfoItem(
        val title: String = "",
        val subtitle: String = "",
        val button: String = "",
        val canClose: Boolean = false,
        val type: WidgetInfoState = WidgetInfoState.Referral
    ): WidgetItem() {

        /**
         * Equal only when all five properties match, including the type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetInfoItem) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (button != other.button) return false
            if (canClose != other.canClose) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Worked default case: title, subtitle and button are empty strings that hash to 0, so
         * result stays 0 through button. Then canClose false hashes to 1237, and the final value
         * is 31 * 1237 = 38347 plus type.hashCode().
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + canClose.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "WidgetInfoItem(title=$title, subtitle=$subtitle, button=$button, canClose=$canClose, type=$type)"
        }

    }
}
