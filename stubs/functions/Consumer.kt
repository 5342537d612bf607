// Stand-in: the made-up name functions.Consumer for io.reactivex.functions.Consumer (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package functions

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
