/*
 * Adds no members, so it is GroupListView under another type name.
 */
package app.view.group

import callback.GroupListView

interface ExtendedView : GroupListView
