/*
 * On subscription, reads every stored record through RecordDao and emits their keywords in the
 * DAO's order; an empty store gives an empty list.
 */
package app.repository2

import app.attachment.LabelRecord
import app.core.service.NameService
import app.repository.RecordDao
import javax.inject.Inject
import io.reactivex.Observable

class NGWordRepository : NameService{
    @Inject
    lateinit var nGWordDao: RecordDao
    override fun fetchNames(): Observable<List<String?>> {

        return Observable.fromCallable{
                    nGWordDao.findAll2().map { it: LabelRecord ->
                        it.keyword
                    }

        }
    }
}
