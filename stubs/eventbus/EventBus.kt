// Stand-in: the made-up name eventbus.EventBus for org.greenrobot.eventbus.EventBus (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package eventbus

typealias EventBus = org.greenrobot.eventbus.EventBus
