package collection.core;

import reactive.Observable2;

/**
 * 数据源接口
 */
public interface Source<T> {
    
    /**
     * 打开数据源
     *
     * @return 数据流
     */
    Observable2<T> open();
}
