package collection.core;

import io.reactivex.Observable;

/**
 * 数据源接口
 */
public interface Source<T> {
    
    /**
     * 打开数据源
     *
     * @return 数据流
     */
    Observable<T> open();
}
