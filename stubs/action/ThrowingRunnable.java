// Stand-in: the made-up name action.ThrowingRunnable for RxJava 2's io.reactivex.functions.Action (served).
package action;

public interface ThrowingRunnable extends io.reactivex.functions.Action {
}
