/*
 * Stand-in for Firebase Storage's StorageReference: a path in the replacement server's file store
 * (see FirebaseStorage.java).
 */
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * Names a path in the server's file store, but unlike Firebase's StorageReference it has no
 * upload, list, getBytes, getName or getParent. Its getStream reads the whole file into memory
 * before it succeeds, and its toString always uses one fixed bucket name.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (p.length() > 0) p.append('/');
            p.append(part);
        }
        return new StorageReference(storage, p.toString());
    }

    /** The path from the root, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    public StreamDownloadTask getStream() {
        StreamDownloadTask task = new StreamDownloadTask();
        task.start(() -> new StreamDownloadTask.TaskSnapshot(new ByteArrayInputStream(bytes())));
        return task;
    }

    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        task.start(() -> {
            Files.write(destination.toPath(), bytes());
            return new FileDownloadTask.TaskSnapshot();
        });
        return task;
    }

    public Task<StorageMetadata> getMetadata() {
        return new MetadataTask<StorageMetadata>().start(() -> new StorageMetadata(this, metadata()));
    }

    public Task<Uri> getDownloadUrl() {
        return new MetadataTask<Uri>().start(() -> {
            metadata();
            return Uri.parse(storage.store().downloadUrl(path));
        });
    }

    public Task<Void> delete() {
        return new MetadataTask<Void>().start(() -> {
            if (!storage.store().delete(path)) throw notFound();
            return null;
        });
    }

    private byte[] bytes() throws StorageException {
        byte[] bytes = storage.store().get(path);
        if (bytes == null) throw notFound();
        return bytes;
    }

    private Map<String, Object> metadata() throws StorageException {
        Map<String, Object> m = storage.store().metadata(path);
        if (m == null) throw notFound();
        return m;
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location " + getPath());
    }

    /** A task of a call that returns no snapshot. */
    private static final class MetadataTask<R> extends StorageTask<R> {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://stand-in/" + path;
    }
}
