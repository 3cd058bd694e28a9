/*
 * Maps a project brand between its domain form and a flat Room row in task_project_brands. The
 * nested logo is spread over three image columns when a row is built. It is rebuilt as a
 * ProjectBrandImage when read back, so a brand saved with no logo reads back with a zero-size
 * image whose url and name are empty strings, not with a null logo.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrandImage

@Entity(tableName = "task_project_brands",
    indices = [Index(value = ["id"]), Index(value = ["name"]), Index(value = ["imageName"])])
data class ProjectBrandEntity(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "archived") var archived: Boolean = false,
    @ColumnInfo(name = "brandByDefault") var brandByDefault: Boolean = false,
    @ColumnInfo(name = "logoByDefault") var logoByDefault: Boolean = false,
    @ColumnInfo(name = "selected") var selected: Boolean = false,
    @ColumnInfo(name = "imageSize") var imageSize: Int = 0,
    @ColumnInfo(name = "imageUrl") var imageUrl: String = "",
    @ColumnInfo(name = "imageName") var imageName: String = "",
)  {
    /**
     * Room ignores this constructor and builds rows through the primary one. A null logo fills the
     * three image columns with 0 and empty strings.
     */
    @Ignore
    constructor(data: ProjectBrand) :
            this(
                data.id,
                data.name,
                data.title,
                data.archived,
                data.brandByDefault,
                data.logoByDefault,
                data.selected,
                data.logo?.size ?: 0,
                data.logo?.url ?: "",
                data.logo?.name ?: ""
            )

    fun toProjectBrand(): ProjectBrand {
        val image = ProjectBrandImage(
            size = imageSize,
            url = imageUrl,
            name = imageName
        )
        // The arguments are positional, and ProjectBrand takes the image before selected, unlike
        // the column order here, so reordering either list would silently swap values.
        return ProjectBrand(id, name, title, archived, brandByDefault, logoByDefault, image, selected)
    }
}
