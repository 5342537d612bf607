/*
 * Holds a link's text and url and a tracker name.
 */
package app.meeting4

class TrackedLink {
    var text: String? = null

    var url: String? = null

    var gaTrackerName: String? = null
}
