package app.text.range;

// Predicate that delegates to AppContext.matches(int).
public final class CharPredicate implements com.vladsch.flexmark.util.misc.CharPredicate {
  @Override
  public final boolean test(final int value) {
    // Every test is answered by AppContext.matches with the value passed unchanged.
    return AppContext.matches(value);
  }
}
