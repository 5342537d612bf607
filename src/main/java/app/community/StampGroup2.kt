/*
 * Groups stamps under an id and a name, keying each Stamp by a string.
 */
package app.community

class StampGroup2 {
    var id: String? = null
    var stamps: Map<String, Stamp>? = null
    var name: String? = null
}
