package app.community

import com.google.firebase.database.DataSnapshot

class ArticleThread {

    var timestamp: Long? = null
    var authority: Int? = null //管理者権限
    var contributorId: String? = null
    var title: String? = null
    var isDeptGroup: Boolean = false//診療科グループかチェック
    var isNew: Boolean = false
    var lastArticlePosted: Long? = null
    var lastArticle: String? = null
    var contributorName: String? = null
    var contributorStatus: Int? = null
    var contributorOfficeId: String? = null
    var type: Int? = null
    var unseenCount: Int = 0
    var unseen: ArticleCommentDraft? = null
    var unseenTo: ArticleReadStatus? = null
    var unseenToCount: Int = 0
    var medicalOfficeName: String? = null //　処方箋ロケーションの診療科グループ名
    var pharmacyOfficeId: String? = null  // 処方箋ロケーション
    var pharmacyOfficeName: String? = null//　処方箋ロケーションの調剤薬局グループ名
    var isPinned: Boolean = false  // グループをTOPのピン留め表示
    var sendToMedicalStaff: Boolean = false
    var nearestCreatedTime: Long? = null  //　最新投稿の投稿日時を保持する

    var id: String? = null
    constructor() : super()
    constructor(id: String) {
        this.id = id
    }

    companion object {
        const val OFFICIAL: Int = 0
        const val INSIDE: Int = 1
        const val OUTSIDE: Int = 2
        const val HANDLING: Int = 3

        /**
         * Builds a thread from one snapshot; id comes from the node key, not from a child.
         */
        fun convertFromDataSnapshot(data: DataSnapshot): ArticleThread {

            val articleThread = ArticleThread()

            articleThread.id = data.key
            articleThread.authority = data.child("authority").getValue(Int::class.java)
            articleThread.contributorId = data.child("contributorId").getValue(String::class.java)
            articleThread.isDeptGroup= data.child("isDeptGroup").getValue(Boolean::class.java)?:false
            articleThread.isNew= data.child("isNew").getValue(Boolean::class.java)?:false
            // Read through toString so a value stored as a number or numeric string both parse; a
            // non-numeric string throws NumberFormatException.
            articleThread.lastArticlePosted = data.child("lastArticlePosted").value?.toString()?.toLong()
            articleThread.title = data.child("title").getValue(String::class.java)
            articleThread.type = data.child("type").getValue(Int::class.java)
            articleThread.timestamp = data.child("timestamp").getValue(Long::class.java)
            // Missing counts default to 0, and the preview branch below depends on this value.
            articleThread.unseenToCount = data.child("toUnseen").getValue(Int::class.java)?:0
            articleThread.unseenCount = data.child("unseenCount").getValue(Int::class.java)?:0
            articleThread.unseenTo = data.child("listToUnseen").getValue(ArticleReadStatus::class.java)
            articleThread.medicalOfficeName= data.child("medicalOfficeName").getValue(String::class.java)
            articleThread.pharmacyOfficeId= data.child("pharmacyOfficeId").getValue(String::class.java)
            articleThread.pharmacyOfficeName= data.child("pharmacyOfficeName").getValue(String::class.java)

            // Boolean entries are unseen articles and all others unseen comments; a non-Boolean
            // non-String value throws ClassCastException.
            if (data.hasChild("listUnseen")) {

                articleThread.unseen = ArticleCommentDraft()
                for (item in data.child("listUnseen").children) {
                    if (item.value is Boolean) {
                        articleThread.unseen!!.article.add(item.key!!)
                    } else {
                        articleThread.unseen!!.comment[item.key!!] = item.value  as String
                    }
                }

                // Dropped when there are no unseen articles, even if unseen comments were
                // collected.
                if (articleThread.unseen!!.article.isEmpty()) {
                    articleThread.unseen = null
                }
            }

            articleThread.isPinned = data.child("isPinned").getValue(Boolean::class.java)?:false

            // 未読のタグ付き投稿があればpreviewから最新投稿の情報を取得する
            if (data.hasChild("preview")&&articleThread.unseenToCount>0) {
                articleThread.contributorOfficeId = data.child("preview").child("nearestTaggedContributorOfficeId").getValue(String::class.java)
                articleThread.lastArticle = data.child("preview").child("nearestTaggedContents").getValue(String::class.java)
                articleThread.contributorName = data.child("preview").child("nearestTaggedContributorName").getValue(String::class.java)
                articleThread.contributorStatus = data.child("preview").child("nearestTaggedContributorStatus").getValue(Int::class.java)
                // nearestCreatedTime is set only on this branch and stays null otherwise.
                articleThread.nearestCreatedTime = data.child("preview").child("nearestCreatedTime").value?.toString()?.toLong()
                articleThread.sendToMedicalStaff= data.child("preview").child("sendToMedicalStaff").getValue(Boolean::class.java)?:false
            }else{
                articleThread.contributorOfficeId = data.child("contributorOfficeId").getValue(String::class.java)
                articleThread.lastArticle = data.child("lastArticle").getValue(String::class.java)
                articleThread.contributorName = data.child("contributorName").getValue(String::class.java)
                articleThread.contributorStatus = data.child("contributorStatus").getValue(Int::class.java)
                articleThread.sendToMedicalStaff= data.child("sendToMedicalStaff").getValue(Boolean::class.java)?:false
            }

            return articleThread
        }
    }
}
