package jp.syvemex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.Server;

/**
 * The README's start command (not a test: surefire runs it only when asked with -Dtest=AppLauncher).
 * Starts the replacement server on loopback, launches the manifest's launcher activity from its
 * MAIN/LAUNCHER intent, lets it run its opening checks on the server and route, then prints the texts
 * of the screen it opens and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Server server = Server.start(0);
        try {
            Context app = RuntimeEnvironment.getApplication();
            Activity splash = UserSteps.INSTANCE.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Activity screen = UserSteps.INSTANCE.open(UserSteps.INSTANCE.await(() -> shadowOf(splash).getNextStartedActivity()));
            View root = screen.getWindow().getDecorView();
            System.out.println("== " + splash.getClass().getName() + " opened " + screen.getClass().getName() + "; server " + server.url());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("== screenshot: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
