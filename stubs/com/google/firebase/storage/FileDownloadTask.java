/* Stand-in for Firebase Storage's FileDownloadTask: a download into a local file (see FirebaseStorage.java). */
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
