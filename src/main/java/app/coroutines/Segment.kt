/*
 * Declares an empty abstract generic class with one type parameter and no members.
 */
package app.coroutines

internal abstract class Segment<F>
