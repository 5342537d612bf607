/*
 * A Server is started for each test, with image bytes put into its file store before loading. Each
 * fetcher is driven directly through loadData with a Result callback that the test then polls.
 * Result.await idles the main looper and sleeps 10 ms, up to 500 times, until data or a failure
 * arrives. The Glide test looks up the ModelLoader that the app's module registered for a
 * StorageReference and drives its fetcher the same way.
 */
package app.image.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.image.ImagePath;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageReference;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Server;

/**
 * The app's Glide loaders read images from Firebase Storage, here the replacement server's file
 * store: a thumbnail that is missing falls back to the original, and only a second failure
 * reaches Glide.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseStorageLoaderTest {
    private Server server;

    @Before
    public void start() throws IOException {
        server = Server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Holds either the bytes read or the exception that ended the load. Neither field set means
     * nothing arrived.
     */
    private static final class Result implements DataFetcher.DataCallback<InputStream> {
        byte[] data;
        Exception failure;

        @Override
        public void onDataReady(InputStream stream) {
            try {
                // The whole stream is read. A read error is stored as the failure.
                data = stream.readAllBytes();
            } catch (IOException e) {
                failure = e;
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            failure = e;
        }

        Result await() throws InterruptedException {
            // After 500 rounds, about 5 s, the loop returns with both fields null, so the
            // assertions that follow fail.
            for (int i = 0; i < 500 && data == null && failure == null; i++) {
                // Task listeners that run on the main thread only fire when its queued work is
                // idled.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    private Result load(DataFetcher<InputStream> fetcher) throws InterruptedException {
        Result result = new Result();
        fetcher.loadData(Priority.NORMAL, result);
        return result.await();
    }

    @Test
    public void imagesLoadFromTheServersFileStore() throws InterruptedException {
        byte[] original = "original image".getBytes(StandardCharsets.UTF_8);
        byte[] thumbnail = "thumbnail image".getBytes(StandardCharsets.UTF_8);
        server.files().put("group/g1/f1", original, "image/png", null);

        // no thumbnail yet: the original is loaded instead
        Result r = load(new FirebaseStorageStreamLoader.FirebaseStorageStreamFetcher(new ImagePath("group/g1/thumb_f1", "group/g1/f1")));
        // No failure at all shows the missing thumbnail was covered by the fallback and never
        // reported.
        assertNull(r.failure);
        assertArrayEquals(original, r.data);

        // Once the thumbnail exists it is the one returned, so the thumbnail path is tried before
        // the original.
        server.files().put("group/g1/thumb_f1", thumbnail, "image/png", null);
        r = load(new FirebaseStorageStreamLoader.FirebaseStorageStreamFetcher(new ImagePath("group/g1/thumb_f1", "group/g1/f1")));
        assertArrayEquals(thumbnail, r.data);

        // This fetcher reads the reference it is given directly, with no second path to fall back
        // to.
        r = load(new FirebaseStorageRefLoader.FirebaseStorageRefStreamFetcher(
                com.google.firebase.storage.FirebaseStorage.getInstance().getReference("group/g1/f1")));
        assertArrayEquals(original, r.data);
    }

    @Test
    public void glideLoadsAStorageReferenceThroughTheAppsModule() throws InterruptedException {
        byte[] original = "original image".getBytes(StandardCharsets.UTF_8);
        server.files().put("group/g1/f1", original, "image/png", null);
        StorageReference ref = FirebaseStorage.getInstance().getReference("group/g1/f1");
        try {
            // Takes the first loader the registry holds for a StorageReference. The cast below
            // expects its fetcher to produce an InputStream.
            ModelLoader<StorageReference, ?> loader = Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(ref).get(0);
            @SuppressWarnings("unchecked")
            DataFetcher<InputStream> fetcher = (DataFetcher<InputStream>) loader.buildLoadData(ref, 0, 0, new Options()).fetcher;
            assertArrayEquals(original, load(fetcher).data);
        } finally {
            // Tearing down resets the Glide singleton, so the instance built on this test's
            // application does not carry into other tests.
            Glide.tearDown();
        }
    }

    @Test
    public void aFileMissingUnderBothPathsFailsTheLoad() throws InterruptedException {
        // With both paths missing, no data arrives and the error reported is a StorageException.
        Result r = load(new FirebaseStorageStreamLoader.FirebaseStorageStreamFetcher(new ImagePath("group/g1/thumb_x", "group/g1/x")));
        assertNull(r.data);
        assertTrue(String.valueOf(r.failure), r.failure instanceof StorageException);
    }
}
