/* Stand-in for Firebase Storage's UploadTask: only its snapshot type is named by the code, which uploads nothing itself. */
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        private TaskSnapshot() {
        }
    }
}
