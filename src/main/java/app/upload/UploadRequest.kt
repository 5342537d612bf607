package app.upload

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * アップロードリクエスト
 */
class UploadRequest(val file : MultipartBody.Part,
                    val firPaths :RequestBody,
                    val officeUserId: RequestBody? =null,
                    val groupId: RequestBody? =null,
                    val chatRoomId : RequestBody? =null)
