/*
 * A final class with no members that implements the io.realm.internal.i_2.b_2 interface.
 */
package io.realm;

public final class n0_2 implements io.realm.internal.i_2.b_2 {}
