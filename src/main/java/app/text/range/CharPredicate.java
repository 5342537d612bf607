package app.text.range;

import chars.Realm;

// Predicate that delegates to AppContext.matches(int).
public final class CharPredicate implements Realm {
  @Override
  public final boolean test(final int value) {
    // Every test is answered by AppContext.matches with the value passed unchanged.
    return AppContext.matches(value);
  }
}
