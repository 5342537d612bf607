// Stand-in: the made-up name eventbus.Subscribe for org.greenrobot.eventbus.Subscribe (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package eventbus

typealias Subscribe = org.greenrobot.eventbus.Subscribe
