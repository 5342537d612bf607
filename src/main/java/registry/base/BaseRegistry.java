/*
 * Base for flexmark data sets that run a hook on every keyed write. set passes the key to register
 * before it stores the value through MutableDataSet.
 */
package registry.base;

import com.vladsch.flexmark.util.data.DataKey;
import com.vladsch.flexmark.util.data.MutableDataSet;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 通用注册表基类
 */
public abstract class BaseRegistry<T extends BaseRegistry<T>> extends MutableDataSet {
    
    private final HashSet<Class<?>> registeredTypes = new HashSet<>();
    private final HashMap<Class<?>, HashSet<Object>> instancesByType = new HashMap<>();

    protected BaseRegistry() {}
    
    @Override
    public <V> MutableDataSet set(DataKey<V> key, V instance) {
        // Runs first, so an override that throws stops the value from being stored. register
        // receives the DataKey, not the value.
        register(key);
        return super.set(key, instance);
    }
    
    /**
     * 注册
     */
    protected void register(Object instance) {
        // 基类中为空操作
    }
}
