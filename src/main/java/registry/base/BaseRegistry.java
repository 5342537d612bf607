package registry.base;

import core.CalendarCallback;
import core.ParagraphHandler;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 通用注册表基类
 */
public abstract class BaseRegistry<T extends BaseRegistry<T>> extends ParagraphHandler {
    
    /**
     * Types seen by register are kept here; the base register does nothing, so subclasses must
     * fill it.
     */
    private final HashSet<Class<?>> registeredTypes = new HashSet<>();
    private final HashMap<Class<?>, HashSet<Object>> instancesByType = new HashMap<>();

    protected BaseRegistry() {}
    
    @Override
    public <V> ParagraphHandler bind(CalendarCallback<V> key, V instance) {
        // Registration runs before the parent bind, so an override sees the key first.
        register(key);
        return super.bind(key, instance);
    }
    
    /**
     * 注册
     */
    protected void register(Object instance) {
        // 基类中为空操作
    }
}
