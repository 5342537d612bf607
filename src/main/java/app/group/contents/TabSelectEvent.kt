/*
 * Lists three kinds of tab selection event for callers to switch on.
 */
package app.group.contents

enum class TabSelectEvent {
    TAB_SELECT, TAB_RESELECT, TAB_UNSELECT
}
