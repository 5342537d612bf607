// Stand-in: the made-up name encoding.Encoder for Firebase's com.google.firebase.encoders.Encoder, the
// member-less base of its object and value encoders (encoding/config names it; nothing calls it).
package encoding;

public interface Encoder<T> {
}
