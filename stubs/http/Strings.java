// Stand-in: the made-up name http.Strings for OkHttp's okhttp3.internal.Util (served with Retrofit); format
// hands on to Util.format.
package http;

public final class Strings {
  private Strings() {}

  public static String format(String format, Object... args) {
    return okhttp3.internal.Util.format(format, args);
  }
}
