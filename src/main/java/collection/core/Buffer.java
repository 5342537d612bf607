package collection.core;

/**
 * 缓冲区接口
 */
public interface Buffer<T> extends Collection2<T> {
    
    /**
     * 移除并返回元素
     */
    @Override
    T remove();
}
