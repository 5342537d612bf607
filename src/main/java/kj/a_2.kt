/*
 * Marks a List whose elements are constants of one enum type.
 */
package kj

public interface a_2<E : Enum<E>> : List<E>
