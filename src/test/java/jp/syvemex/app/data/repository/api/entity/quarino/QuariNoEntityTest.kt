package jp.syvemex.app.data.repository.api.entity.quarino

import app.slides.GoogleSlidesResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A slide's embed code, as the slides API sends it, decides what the slide shows: the address of
 * its frame, and whether it is a video (YouTube, Vimeo), a Google document or another page.
 */
class QuariNoEntityTest {

    private fun slides(vararg embeds: String): List<QuariNoEntity> {
        val json = embeds.joinToString(",", "{\"slides\":[", "]}") {
            "{\"id\":\"s\",\"embedInfo\":{\"embed\":${Gson().toJson(it)}}}"
        }
        return Gson().fromJson(json, GoogleSlidesResponse::class.java).slides!!
    }

    @Test
    fun embedCodeGivesFrameAddressAndKind() {
        val (video, document, page) = slides(
            "<iframe src=\"https://www.youtube.com/embed/abc\" width=\"560\"></iframe>",
            "<iframe src=\"https://docs.google.com/presentation/d/x/embed\" width=\"480\"></iframe>",
            "<iframe src=\"https://example.org/deck\" width=\"300\"></iframe>"
        )

        assertEquals("https://www.youtube.com/embed/abc", video.getIFrameUrl())
        assertEquals("https://docs.google.com/presentation/d/x/embed", document.getIFrameUrl())
        assertEquals(1, video.getAdvertisingFileType())
        assertEquals(2, document.getAdvertisingFileType())
        assertEquals(0, page.getAdvertisingFileType())
        // A slide without embed code has no frame and no kind.
        assertEquals("", QuariNoEntity().getIFrameUrl())
        assertEquals(0, QuariNoEntity().getAdvertisingFileType())
    }
}
