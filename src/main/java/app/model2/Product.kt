/*
 * Holds a product's ID and name, both nullable and defaulting to null.
 */
package app.model2

data class Product(
    var id: String? = null, // 商品ID
    var name: String? = null // 商品名
) {
    override fun toString(): String {
        return "WLProduct(id=$id, name=$name)"
    }
}
