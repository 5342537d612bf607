package app.api2

import app.reception.BeaconListParam
import result.EmptyResult
import io.reactivex.Observable

/**
 * ファイルAPIのインターフェース
 */
interface FileApi {
    /**
     * ファイルアップロード
     *
     * @return EmptyResult
     */
    fun uploadFile(request: BeaconListParam):
            Observable<EmptyResult>
}
