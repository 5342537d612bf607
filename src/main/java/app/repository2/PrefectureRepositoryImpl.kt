/*
 * Fetches the pinned prefectures and sorts them by their pined value before returning them. It
 * also pins a prefecture and reports only the HTTP status code of that request.
 */
package app.repository2

import api3.PrefecturePinApi
import app.meeting4.PinnedPrefecture
import app.meeting4.Prefecture
import app.meeting4.PrefectureList
import io.reactivex.Observable

class PrefectureRepositoryImpl {

    lateinit var api: PrefecturePinApi

    fun fetchPrefectures(): Observable<PrefectureList> {
        return api
            .getPinnedPrefecture()
            .map { body ->
                val prefectureList = body.body() as PrefectureList?
                val items: ArrayList<Prefecture> = prefectureList?.prefectureList ?: arrayListOf()
                // sorts the response's own list in place before returning the body
                items.sortWith(PinnedComparator())
                return@map (body.body() as PrefectureList)
            }
    }

    /**
     * The body is ignored, and only the numeric status code reaches the subscriber.
     */
    fun fetchCount(prefecture: PinnedPrefecture): Observable<Int>
            = api.pinPrefecture(prefecture).map { body -> body.code() }

    class PinnedComparator : Comparator<Prefecture> {
        override fun compare(o1: Prefecture, o2: Prefecture): Int {
            // compareValues puts null before any non-null value and otherwise uses natural order,
            // so smaller pined values sort first.
            return compareValues(o1.pined, o2.pined)
        }
    }
}
