// Stand-in: the made-up name dispatch.EventDispatcher for org.greenrobot.eventbus.EventBus (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package dispatch

typealias EventDispatcher = org.greenrobot.eventbus.EventBus
