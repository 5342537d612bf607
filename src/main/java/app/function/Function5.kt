/*
 * Declares a five-argument callable, invoked with P1 to P5 and returning an R.
 */
package app.function

interface Function5<P1, P2, P3, P4, P5, R : Any?> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
