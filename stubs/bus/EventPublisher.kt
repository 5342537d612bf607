// Stand-in: the made-up name bus.EventPublisher for org.greenrobot.eventbus.EventBus (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package bus

typealias EventPublisher = org.greenrobot.eventbus.EventBus
