/*
 * Part of the Firebase Realtime Database stand-in: turns the app's objects into the plain values
 * that the data tree keeps (maps, lists, strings, booleans, numbers) and back, by their getters,
 * setters and public fields, leaving out what is marked @Exclude.
 */
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ValueMapper {
    private ValueMapper() {
    }

    /** The plain form of a value to write. */
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        // Short and Byte become long here; Firebase throws DatabaseException for number types
        // other than int, long, float and double.
        if (value instanceof Number) return ((Number) value).longValue();
        // A Character becomes text here, where Firebase throws DatabaseException because
        // characters are not supported.
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become text here, where Firebase throws DatabaseException for a
                // map whose keys are not strings.
                out.put(String.valueOf(e.getKey()), toPlain(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) out.add(toPlain(item));
            return out;
        }
        // Arrays are written as lists here; Firebase throws DatabaseException for arrays and asks
        // for lists instead.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) out.add(toPlain(Array.get(value, i)));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> c = value.getClass();
        for (Method m : c.getMethods()) {
            String name = getterName(m);
            if (name == null || excluded(c, name, m)) continue;
            Object v = invoke(m, value);
            if (v != null) out.put(name, toPlain(v));
        }
        for (Field f : c.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || out.containsKey(f.getName()) || f.isAnnotationPresent(Exclude.class)) continue;
            try {
                Object v = f.get(value);
                if (v != null) out.put(f.getName(), toPlain(v));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Could not read " + f, e);
            }
        }
        return out;
    }

    /** The plain value read as the given type (null stays null). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromPlain(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (type instanceof WildcardType) return fromPlain(value, ((WildcardType) type).getUpperBounds()[0]);
        if (raw == Object.class) return natural(value);
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, raw);
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
            if (!(value instanceof Number)) throw mismatch(value, raw);
            Number n = (Number) value;
            // A number outside the int range wraps here, where Firebase throws DatabaseException
            // for it.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            if (raw == Byte.class || raw == byte.class) return n.byteValue();
            return n;
        }
        if (raw.isEnum()) {
            if (!(value instanceof String)) throw mismatch(value, raw);
            // An unknown name throws IllegalArgumentException from Enum.valueOf here, where
            // Firebase throws DatabaseException.
            return Enum.valueOf((Class<Enum>) raw, (String) value);
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, raw);
            // The map's key type is not checked here; Firebase throws DatabaseException when it is
            // not String.
            Type valueType = args != null && args.length == 2 ? args[1] : Object.class;
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), fromPlain(e.getValue(), valueType));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type itemType = args != null && args.length == 1 ? args[0] : Object.class;
            List<Object> out = new ArrayList<>();
            Collection<?> items = value instanceof Map ? ((Map<?, ?>) value).values()
                    : value instanceof Collection ? (Collection<?>) value : null;
            if (items == null) throw mismatch(value, raw);
            for (Object item : items) out.add(fromPlain(item, itemType));
            return out;
        }
        if (!(value instanceof Map)) throw mismatch(value, raw);
        return toBean((Map<String, Object>) value, raw);
    }

    /** A plain value as getValue() gives it: maps whose keys are 0..n-1 become lists. */
    @SuppressWarnings("unchecked")
    static Object natural(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = (Map<String, Object>) value;
        // Only a map whose keys run 0 to n-1 in its own order becomes a list here; Firebase also
        // makes a list when all keys are integers and the largest is below twice their count, with
        // null in the gaps.
        boolean list = !map.isEmpty();
        int i = 0;
        for (String key : map.keySet()) {
            if (!key.equals(String.valueOf(i++))) {
                list = false;
                break;
            }
        }
        if (list) {
            List<Object> out = new ArrayList<>();
            for (Object v : map.values()) out.add(natural(v));
            return out;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), natural(e.getValue()));
        return out;
    }

    private static Object toBean(Map<String, Object> values, Class<?> c) {
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName(), e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (n.startsWith("set") && n.length() > 3 && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                setters.put(decapitalize(n.substring(3)), m);
            }
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String name = e.getKey();
            Method setter = setters.get(name);
            try {
                if (setter != null && !excluded(c, name, setter)) {
                    setter.invoke(bean, fromPlain(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field f = c.getField(name);
                if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
                    f.set(bean, fromPlain(e.getValue(), f.getGenericType()));
                }
            } catch (NoSuchFieldException ignored) {
                // a value with no property to take it is left out, as Firebase does
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + name + " of " + c.getName(), ex);
            }
        }
        return bean;
    }

    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3 && m.getReturnType() != void.class) return decapitalize(n.substring(3));
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return decapitalize(n.substring(2));
        }
        return null;
    }

    /** Excluded where the accessor or the field behind the property carries @Exclude. */
    private static boolean excluded(Class<?> c, String name, Method accessor) {
        if (accessor.isAnnotationPresent(Exclude.class)) return true;
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (String fieldName : new String[] {name, "is" + Character.toUpperCase(name.charAt(0)) + name.substring(1)}) {
                try {
                    if (k.getDeclaredField(fieldName).isAnnotationPresent(Exclude.class)) return true;
                } catch (NoSuchFieldException ignored) {
                    // no such field here
                }
            }
        }
        return false;
    }

    private static Object invoke(Method m, Object target) {
        try {
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not read " + m, e);
        }
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static DatabaseException mismatch(Object value, Class<?> target) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + target.getName());
    }
}
