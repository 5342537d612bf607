/*
 * Lists room categories, each carrying a Japanese label as its value string.
 */
package app.model3

enum class RoomCategory(val value: String) {
    DRUGS_TYPE("薬剤"),
    MEDICAL_EQUIPMENT("医療機器"),
    OTHERS("その他")
}
