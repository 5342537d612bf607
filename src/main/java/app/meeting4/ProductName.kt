/*
 * Holds a product's id, name, kana reading and name initial.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class ProductName {
    var id: String? = null

    var name: String? = null

    var nameKana: String? = null

    @SerializedName("productNameInitial")
    var productNameInitial: String? = null
}
