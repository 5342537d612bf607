/*
 * Turns a SearchView's text input into an RxJava stream. observeQueries installs a listener that
 * pushes each text change into a PublishSubject and completes the stream when the query is
 * submitted.
 */
package app.search

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SearchQueryFlow {

    companion object {

        fun observeQueries(
            searchView: SearchView
        ): Observable<String> {
            val subject = PublishSubject.create<String>()
            searchView.setOnQueryTextListener(QueryTextListener(subject))
            return subject
        }

        internal class QueryTextListener(
            private val subject: PublishSubject<String>
        ) : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(text: String): Boolean {
                subject.onNext(text)
                return true
            }

            override fun onQueryTextSubmit(text: String): Boolean {
                // Submitting ends the stream, and the completed subject ignores any later text
                // changes.
                subject.onComplete()
                return true
            }

        }
    }

}
