/*
 * Builds, once per process, the two API objects handed to callers: a TagService and a TagManager.
 * Each is a java.lang.reflect.Proxy that forwards every call by reflection to one fixed
 * implementation created in the constructor. The TagManager implementation shares the tag-record
 * map created here.
 */
package app.ble;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import api.TagService;

import api.TagManager;

import device.frame.DeviceRecord;

public final class ProxyHolder {
    private static volatile ProxyHolder instance;
    private TagManager tagProxy;
    private TagService baseProxy;
    /**
     * Created empty and given to TagConnectionManager, which adds records of tags whose handshake
     * succeeded; this class never reads it.
     */
    private volatile HashMap<String, DeviceRecord> tags;

    private ProxyHolder() {
        tags = new HashMap<>();

        TagService base = new TagScanManager();
        TagManager impl = new TagConnectionManager(tags);

        // Each API is exposed through a dynamic proxy that forwards calls to its implementation.
        baseProxy = (TagService) Proxy.newProxyInstance(ProxyHolder.class.getClassLoader(),
                new Class[]{TagService.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws IllegalAccessException, InvocationTargetException {
                        // Anything the target throws comes back from method.invoke as
                        // InvocationTargetException. Since that is checked and undeclared on the
                        // interface, the caller receives it wrapped in
                        // UndeclaredThrowableException.
                        return method.invoke(base, args);
                    }
                });
        tagProxy = (TagManager) Proxy.newProxyInstance(ProxyHolder.class.getClassLoader(),
                new Class[]{TagManager.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws IllegalAccessException, InvocationTargetException {
                        return method.invoke(impl, args);
                    }
                });
    }

    public static ProxyHolder getInstance() {
        // Double-checked locking on a volatile field, so no thread sees a half-built holder.
        if (instance == null) {
            synchronized (ProxyHolder.class) {
                if (instance == null) {
                    instance = new ProxyHolder();
                }
            }
        }
        return instance;
    }

    public TagManager getTagProxy() {
        return tagProxy;
    }

    public TagService getBaseProxy() {
        return baseProxy;
    }
}
