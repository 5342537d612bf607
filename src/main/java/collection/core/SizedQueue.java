package collection.core;

/**
 * 带大小的队列接口
 */
public interface SizedQueue<T> extends Collection2<T> {
    
    /**
     * 获取指定位置的大小
     */
    int sizeAt(int index);
}
