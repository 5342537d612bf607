package io.realm;

public abstract class a0_2 implements Comparable<a0_2>{

    a0_2() {
    }

    @Override
    public final int compareTo(a0_2 o) {

        // Ordering, equality and hash all rest on b() alone, so two instances with equal b()
        // values compare as 0, are equal, and share a hash code, keeping compareTo consistent with
        // equals.
        Long value1 = this.b();
        Long value2 = o.b();
        if (value1 == null) {
            return value2 == null ? 0 : -1; // null sorts before non-null
        } else if (value2 == null) {
            return 1; // non-null sorts after null
        } else {
            return value1.compareTo(value2);
        }
    }

    /**
     * Checks whether the values returned by {@link #b()} are equal.
     */
    @Override
   public final boolean equals(Object object) {

        if (object == this) return true;
        if (!(object instanceof a0_2)) return false;

        Long value1 = this.b();
        Long value2 = ((a0_2) object).b();
        return value1 == null ? value2 == null : value1.equals(value2);
    }

    @Override
   public final int hashCode() {

        // A null value hashes to 0, matching equals, which treats two null values as equal.
        Long value = this.b();
        return value == null ? 0 : value.hashCode();
    }

    /*
     * The returned value may be null.
     */
    public abstract Long b();
}
