/*
 * Stand-in for Firebase Storage's StorageMetadata: what the replacement server's file store keeps
 * about a file (see FirebaseStorage.java).
 */
package com.google.firebase.storage;

import java.util.Map;

/**
 * Each getter reads a value from the file store's map, but unlike Firebase's StorageMetadata this
 * stub has no Builder and no public constructor.
 */
public class StorageMetadata {
    private final StorageReference reference;
    private final Map<String, Object> values;

    StorageMetadata(StorageReference reference, Map<String, Object> values) {
        this.reference = reference;
        this.values = values;
    }

    public StorageReference getReference() {
        return reference;
    }

    public String getPath() {
        return (String) values.get("path");
    }

    public String getContentType() {
        return (String) values.get("contentType");
    }

    public long getSizeBytes() {
        return ((Number) values.get("size")).longValue();
    }

    public long getCreationTimeMillis() {
        return ((Number) values.get("creationTimeMillis")).longValue();
    }

    @SuppressWarnings("unchecked")
    public String getCustomMetadata(String key) {
        Object custom = values.get("customMetadata");
        return custom instanceof Map ? ((Map<String, String>) custom).get(key) : null;
    }
}
