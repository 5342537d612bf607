/*
 * Callback that receives one OperationResult per onResult call.
 */
package bluetooth.callback2;

import results.OperationResult;

public interface ResultCallback {

    void onResult(final OperationResult result);

}
