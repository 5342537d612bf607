// Stand-in: the made-up name c8.Consumer for io.reactivex.functions.Consumer (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package c8

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
