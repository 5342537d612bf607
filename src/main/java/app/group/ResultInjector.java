/*
 * Stores a GroupStatusApi in the repos field of a MemberRepository.
 */
package app.group;

import app.remote.api.GroupStatusApi;

public final class ResultInjector {
    public static void setResult(MemberRepository instance, GroupStatusApi result) {
        instance.repos = result;
    }
}
