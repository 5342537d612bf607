package http;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import connection.Allocation;
import connection.Cleaner;
import connection.Link;

import okhttp3.a0_2;
import okhttp3.c0_2;
import okhttp3.e0_2;
import okhttp3.e_2;
import okhttp3.j_2;
import okhttp3.k_2;
import okhttp3.s_2;
import okhttp3.x_2;

/**
 * Access to the HTTP client's internals; the active implementation is held in {@link #instance}.
 */
public abstract class ConnectionBridge {
  /**
   * Static and not final: it stays null until set, and every call below fails until then. Whatever
   * is assigned last applies process-wide.
   */
  public static ConnectionBridge instance;
  public abstract void addLenient(s_2.a_2 builder, String line);

  public abstract void addLenientPair(s_2.a_2 builder, String name, String value);

  public abstract void apply(k_2 tlsConfiguration, SSLSocket sslSocket,
      boolean isFallback);

  /**
   * Returns the status code currently held by the response builder.
   */
  public abstract int code(c0_2.a_2 responseBuilder);

  /**
   * The boolean return reports the pool's decision about the now-idle connection.
   */
  public abstract boolean connectionBecameIdle(j_2 pool, Link connection);

  public abstract Socket getSocket(j_2 pool, okhttp3.a_2 address,
      Allocation streamAllocation);

  public abstract boolean equalsNonHost(okhttp3.a_2 a, okhttp3.a_2 b);

  /**
   * The route argument may be used to choose among pooled connections for this address.
   */
  public abstract Link getConnection(j_2 pool, okhttp3.a_2 address,
      Allocation streamAllocation, e0_2 route);

  public abstract e_2 newCall(x_2 client, a0_2 originalRequest);

  public abstract void put(j_2 pool, Link connection);

  public abstract Cleaner cleanup(j_2 pool);

  public abstract Allocation streamAllocation(e_2 call);


  /**
   * The returned exception may differ from cause, so callers should throw the returned value.
   */
  public abstract IOException timeoutExit(e_2 call, IOException cause);
}
