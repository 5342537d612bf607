package kotlin.jvm.internal

/**
 * Something callable that reports how many parameters it takes.
 */
interface i_2<out R> : fj.c_2<R> {
    val arity: Int
}
