/*
 * Holds a field's ID and name, and toString labels it WLFieldApi.
 */
package app.model2

data class FieldInfo(
    var fieldId: String = "", // 領域ID
    var fieldName: String = "" // 領域名
) {
    override fun toString(): String {
        return "WLFieldApi(fieldId=$fieldId, fieldName=$fieldName)"
    }
}
