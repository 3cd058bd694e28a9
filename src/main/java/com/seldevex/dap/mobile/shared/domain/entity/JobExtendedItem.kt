/*
 * Models one job assignment as an immutable value that bundles the executor, the vacancy and its
 * config, the work status and times, hour counts, computed payment amounts, comments, chat and
 * offline flags, arbitration and per-item payment data, and a QR code. Every constructor parameter
 * has a default, so callers can pass only what they know. Equality, hashing and the string form
 * are written by hand, and all three walk the same 34 constructor properties in constructor order.
 * The derived categoryName is left out of all three because it depends only on vacancy. Private
 * properties have no getters here but still decide equality.
 */
package com.seldevex.dap.mobile.shared.domain.entity

/**
 * This is a plain class rather than a data class, so there is no copy() or destructuring, and
 * changing one field means calling the constructor again. The defaults differ in kind: several
 * strings default to "" and several flags to false, while others default to null. Because of this,
 * an item built with defaults is not equal to one given explicit nulls for those same properties.
 */
class JobExtendedItem(
    val id: Int = 0,
    private val executor: ExecutorProfile? = null,
    val vacancy: JobsVacancyItem? = null,
    val vacancyConfigParameter: VacancyConfigData? = null,
    val executorWorkActivity: WorkStatus? = WorkStatus.WorkPending,
    val startTimeWork: String? = null,
    val endTimeWork: String? = null,
    val hoursWorked: Int? = null,
    val confirmedHours: Int? = null,
    val confirmedDapHours: Int? = null,
    val calculateForExecutor: Double? = null,
    val calculateForDap: Double? = null,
    val calculateForEmployee: Double? = null,
    val employeComments: String? = "",
    private val executorComments: String? = "",
    private val dapComments: String? = "",
    private val roomName: String? = "",
    private val amountMessages: Int? = 0,
    private val salaryOfExecutor: Double? = 0.0,
    private val companyDistance: String? = "",
    private val offlineState: String? = "",
    private val isAway: Boolean? = false,
    private val selected: Boolean? = false,
    private val salaryType: SalaryType? = SalaryType.Normal,
    private val needToConfirm: Boolean? = false,
    private val isOffline: Boolean? = false,
    val salaryIsCompensation: Boolean? = false,
    val cancelledByExecutor: Boolean? = false,
    val arbitrationState: ArbitrationState? = null,
    private val activityType: ActivityType? = null,
    val itemsDone: Int? = null,
    val paidForItems: Double? = null,
    val paymentForItemsArbitrationText: String? = null,
    val qrCode: QRCodeFromVentra? = null
) {

    // Falls back to the category's name when the vacancy has no category name of its own
    val categoryName: String get() = (vacancy?.categoryName ?: "").ifEmpty { vacancy?.category?.name ?: "" }

    // This is structural equality over every constructor property. A new property left out here
    // makes items that differ only in that property compare equal. Adding it to hashCode but not
    // here would break the rule that equal objects share a hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this is check means other is exactly a JobExtendedItem, and
        // equality stays symmetric.
        if (other !is JobExtendedItem) return false

        if (id != other.id) return false
        if (executor != other.executor) return false
        if (vacancy != other.vacancy) return false
        if (vacancyConfigParameter != other.vacancyConfigParameter) return false
        if (executorWorkActivity != other.executorWorkActivity) return false
        if (startTimeWork != other.startTimeWork) return false
        if (endTimeWork != other.endTimeWork) return false
        if (hoursWorked != other.hoursWorked) return false
        if (confirmedHours != other.confirmedHours) return false
        if (confirmedDapHours != other.confirmedDapHours) return false
        if (calculateForExecutor != other.calculateForExecutor) return false
        if (calculateForDap != other.calculateForDap) return false
        if (calculateForEmployee != other.calculateForEmployee) return false
        if (employeComments != other.employeComments) return false
        // The private properties are compared just like the public ones, so two items with
        // identical public data can still be unequal.
        if (executorComments != other.executorComments) return false
        if (dapComments != other.dapComments) return false
        if (roomName != other.roomName) return false
        if (amountMessages != other.amountMessages) return false
        if (salaryOfExecutor != other.salaryOfExecutor) return false
        if (companyDistance != other.companyDistance) return false
        if (offlineState != other.offlineState) return false
        if (isAway != other.isAway) return false
        if (selected != other.selected) return false
        if (salaryType != other.salaryType) return false
        if (needToConfirm != other.needToConfirm) return false
        if (isOffline != other.isOffline) return false
        if (salaryIsCompensation != other.salaryIsCompensation) return false
        if (cancelledByExecutor != other.cancelledByExecutor) return false
        if (arbitrationState != other.arbitrationState) return false
        if (activityType != other.activityType) return false
        if (itemsDone != other.itemsDone) return false
        if (paidForItems != other.paidForItems) return false
        if (paymentForItemsArbitrationText != other.paymentForItemsArbitrationText) return false
        if (qrCode != other.qrCode) return false

        return true
    }

    // This is the usual fold that multiplies by 31 and adds, starting from id. A null property
    // contributes 0, and Int overflow wraps silently, which does no harm to hashing. For example,
    // id = 2 with a null executor gives 31 * 2 + 0 = 62 after the executor step.
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (executor?.hashCode() ?: 0)
        result = 31 * result + (vacancy?.hashCode() ?: 0)
        result = 31 * result + (vacancyConfigParameter?.hashCode() ?: 0)
        result = 31 * result + (executorWorkActivity?.hashCode() ?: 0)
        result = 31 * result + (startTimeWork?.hashCode() ?: 0)
        result = 31 * result + (endTimeWork?.hashCode() ?: 0)
        result = 31 * result + (hoursWorked?.hashCode() ?: 0)
        result = 31 * result + (confirmedHours?.hashCode() ?: 0)
        result = 31 * result + (confirmedDapHours?.hashCode() ?: 0)
        result = 31 * result + (calculateForExecutor?.hashCode() ?: 0)
        result = 31 * result + (calculateForDap?.hashCode() ?: 0)
        result = 31 * result + (calculateForEmployee?.hashCode() ?: 0)
        // The comment strings default to "", and "".hashCode() is 0, the same as a null here, so
        // "" and null hash alike while equals still tells them apart.
        result = 31 * result + (employeComments?.hashCode() ?: 0)
        result = 31 * result + (executorComments?.hashCode() ?: 0)
        result = 31 * result + (dapComments?.hashCode() ?: 0)
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + (amountMessages?.hashCode() ?: 0)
        result = 31 * result + (salaryOfExecutor?.hashCode() ?: 0)
        result = 31 * result + (companyDistance?.hashCode() ?: 0)
        result = 31 * result + (offlineState?.hashCode() ?: 0)
        result = 31 * result + (isAway?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        result = 31 * result + (salaryType?.hashCode() ?: 0)
        result = 31 * result + (needToConfirm?.hashCode() ?: 0)
        result = 31 * result + (isOffline?.hashCode() ?: 0)
        result = 31 * result + (salaryIsCompensation?.hashCode() ?: 0)
        result = 31 * result + (cancelledByExecutor?.hashCode() ?: 0)
        result = 31 * result + (arbitrationState?.hashCode() ?: 0)
        result = 31 * result + (activityType?.hashCode() ?: 0)
        result = 31 * result + (itemsDone?.hashCode() ?: 0)
        result = 31 * result + (paidForItems?.hashCode() ?: 0)
        result = 31 * result + (paymentForItemsArbitrationText?.hashCode() ?: 0)
        // The fold depends on order, so reordering these lines changes every hash value, though
        // not whether equal items hash alike.
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property, private ones included, in constructor order. Nested
    // objects appear through their own toString. A null prints as "null", while an empty default
    // string leaves nothing after the equals sign.
    override fun toString(): String {
        return "JobExtendedItem(id=$id" +
                ", executor=$executor" +
                ", vacancy=$vacancy" +
                ", vacancyConfigParameter=$vacancyConfigParameter" +
                ", executorWorkActivity=$executorWorkActivity" +
                ", startTimeWork=$startTimeWork" +
                ", endTimeWork=$endTimeWork" +
                ", hoursWorked=$hoursWorked" +
                ", confirmedHours=$confirmedHours" +
                ", confirmedDapHours=$confirmedDapHours" +
                ", calculateForExecutor=$calculateForExecutor" +
                ", calculateForDap=$calculateForDap" +
                ", calculateForEmployee=$calculateForEmployee" +
                ", employeComments=$employeComments" +
                ", executorComments=$executorComments" +
                ", dapComments=$dapComments" +
                ", roomName=$roomName" +
                ", amountMessages=$amountMessages" +
                ", salaryOfExecutor=$salaryOfExecutor" +
                ", companyDistance=$companyDistance" +
                ", offlineState=$offlineState" +
                ", isAway=$isAway" +
                ", selected=$selected" +
                ", salaryType=$salaryType" +
                ", needToConfirm=$needToConfirm" +
                ", isOffline=$isOffline" +
                ", salaryIsCompensation=$salaryIsCompensation" +
                ", cancelledByExecutor=$cancelledByExecutor" +
                ", arbitrationState=$arbitrationState" +
                ", activityType=$activityType" +
                ", itemsDone=$itemsDone" +
                ", paidForItems=$paidForItems" +
                ", paymentForItemsArbitrationText=$paymentForItemsArbitrationText" +
                ", qrCode=$qrCode)"
    }


}
