package io.realm.internal;

// Holds b_2, the interface (with no members) that io.realm.n0_2 implements.
public interface i_2 {
    interface b_2 {
    }
}
