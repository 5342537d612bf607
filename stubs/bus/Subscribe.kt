// Stand-in: the made-up name bus.Subscribe for org.greenrobot.eventbus.Subscribe (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package bus

typealias Subscribe = org.greenrobot.eventbus.Subscribe
