package collection.core;

import disposable.Disposable;

/**
 * 扩展集合接口
 */
public interface ExtendedCollection<T> extends SizedQueue<T>, Disposable {
}
