/*
 * Abstract ordered collection over query results. It checks or forces loading through OsResults
 * after validating the realm, and every constructor hands the superclass an operator chosen from
 * the load flag.
 */
package io.realm;

import io.realm.internal.OsResults;

/**
 * Collection backed by an {@link OsResults} instance.
 *
 * @param <E> element type of the collection.
 */
public abstract class g1_2<E> extends OrderedRealmCollectionImpl<E> {

    /**
     * The shorter constructors pass false as the load flag.
     */
    g1_2(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this(realm, osResults, clazz, false);
    }

    g1_2(BaseRealm realm, OsResults osResults, String className) {
        this(realm, osResults, className, false);
    }

    @Override
    public boolean isLoaded() {
        baseRealm.checkIfValid();
        return osResults.isLoaded();
    }

    public boolean load() {
        baseRealm.checkIfValid();
        osResults.load();
        // Always returns true once load returns without throwing.
        return true;
    }

    g1_2(BaseRealm realm, OsResults osResults, Class<E> clazz, boolean isLoaded) {
        super(realm, osResults, clazz, OrderedRealmCollectionImpl.getCollectionOperator(isLoaded, realm, osResults, clazz, null));
    }

    g1_2(BaseRealm realm, OsResults osResults, String className, boolean isLoaded) {
        super(realm, osResults, className, OrderedRealmCollectionImpl.getCollectionOperator(isLoaded, realm, osResults, null, className));
    }

}
