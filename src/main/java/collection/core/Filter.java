package collection.core;

import org.reactivestreams.Subscriber;

/**
 * 过滤器接口
 */
public interface Filter<T> extends Subscriber<T> {
    
    /**
     * 判断是否接受元素
     */
    boolean accept(T element);
}
