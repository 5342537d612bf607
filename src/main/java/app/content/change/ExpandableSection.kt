/*
 * Groups tagged items under a title, starting expanded unless told otherwise.
 */
package app.content.change

class ExpandableSection(val title:String, val items: ArrayList<Tagged>, var isExpand: Boolean = true)
