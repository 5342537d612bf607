// Stand-in: the made-up name c8.e_2 for io.reactivex.functions.Consumer (served RxJava 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package c8

typealias e_2<T> = io.reactivex.functions.Consumer<T>
