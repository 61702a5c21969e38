package com.talvonix.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talvonix.base.di2.NetworkModule;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.stubserver.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Runs the real app (App, its Dagger graph, its screens) against the replacement backend, as a person would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {
    /**
     * This is shared by all tests of a class. serveConfig replaces it, so read the field again
     * after a restart instead of keeping an earlier reference.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system choose a free port, and the URL below is built from the port
        // actually bound.
        server = BackendServer.start(0);
        // The app takes its server address from this property. The offline test relies on that
        // when it repoints it.
        System.setProperty("server.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The property is cleared so the next test class does not reach a stopped server.
        System.clearProperty("server.url");
    }

    /** Restarts the server on a copy of its data whose config.json has each (old, new) text pair replaced. */
    protected static void serveConfig(String... replacements) throws IOException {
        // Each call gets a fresh temp directory, so the data under stubs/backend/data is never
        // edited.
        Path data = Files.createTempDirectory("backend-data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/backend/data"))) {
            for (Path file : files) Files.copy(file, data.resolve(file.getFileName()));
        }
        Path config = data.resolve("config.json");
        String text = Files.readString(config);
        // Pairs are applied in order with String.replace, which changes every occurrence and does
        // nothing when the text is absent. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < replacements.length; i += 2) text = text.replace(replacements[i], replacements[i + 1]);
        Files.writeString(config, text);
        server.stop();
        // The property is set only around startServer and cleared right after. startServer also
        // points server.url at the new port.
        System.setProperty("backend.data", data.toString());
        startServer();
        System.clearProperty("backend.data");
    }

    /** Restarts the server on a copy of its data whose config.json lacks the lines that begin (past their indent) so. */
    protected static void serveConfigWithout(String... lineStarts) throws IOException {
        List<String> pairs = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/backend/data/config.json"))) {
            for (String start : lineStarts) {
                // Each matching line is removed together with its newline, so a last line with no
                // newline after it stays. A line that matches two starts is added twice, and the
                // second replace then finds nothing.
                if (line.trim().startsWith(start)) Collections.addAll(pairs, line + "\n", "");
            }
        }
        serveConfig(pairs.toArray(new String[0]));
    }

    /** The app's preferences, as its screens read them. */
    protected static AppPreferences preferences() {
        // This builds a new instance on every call over the same application's storage. It uses
        // the app's Gson, so stored JSON is read the way the app reads it.
        return new AppPreferences(RuntimeEnvironment.getApplication(), new NetworkModule().provideGson());
    }

    /** A first start: the launcher loads the configuration and opens its first screen, which is returned. */
    protected static Activity firstStart() {
        return follow(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
    }

    /** Lets the main looper and the background calls run until the condition holds (10 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time because background calls run on real threads. The main
        // looper is idled each round so their callbacks are delivered.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short pause lets the network threads make progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // before the test reads them.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The screen the activity opened next, started as the system would start it. */
    protected static Activity follow(Activity from) {
        waitUntil("a screen opened from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second follow on the same activity
        // waits for a newer one.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The intent is passed on so the new screen gets its extras.
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves what the screen shows to target/screens/NAME.png. */
    protected static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // A zero size means the window was never laid out, and Bitmap.createBitmap rejects it.
        assertTrue(decor.getWidth() > 0 && decor.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Maven sets basedir to the module root. Without it the current directory is used.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
