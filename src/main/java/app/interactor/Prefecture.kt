/*
 * Turns storage paths into Attachment lists for meeting rules and reports. For each path, a
 * connection check comes before a metadata lookup, the metadata's reference yields a download URL,
 * and the pair becomes an Attachment. The per-path streams are zipped, so one list arrives in path
 * order after every path has emitted. Each attachment then gets a relative original path and, for
 * images and videos, a thumbnail path cut from its URL. The rule and report pipelines differ only
 * in their folder markers.
 */
package app.interactor

import io.reactivex.Observable
import io.reactivex.ObservableSource
import android.net.Uri
import app.data.source2.StorageApi
import app.firebase.StorageTaskConverter
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.domain.model.common.Attachment
import java.net.URLDecoder

class Prefecture {

  lateinit var repo: StorageApi

  fun fetchRuleAttachments(paths: ArrayList<String>): Observable<List<Attachment>> {
    // Zip over no sources emits no list, so empty input returns an empty list at once.
    if (paths.isEmpty()) return Observable.just(ArrayList<Attachment>())

    return paths
        .asSequence()
        .map(::loadRuleAttachments)
        .map(::attachRulePairs)
        .toList()
        .let { sources -> Observable.zip(sources, ::toAttachmentList) }
        .map {
          // Attachments are updated in place, and path resolution runs twice per attachment, once
          // for each half of the pair.
          it.forEach { attachment ->
            attachment.originalPath = resolveAttachmentPaths(attachment, "/meeting/rules/").first
            attachment.thumbnailPath = resolveAttachmentPaths(attachment, "/meeting/rules/").second
          }

          return@map it
        }
  }

  fun fetchReportAttachments(paths: ArrayList<String>): Observable<List<Attachment>> {
    if (paths.isEmpty()) return Observable.just(ArrayList<Attachment>())

    return paths
        .asSequence()
        .map(::loadReportAttachments)
        .map(::attachReportPairs)
        .toList()
        .let { sources -> Observable.zip(sources, ::toReportAttachmentList) }
        .map {
          // Report URLs are matched against both the report and the document folders.
          it.forEach { attachment ->
            attachment.originalPath = resolveAttachmentPaths(attachment, "/meeting/report/", "/meeting/document/").first
            attachment.thumbnailPath = resolveAttachmentPaths(attachment, "/meeting/report/", "/meeting/document/").second
          }

          return@map it
        }
  }

  /* private | Rules */

  private fun loadRuleAttachments(path: String): Observable<StorageMetadata> {
    return repo.detectConnection()
        .flatMap { repo.getStorageReference(path) }
  }

  private fun toAttachmentList(array: Array<Any?>): List<Attachment> {
    return array.asSequence()
        .map { it as Attachment }
        .toList()
  }

  private fun attachRulePairs(q: Observable<StorageMetadata>): Observable<Attachment?> {
    return q
        .flatMap(::fetchRuleDownloadUrl)
        .map(::toRuleAttachment)
  }

  private fun fetchRuleDownloadUrl(reference: StorageMetadata): ObservableSource<Pair<StorageMetadata, Uri>> {
    // The reference is asserted non-null, so metadata without one throws here and fails that
    // path's stream.
    return StorageTaskConverter.observeDownloadUrl(reference.getReference()!!)
        .map { uri -> Pair<StorageMetadata, Uri>(reference, uri) }
  }

  private fun toRuleAttachment(it: Pair<StorageMetadata, Uri>): Attachment? {
    return Attachment.CREATOR.convertFromFirebaseEntity(it.first, it.second.toString())
  }

  /* private | Reports */

  private fun loadReportAttachments(path: String): Observable<StorageMetadata> {
    return repo.detectConnection()
        .flatMap { repo.getStorageReference(path) }
  }

  private fun toReportAttachmentList(array: Array<Any?>): List<Attachment> {
    return array.asSequence()
        .map { it as Attachment }
        .toList()
  }

  private fun attachReportPairs(q: Observable<StorageMetadata>): Observable<Attachment?> {
    return q
        .flatMap(::fetchReportDownloadUrl)
        .map(::toReportAttachment)
  }

  private fun fetchReportDownloadUrl(reference: StorageMetadata): ObservableSource<Pair<StorageMetadata, Uri>> {
    return StorageTaskConverter.observeDownloadUrl(reference.getReference()!!)
        .map { uri -> Pair<StorageMetadata, Uri>(reference, uri) }
  }

  private fun toReportAttachment(it: Pair<StorageMetadata, Uri>): Attachment? {
    return Attachment.CREATOR.convertFromFirebaseEntity(it.first, it.second.toString())
  }

  /* private | Utilities */

  private fun resolveAttachmentPaths(attachment: Attachment, vararg targets: String): Pair<String?, String?> {
    val url = attachment.url

    if (url != null) {
      val reference = FirebaseStorage.getInstance()
      val absolutePath = URLDecoder.decode(reference.getReferenceFromUrl(url).toString(), "UTF-8")
      var originalPath = ""

      // Extract relative path from URL
      for (target in targets) {
        // Each target is tried in turn, so the last matching one wins, and if none match,
        // originalPath stays empty. Example: a URL ending in /meeting/rules/a.png gives
        // /meeting/rules/a.png.
        if (absolutePath.contains(target)) {
          val start = absolutePath.indexOf(target)
          originalPath = absolutePath.substring(start, absolutePath.length)
        }
      }

      // Parse thumbnail - [relativePath]/thumb_[filename]
      val fileId = URLDecoder.decode(attachment.fileId, "UTF-8")
      val thumbnailPath = when {
        // replace swaps every occurrence of the decoded file id, so /meeting/rules/a.png with id
        // a.png becomes /meeting/rules/thumb_a.png; other types get a null thumbnail.
        attachment.isImage || attachment.isVideo -> originalPath.replace(fileId, "thumb_$fileId")
        else -> null
      }

      return Pair<String?, String?>(originalPath, thumbnailPath)
    }

    // With no URL, both paths come back null, and callers assign them as they are.
    return Pair<String?, String?>(null, null)
  }
}
