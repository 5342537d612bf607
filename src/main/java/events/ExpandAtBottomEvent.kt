package events

/**
 * Posted when an expanded section ends below the visible screen: offset is how far (px) the list
 * should scroll up so that it shows.
 */
class ExpandAtBottomEvent(val offset: Int)
