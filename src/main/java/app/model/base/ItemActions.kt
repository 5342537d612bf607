/*
 * Holds an integer id with update, add and delete flags, all initially false.
 */
package app.model.base

class ItemActions(var id: Int) {
    var update = false
    var add = false
    var delete = false
}
