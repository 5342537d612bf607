/*
 * Declares abstract hooks into OkHttp's header, TLS, response, connection-pool and call internals,
 * all reached through the static instance field. The class keeps no state besides that field, and
 * every method is abstract, so all behavior lives in whichever subclass is assigned there. The
 * RealCall returned by streamAllocation is the type that getSocket and getConnection take, so
 * callers convert a Call first and then ask the pool.
 */
package http;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.RealConnection;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * Access to the HTTP client's internals; the active implementation is held in {@link #instance}.
 */
public abstract class ConnectionBridge {
  /**
   * Null until some subclass is assigned; any hook called through it before that throws
   * NullPointerException.
   */
  public static ConnectionBridge instance;
  /**
   * Takes one raw header line, where addLenientPair takes the name and value already split.
   */
  public abstract void addLenient(Headers.Builder builder, String line);

  public abstract void addLenientPair(Headers.Builder builder, String name, String value);

  public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket,
      boolean isFallback);

  public abstract int code(Response.Builder responseBuilder);

  public abstract boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection);

  public abstract Socket getSocket(ConnectionPool pool, okhttp3.Address address,
      RealCall streamAllocation);

  public abstract boolean equalsNonHost(okhttp3.Address a, okhttp3.Address b);

  public abstract RealConnection getConnection(ConnectionPool pool, okhttp3.Address address,
      RealCall streamAllocation, Route route);

  public abstract Call newCall(OkHttpClient client, Request originalRequest);

  public abstract void put(ConnectionPool pool, RealConnection connection);

  public abstract RouteDatabase cleanup(ConnectionPool pool);

  /**
   * Turns a public Call into the RealCall that getSocket and getConnection accept as their
   * streamAllocation argument.
   */
  public abstract RealCall streamAllocation(Call call);


  public abstract IOException timeoutExit(Call call, IOException cause);
}
