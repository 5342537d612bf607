// Stand-in: the made-up name il.l_2 for org.greenrobot.eventbus.Subscribe (served EventBus 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package il

typealias l_2 = org.greenrobot.eventbus.Subscribe
