// Stand-in: the made-up name reactive.Subscriber for Reactive Streams' org.reactivestreams.Subscriber (served).
package reactive;

public interface Subscriber<T> extends org.reactivestreams.Subscriber<T> {
}
