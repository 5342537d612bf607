/*
 * Holds a link's display text, its target, its external flag and its activity name.
 */
package app.deeplink

class ActivityLink(val text: String, val link: String, external: Boolean, val activityName: String) {
    val isExternal : Boolean = external
}
