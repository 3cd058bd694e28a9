/*
 * Groups an ordered list of description steps with project contacts and makes them parcelable.
 * Steps are written as a count followed by their data, and CREATOR rebuilds the list from that
 * count. isEmptyDescription and isEmptyContactsEmpty answer different emptiness questions.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable

data class DescriptionWizard(
    var steps: List<DescriptionWizardStep> = listOf(),
    var contacts: ProjectContacts = ProjectContacts()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Steps are written as a count followed by each step, without per-item null markers
        parcel.writeInt(steps.size)
        steps.forEach { step ->
            step.writeToParcel(parcel, flags)
        }
        contacts.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true at once when there are no steps, even if the contacts are filled in. Otherwise
     * it is false if any step has non-empty text or contacts.isNotEmpty() holds. For example,
     * steps with texts null and "" plus empty contacts give true.
     */
    fun isEmptyDescription(): Boolean {
        if (steps.isEmpty()) {
            return true
        }
        steps.forEach { step ->
            if (!step.text.isNullOrEmpty()) {
                return false
            }
        }
        if (contacts.isNotEmpty()) {
            return false
        }
        return true
    }

    /**
     * Looks only at name and phone, whereas isEmptyDescription relies on contacts.isNotEmpty().
     */
    fun isEmptyContactsEmpty(): Boolean = contacts.name.isEmpty() && contacts.phone.isEmpty()

    companion object CREATOR : Parcelable.Creator<DescriptionWizard> {
        override fun createFromParcel(parcel: Parcel): DescriptionWizard {
            // The count read first sizes the list and bounds the loop. Each step must consume
            // exactly its own data so that contacts are read from the right position.
            val size = parcel.readInt()
            val steps = ArrayList<DescriptionWizardStep>(size)
            for (i in 0 until size) {
                steps.add(DescriptionWizardStep.CREATOR.createFromParcel(parcel))
            }
            val contacts = ProjectContacts.CREATOR.createFromParcel(parcel)
            return DescriptionWizard(steps, contacts)
        }

        override fun newArray(size: Int): Array<DescriptionWizard?> {
            return arrayOfNulls(size)
        }
    }

}
