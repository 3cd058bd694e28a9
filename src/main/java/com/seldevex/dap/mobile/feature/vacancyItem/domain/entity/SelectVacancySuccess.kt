/*
 * Select-vacancy success as a fieldless singleton data object that equals only itself.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object SelectVacancySuccess: SelectVacancyEntity()
