/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served here, and the
 * real service can't be reached). Its references read the file store of the replacement server
 * (stubs/server/FileStore.java) that runs in this process: bytes, streams, files, metadata, download
 * URLs (served by that server) and deletes. With no server started, every call fails with
 * StorageException.
 */
package com.google.firebase.storage;

import android.net.Uri;
import server.FileStore;
import server.Server;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private long maxUploadRetryTimeMillis = 600_000;
    private long maxDownloadRetryTimeMillis = 600_000;
    private long maxOperationRetryTimeMillis = 120_000;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** The reference of a download URL that the server gave, or of a gs://bucket/path location. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if ("gs".equals(uri.getScheme())) return getReference(uri.getPath());
        String path = uri.getPath();
        int at = path == null ? -1 : path.indexOf("/storage/");
        if (at < 0) throw new IllegalArgumentException("Not a storage URL: " + url);
        return getReference(path.substring(at + "/storage/".length()));
    }

    public void setMaxUploadRetryTimeMillis(long millis) {
        maxUploadRetryTimeMillis = millis;
    }

    public void setMaxDownloadRetryTimeMillis(long millis) {
        maxDownloadRetryTimeMillis = millis;
    }

    public void setMaxOperationRetryTimeMillis(long millis) {
        maxOperationRetryTimeMillis = millis;
    }

    /** The running server's file store. */
    FileStore store() throws StorageException {
        Server server = Server.current();
        if (server == null) throw new StorageException(StorageException.ERROR_UNKNOWN, "no storage server is running");
        return server.files();
    }
}
