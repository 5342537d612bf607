/*
 * Chooses which ConnectionSpec to apply to each TLS socket of a connection attempt, walking the
 * spec list in order and remembering its position across attempts. configureSocket runs once per
 * attempt; after a failure, shouldRetry decides whether a new socket should try the next
 * compatible spec. The next index, fallback flag and remaining-fit flag carry between these calls,
 * so one selector belongs to one sequence of attempts.
 */
package app.net.interceptor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;

public final class ConnectionSpecSelector {
    private final List<ConnectionSpec> connectionSpecs;
    /**
     * Index of the first spec not yet tried; it only moves forward, so the selector never returns
     * the same spec twice.
     */
    private int nextSpecIndex = 0;
    private boolean isFallback;
    private boolean hasCompatibleFallback;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    private boolean hasCompatibleSpecFrom(SSLSocket socket) {
        for (int i = nextSpecIndex;  i < connectionSpecs.size(); i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) return true;
        }
        return false;
    }

    // Applies the first compatible spec after the ones already tried.
    public ConnectionSpec configureSocket(SSLSocket socket) throws IOException {
        ConnectionSpec connectionSpec = null;
        for (int i = nextSpecIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec cs = connectionSpecs.get(i);
            if (cs.isCompatible(socket)) {
                connectionSpec = cs;
                // Example: with specs A, B, C and only B and C compatible, the first call returns
                // B and sets the index to 2, so the next call can only pick C.
                nextSpecIndex = i + 1;
                break;
            }
        }

        if (connectionSpec == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ","
                    + " modes=" + connectionSpecs + ","
                    + " supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
        }

        // Checked after the index has moved, so it looks only at specs still left to try; with B
        // chosen above, it is true only if C fits this socket.
        hasCompatibleFallback = hasCompatibleSpecFrom(socket);

        okhttp3.internal.Internal.applyConnectionSpec(connectionSpec, socket, isFallback);
        return connectionSpec;
    }

    // Marks the next attempt as a fallback and tells whether a TLS failure is worth retrying with another spec.
    public boolean shouldRetry(IOException e) {
        // Set before any check, so even when no retry follows, later sockets are configured as
        // fallbacks.
        isFallback = true;
        if (!hasCompatibleFallback) return false;
        if (e instanceof ProtocolException) return false;
        if (e instanceof InterruptedIOException) return false;

        boolean tlsHandshakeFailure = e instanceof SSLHandshakeException
                && e.getCause() instanceof CertificateException;

        // Only SSL-level failures retry: any SSLException, handshake and protocol subtypes
        // included, except a handshake failure caused by a certificate problem or an unverified
        // peer; plain I/O errors return false.
        return !tlsHandshakeFailure
                && !(e instanceof SSLPeerUnverifiedException)
                && (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof SSLException);
    }
}
