/*
 * Formats phone strings and digit patterns, and checks SNILS, card, INN and OGRNIP numbers by
 * their check digits. The SNILS, INN and OGRNIP checks drop dashes and spaces and require an exact
 * count of ASCII digits before any arithmetic, and isInnValid picks one of two private helpers by
 * length.
 */
package com.seldevex.dap.mobile.ui.util

//    "+7 *** *** - xx - xx"
fun String.formatPhone(): String {
    val template = "+7 *** *** - xx - xx".toCharArray()
    val phone = this.toCharArray()
    var phoneIndex = 0
    // phoneIndex advances on every template character other than '-' and ' ', including '+', '7'
    // and '*', so the four x slots take receiver characters 8 to 11: "+79991234567" gives "+7 ***
    // *** - 45 - 67". A shorter receiver leaves the remaining x in place.
    template.forEachIndexed { index, item ->
        if ((item != '-') && (item != ' ')) {
            if (item == 'x') {
                if (phoneIndex < phone.size) {
                    template[index] = phone[phoneIndex]
                }
            }
            phoneIndex++
        }
    }
    return String(template)
}

fun String.applyPatternOnNumbers(pattern: String, replacmentCharacter: Char): String {
    // Non-digits are dropped first. The loop then inserts each literal pattern character at its
    // own index, so "9991234567" with "(###) ###-####" and '#' becomes "(999) 123-4567".
    val string = StringBuilder(replace("[^0-9]".toRegex(), ""))
    for (index in pattern.indices) {
        // The bound is the growing builder length, so the loop stops once the digits run out, and
        // literals after the last digit are not appended.
        if (index >= string.length) {
            break
        }
        if (pattern[index] != replacmentCharacter) {
            string.insert(index, pattern[index])
        }
    }
    return string.toString()
}


@Suppress("MagicNumber")
fun String.isSnilsValid(): Boolean = this
    .replace("-", "")
    .replace(" ", "")
    .run {
        if (length == 11 && all { it in '0'..'9' }) {
            val order = arrayOf(9, 8, 7, 6, 5, 4, 3, 2, 1)
            // Only digits reach this point, so toInt cannot throw.
            val arr = map { symbol -> symbol.toString().toInt() }
            var sum = 0
            for (i in 0..8) {
                sum += arr[i] * order[i]
            }
            // Weights 9 down to 1 on the first nine digits give the sum. For "112233445" the sum
            // is 95, so the last two digits must be 95. A sum of 100, or a remainder of 100 after
            // dividing by 101, both map to 0.
            val checkSum = when {
                sum < 100 -> sum
                sum == 100 -> 0
                sum > 100 -> {
                    if (sum % 101 == 100) 0 else sum % 101
                }
                else -> 0
            }
            substring(9).toInt() == checkSum
        } else false
    }

@Suppress("MagicNumber")
fun String.isCardValid(): Boolean {
    val cardNumber = this
        .replace("-", "")
        .replace(" ", "")
        .map { Character.getNumericValue(it) }
        .toMutableList()

    if (cardNumber.isNotEmpty() && !cardNumber.all { it == 0 }) {
        // Doubles every second digit, starting from the next-to-last and moving left, and n % 10 +
        // 1 adds the two digits of a doubled value. For "59", 5 doubles to 10, which becomes 1,
        // and 1 + 9 = 10 passes.
        for (i in (cardNumber.count() - 2) downTo 0 step 2) {
            var n = cardNumber[i] * 2
            if (n > 9) n = n % 10 + 1
            cardNumber[i] = n
        }
        return cardNumber.sum() % 10 == 0
    }
    return false
}

/**
 * Функция, определяющая валидность введенного ИНН для физ. лиц или ИП
 * @return `true`, если ИНН валиден
 */
@Suppress("MagicNumber")
fun String.isInnValid(): Boolean = this
    .replace("-", "")
    .replace(" ", "")
    .run {
        if (!all { it in '0'..'9' }) false
        else if (length == 10) isInn10Valid(this)
        else if (length == 12) isInn12Valid(this)
        else false
    }

private fun isInn10Valid(str: String): Boolean {
    if (str.isEmpty()) return false
    if (str.length != 10) return false

    val order = arrayOf(2, 4, 10, 3, 5, 9, 4, 6, 8, 0)
    val controlSum = str.last().toString().toInt()
    val arr = str.indices.map { i -> str[i].toString().toInt() }
    var sum = 0
    for (i in str.indices) {
        sum += arr[i] * order[i]
    }
    // The trailing weight 0 keeps the control digit out of its own sum. A sum of 120 gives 120 %
    // 11 = 10, then 0.
    return controlSum == (sum % 11).rem(10)
}

private fun isInn12Valid(str: String): Boolean {
    if (str.isEmpty()) return false
    if (str.length != 12) return false

    val order0 = arrayOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8, 0, 0)
    val order1 = arrayOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8, 0)

    val arr = str.indices.map { i -> str[i].toString().toInt() }
    // order1 also weights the first control digit, so the second check holds only when the
    // eleventh digit is already correct. order0 gives both control positions weight 0.
    val controlSum11 = arr[arr.lastIndex - 1]
    val controlSum12 = arr.last()

    var sumA = 0
    var sumB = 0

    for (i in str.indices) {
        sumA += arr[i] * order0[i]
        sumB += arr[i] * order1[i]
    }
    val controlValueFirst = sumA.rem(11).rem(10)
    val controlValueSecond = sumB.rem(11).rem(10)

    return controlSum11 == controlValueFirst && controlSum12 == controlValueSecond
}

/**
 * Функция, определяющая валидность введенного ОГРНИП для ИП
 * @return `true`, если ОГРНИП валиден
 */
@Suppress("MagicNumber")
fun String.isOgrnipValid(): Boolean = this
    .replace("-", "")
    .replace(" ", "")
    .run {
        if (length != 15 || !all { it in '0'..'9' }) return false else {
            val controlSum = this.substring(14).toInt()
            // Fourteen digits always fit in a Long; only digits reach this point.
            val numberWithoutControlSum = this.substring(0, 14).toLong()
            return (numberWithoutControlSum % 13 % 10).toInt() == controlSum
        }
    }
