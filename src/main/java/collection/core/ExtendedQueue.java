package collection.core;

import org.reactivestreams.Subscription;

/**
 * 扩展队列接口
 */
public interface ExtendedQueue<T> extends SizedQueue<T>, Subscription {
}
