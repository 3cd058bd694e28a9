/*
 * Flattens an IdResult into a lookup of RecognizedFieldInfo keyed by field name. addResult wipes
 * earlier contents and records the document type. It then walks the text, forensic-check and image
 * field maps in that order, copying each field's value, acceptance flag and attributes.
 * getRecognizedFieldInfo reads that map afterwards, so only the latest result is visible.
 */
package com.seldevex.dap.mobile.feature.documentRecognition.store

import com.smartengines.common.StringsMapIterator
import com.smartengines.id.IdCheckFieldsMapIterator
import com.smartengines.id.IdImageFieldsMapIterator
import com.smartengines.id.IdResult
import com.smartengines.id.IdTextFieldsMapIterator
import com.seldevex.dap.mobile.feature.documentRecognition.model.RecognizedFieldInfo
import javax.inject.Inject

class RecognizedDataStore @Inject constructor() {
    /**
     * Document type of the latest result; stays null until addResult runs.
     */
    private var type: String? = null
    /**
     * Keys in visit order; a key found in more than one field group appears here more than once.
     */
    private val names = mutableListOf<String>()
    /**
     * One entry per name; a later group overwrites an earlier entry that has the same key.
     */
    private val fields = hashMapOf<String, RecognizedFieldInfo>()

    fun addResult(result: IdResult) {
        // Clearing first keeps fields from a previous document out of this one.
        cleanUp()
        type = result.GetDocumentType()
        var it: IdTextFieldsMapIterator = result.TextFieldsBegin()

        while (!it.Equals(result.TextFieldsEnd())) {
            var key = it.GetKey()
            // Only the first string of the text field's value is kept.
            var value = it.GetValue().GetValue().GetFirstString().GetCStr()
            var fInfo = it.GetValue().GetBaseFieldInfo()

            var attr: MutableMap<String, String> = hashMapOf()
            var bInfo: StringsMapIterator = fInfo.AttributesBegin()
            // Advance must run on each pass, or the loop never reaches AttributesEnd.
            while (!bInfo.Equals(fInfo.AttributesEnd())) {
                attr[bInfo.GetKey()] = bInfo.GetValue()
                bInfo.Advance()
            }
            names.add(key)
            fields[key] = RecognizedFieldInfo(value, fInfo.GetIsAccepted(), false, attr)
            it.Advance()
        }

        var itForF: IdCheckFieldsMapIterator = result.ForensicCheckFieldsBegin()
        while (!itForF.Equals(result.ForensicCheckFieldsEnd())) {
            var key = itForF.GetKey()
            // The forensic check value is stored through toString rather than as a C string.
            var value = itForF.GetValue().GetValue().toString()
            var fInfo = itForF.GetValue().GetBaseFieldInfo()

            var attr: MutableMap<String, String> = hashMapOf()
            var bInfo: StringsMapIterator = fInfo.AttributesBegin()
            while (!bInfo.Equals(fInfo.AttributesEnd())) {
                attr[bInfo.GetKey()] = bInfo.GetValue()
                bInfo.Advance()
            }
            names.add(key)
            fields[key] = RecognizedFieldInfo(value, fInfo.GetIsAccepted(), false, attr)
            itForF.Advance()
        }

        // Image fields carry their content as a Base64 string
        var itImage: IdImageFieldsMapIterator = result.ImageFieldsBegin()
        while (!itImage.Equals(result.ImageFieldsEnd())) {
            var key = itImage.GetKey()
            var value = itImage.GetValue().GetValue().GetBase64String().GetCStr()
            var fInfo = itImage.GetValue().GetBaseFieldInfo()

            var attr: MutableMap<String, String> = hashMapOf()
            var bInfo: StringsMapIterator = fInfo.AttributesBegin()
            while (!bInfo.Equals(fInfo.AttributesEnd())) {
                attr[bInfo.GetKey()] = bInfo.GetValue()
                bInfo.Advance()
            }
            names.add(key)
            // Setting isImage to true marks the value as Base64 content rather than text.
            fields[key] = RecognizedFieldInfo(value, fInfo.GetIsAccepted(), true, attr)
            itImage.Advance()
        }
    }

    private fun cleanUp() {
        type = null
        names.clear()
        fields.clear()
    }

    fun getRecognizedFieldInfo(fieldName: String): RecognizedFieldInfo {
        // An unknown name yields an empty placeholder that is not accepted, so the result is never
        // null.
        return fields[fieldName] ?: RecognizedFieldInfo("", false, false, mapOf())
    }
}
