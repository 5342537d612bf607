/*
 * Interceptor that takes the exchange from the chain, asks it for a new codec bound to the held
 * OkHttpClient, and proceeds with the same request, exchange and connection.
 */
package app.net.interceptor;

import java.io.IOException;

import http.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientAuthInterceptor implements Interceptor {
    public final OkHttpClient client;

    public ClientAuthInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires the incoming chain to be an InterceptorChain; any other Chain type
        // throws ClassCastException here.
        InterceptorChain realChain = (InterceptorChain) chain;
        Request request = realChain.request();
        ConnectionExchange exchange = realChain.exchange();
        // Requests other than GET get the extensive connection health checks.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");

        return realChain.proceed(request, exchange, exchange.newCodec(client, chain, doExtensiveHealthChecks), exchange.connection());
    }
}
