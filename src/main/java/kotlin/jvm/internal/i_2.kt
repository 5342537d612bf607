/*
 * A Kotlin function type that also reports how many parameters it takes.
 */
package kotlin.jvm.internal

interface i_2<out R> : kotlin.Function<R> {
    val arity: Int
}
