package com.seldevex.dap.mobile.shared.domain.entity

/**
 * Passport data
 */
data class PassportData(
    private val id: Long? = 0, //Идентификатор пасспорта
    val serialNumber: String? = "",  //Серия
    val addressRegistration: String? = "",  //Адрес регистрации
    val dateRegistration: String? = "",  //Дата регистрации
    val dateOfIssue: String? = "",  //Дата выдачи
    val divisionCode: String? = "",  //Код подразделения
    val issuedBy: String? = "",  //Кем выдан
    private val ownerGender: String? = "",  //Пол владельца
    val dateOfBirth: String? = "",  //Дата рождения
)
