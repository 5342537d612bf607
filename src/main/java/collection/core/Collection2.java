package collection.core;

/**
 * 本地集合接口
 */
public interface Collection2<T> {
    
    /**
     * 清空集合
     */
    void clear();
    
    /**
     * 移除并返回元素
     */
    T remove() throws Exception;
    
    /**
     * 添加元素
     *
     * @return 是否成功添加
     */
    boolean offer(T element);
    
    /**
     * 检查集合是否为空
     *
     * @return 是否为空
     */
    boolean isEmpty();
}
