package collection.core;

import java.util.concurrent.Callable;

/**
 * 带结果的任务接口
 */
public interface Task2<T> extends Callable<T> {
    
    /**
     * 执行任务并返回结果
     */
    @Override
    T call();
}
