/*
 * Holds one stamp's order, title, large and small paths, and availability, all nullable.
 */
package app.community

class Stamp {
    var order: Int? = null
    var title: String? = null
    var large_path: String? = null
    var small_path: String? = null
    var available: Boolean? = null
}
