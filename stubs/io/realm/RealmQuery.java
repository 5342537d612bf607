/*
 * Stand-in for io.realm.RealmQuery of realm-android-library (part of the in-memory Realm
 * stand-in, see Realm.java): the served class runs its queries in Realm's native core, which
 * does not load on this JVM. Here the conditions are tested on the stored objects' fields; a
 * column that a model keeps in a field of another name is read through its proxy interface's
 * accessor (realmGet$<column> or get<Column>).
 * Conditions are joined by AND; or() joins the conditions before and after it (AND binds first).
 * A field name may follow links ("owner.id"); on a list the condition holds if it holds for one
 * element. Only the members that the project calls.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    /* Disjunction of conjunctions: or() starts a new conjunction. */
    private final List<List<Predicate<Object>>> terms = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        terms.add(new ArrayList<>());
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        // Case.INSENSITIVE lowercases or ignores case for every Unicode letter here through
        // String.equalsIgnoreCase, while the public Realm class folds case only for Latin-1
        // characters, so a query that matches non-Latin letters in another case finds rows here
        // that a device build would not.
        return add(fieldName, v -> casing == Case.SENSITIVE ? same(v, value)
                : v != null && value != null && ((String) v).equalsIgnoreCase(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        // The insensitive branch lowercases both strings with Locale.ROOT, so it folds case for
        // all Unicode letters; the public Realm class documents Case.INSENSITIVE as working only
        // for Latin-1 characters, so results can differ for other alphabets.
        return add(fieldName, v -> v != null && value != null && (casing == Case.SENSITIVE
                ? ((String) v).contains(value)
                : ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return between(fieldName, (long) from, (long) to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return add(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> or() {
        if (terms.get(terms.size() - 1).isEmpty()) {
            throw new IllegalArgumentException("Missing left-hand side of OR");
        }
        terms.add(new ArrayList<>());
        return this;
    }

    // ---- order

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            Realm.checkColumn(clazz, fieldNames[i].split("\\.")[0]);
            Comparator<E> next = order(fieldNames[i], sortOrders[i]);
            order = order == null ? next : order.thenComparing(next);
        }
        return this;
    }

    /* null sorts before any value */
    static <T> Comparator<T> order(String fieldName, Sort sortOrder) {
        Comparator<T> order = Comparator.comparing(o -> first(o, fieldName), RealmQuery::compareNullsFirst);
        return sortOrder == Sort.DESCENDING ? order.reversed() : order;
    }

    // ---- results

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            if (matches(row)) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /* The largest value of a numeric field: a Long for integer fields, null when nothing matches. */
    public Number max(String fieldName) {
        Realm.checkColumn(clazz, fieldName);
        Number max = null;
        for (E row : findAll()) {
            Object value = first(row, fieldName);
            if (value != null && (max == null || compare(value, max) > 0)) {
                max = (Number) value;
            }
        }
        if (max instanceof Integer || max instanceof Short || max instanceof Byte) {
            return max.longValue();
        }
        return max;
    }

    // ---- evaluation

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Realm.checkColumn(clazz, fieldName.split("\\.")[0]);
        terms.get(terms.size() - 1).add(row -> values(row, fieldName).stream().anyMatch(test));
        return this;
    }

    private boolean matches(E row) {
        for (List<Predicate<Object>> conjunction : terms) {
            boolean all = true;
            for (Predicate<Object> condition : conjunction) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /* The values at a field path; lists give each of their elements. */
    private static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object value = Realm.read(o, name);
                if (value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        if (current.isEmpty()) {
            current.add(null);
        }
        return current;
    }

    private static Object first(Object object, String path) {
        return values(object, path).get(0);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static int compareNullsFirst(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return compare(a, b);
    }
}
