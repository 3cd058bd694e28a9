/*
 * Persists one description wizard step as a Room row linked to its work by workId, and rebuilds
 * the domain step from it.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep

@Entity
data class DescriptionWizardStepEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    var workId: Int = 0,
    var position: Int = 0,
    var type: String = "",
    var text: String? = null
) {
    /**
     * id stays 0 so Room generates it on insert; the row key is never copied from the domain step.
     */
    constructor(data: DescriptionWizardStep, workId: Int) : this(
        workId = workId,
        position = data.position,
        type = data.type,
        text = data.text,
    )

    /**
     * Both the row id and workId are dropped, so a caller that needs steps in order must sort by
     * position.
     */
    fun toDescriptionWizardStep(): DescriptionWizardStep {
        return DescriptionWizardStep(
            position = position,
            type = type,
            text = text
        )
    }
}
