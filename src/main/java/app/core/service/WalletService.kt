/*
 * Declares reading a DemandsAndRemarks value and updating it, the update emitting EmptyResult.
 */
package app.core.service

import app.meeting.dto.DemandsAndRemarks
import app.result.EmptyResult
import io.reactivex.Observable

interface WalletService {
    fun fetchWalletInfo(): Observable<DemandsAndRemarks>
    fun updateWallet(data: DemandsAndRemarks): Observable<EmptyResult>
}
