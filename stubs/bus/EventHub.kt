// Stand-in: the made-up name bus.EventHub for org.greenrobot.eventbus.EventBus (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package bus

typealias EventHub = org.greenrobot.eventbus.EventBus
