// Stand-in for the document recognition SDK's results (com.smartengines.id): the result of one
// processed frame and its text, forensic check and image fields. See IdEngine.kt.
package com.smartengines.id

import com.smartengines.common.Image
import com.smartengines.common.MapIterator
import com.smartengines.common.OcrString
import com.smartengines.common.StringsMapIterator

class IdBaseFieldInfo(private val accepted: Boolean, attributes: Map<String, String> = emptyMap()) {
    private val attributes = attributes.toList()

    fun GetIsAccepted(): Boolean = accepted

    fun AttributesBegin() = StringsMapIterator(attributes, 0)

    fun AttributesEnd() = StringsMapIterator(attributes, attributes.size)
}

enum class IdCheckStatus { Undefined, Passed, Failed }

class IdTextField(private val value: OcrString, private val info: IdBaseFieldInfo) {
    fun GetValue(): OcrString = value

    fun GetBaseFieldInfo(): IdBaseFieldInfo = info
}

class IdCheckField(private val value: IdCheckStatus, private val info: IdBaseFieldInfo) {
    fun GetValue(): IdCheckStatus = value

    fun GetBaseFieldInfo(): IdBaseFieldInfo = info
}

class IdImageField(private val value: Image, private val info: IdBaseFieldInfo) {
    fun GetValue(): Image = value

    fun GetBaseFieldInfo(): IdBaseFieldInfo = info
}

class IdTextFieldsMapIterator(entries: List<Pair<String, IdTextField>>, position: Int) :
    MapIterator<IdTextField>(entries, position)

class IdCheckFieldsMapIterator(entries: List<Pair<String, IdCheckField>>, position: Int) :
    MapIterator<IdCheckField>(entries, position)

class IdImageFieldsMapIterator(entries: List<Pair<String, IdImageField>>, position: Int) :
    MapIterator<IdImageField>(entries, position)

class IdResult(
    private val documentType: String,
    private val terminal: Boolean,
    private val textFields: List<Pair<String, IdTextField>> = emptyList(),
    private val checkFields: List<Pair<String, IdCheckField>> = emptyList(),
    private val imageFields: List<Pair<String, IdImageField>> = emptyList(),
) {
    /** Empty when no document of the session's kind was found. */
    fun GetDocumentType(): String = documentType

    /** True once the session has its final answer for the document. */
    fun GetIsTerminal(): Boolean = terminal

    fun TextFieldsBegin() = IdTextFieldsMapIterator(textFields, 0)

    fun TextFieldsEnd() = IdTextFieldsMapIterator(textFields, textFields.size)

    fun ForensicCheckFieldsBegin() = IdCheckFieldsMapIterator(checkFields, 0)

    fun ForensicCheckFieldsEnd() = IdCheckFieldsMapIterator(checkFields, checkFields.size)

    fun ImageFieldsBegin() = IdImageFieldsMapIterator(imageFields, 0)

    fun ImageFieldsEnd() = IdImageFieldsMapIterator(imageFields, imageFields.size)
}
