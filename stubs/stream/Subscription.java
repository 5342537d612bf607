// Stand-in: the made-up name stream.Subscription for Reactive Streams' org.reactivestreams.Subscription (served).
package stream;

public interface Subscription extends org.reactivestreams.Subscription {
}
