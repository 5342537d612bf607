/*
 * Picks the drawable resource id for an attachment's file-type icon by running a fixed chain of
 * tests on its error flag, video flag, file-name suffix and MIME type. The first test that passes
 * decides, and anything unmatched gets the generic icon.
 */
package app.content

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment

class AttachmentIcons {

  companion object {

    fun getIconRes(attachment: Attachment): Int {

      // Order matters: an errored attachment whose MIME type holds "pdf" still gets the generic
      // icon, because the error test runs first. A null name or mimeType makes its test false, so
      // the chain falls through to the next test.
      return when {
        attachment.isError -> R.drawable.file_type_other
        // Suffix tests are case-sensitive, so "plan.VSDX" misses these and is judged by the later
        // tests.
        attachment.name?.endsWith(".vdo") == true -> R.drawable.file_type_other
        attachment.name?.endsWith(".vsdx") == true -> R.drawable.file_type_other
        attachment.name?.endsWith(".vdx") == true -> R.drawable.file_type_other
        attachment.name?.endsWith(".vsd") == true -> R.drawable.file_type_other
        // Runs before every MIME test, so a video attachment never gets a document icon even if
        // its MIME type would match one.
        attachment.isVideo -> R.drawable.ic_default_video_thumb
        attachment.mimeType?.contains("pdf") == true -> R.drawable.file_type_pdf
        attachment.mimeType?.contains("audio") == true -> R.drawable.file_type_audio
        attachment.mimeType?.contains("spreadsheetml.sheet") == true -> R.drawable.file_type_excel
        attachment.mimeType?.contains("ms-excel") == true -> R.drawable.file_type_excel
        attachment.mimeType?.contains("csv") == true -> R.drawable.file_type_excel
        // Catches CSV files whose MIME type matched none of the tests above, for example a name of
        // "data.csv" with a null mimeType.
        attachment.name?.endsWith(".csv") == true -> R.drawable.file_type_excel
        attachment.mimeType?.contains("msword") == true -> R.drawable.file_type_word
        attachment.mimeType?.contains("wordprocessingml.document") == true -> R.drawable.file_type_word
        attachment.mimeType?.contains("presentationml.presentation") == true -> R.drawable.file_type_pptx
        attachment.mimeType?.contains("text/plain") == true -> R.drawable.file_type_text
        attachment.mimeType?.contains("image/tiff") == true -> R.drawable.file_type_image
        // The .tiff and .tif tests run on name, not on mimeType.
        attachment.name?.endsWith(".tiff") == true -> R.drawable.file_type_image
        attachment.name?.endsWith(".tif") == true -> R.drawable.file_type_image
        attachment.mimeType?.contains("zip") == true -> R.drawable.file_type_zip
        attachment.mimeType?.contains("7z") == true -> R.drawable.file_type_zip
        attachment.mimeType?.contains("rar") == true -> R.drawable.file_type_zip
        attachment.name?.endsWith(".zip") == true -> R.drawable.file_type_zip
        attachment.name?.endsWith(".7z") == true -> R.drawable.file_type_zip
        attachment.name?.endsWith(".rar") == true -> R.drawable.file_type_zip
        else -> R.drawable.file_type_other
      }
    }
  }
}
