/*
 * Drives the ten card editors, the camera card screen and the shared save and share buttons under
 * Robolectric with native graphics, and checks the composed card bitmaps pixel by pixel against
 * the app's drawables. Screens are started through start and the card each one shows is read back
 * through shown. paint types text and presses a theme button, and looksLike, close and diff
 * compare the resulting bitmaps. Store replaces the media store provider so a save can be captured
 * or refused, and shoot plays the camera app by writing a photo to the URI CamCapture hands out.
 * cardScreens builds one painted instance of every card screen for the save and share tests, and
 * the @Before hook clears the FileProvider root cache these screens rely on.
 */
package com.tellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The ten card editors, the camera card, and saving and sharing on every card screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScreensTest {

    /**
     * Ordered as the editors chain: the previous and next buttons of EDITORS[i] lead to EDITORS[i
     * - 1] and EDITORS[i + 1], as the first test checks.
     */
    static final Class<?>[] EDITORS = {ImageOne.class, ImageTwo.class, ImageThree.class,
            ImageFour.class, ImageFive.class, ImageSix.class, ImageSeven.class, ImageEight.class,
            ImageNine.class, ImageTen.class};
    /**
     * PAINTS[k - 1] is the button for theme k, and the same ids are looked up on every editor, on
     * EditImage and on CamCapture.
     */
    static final int[] PAINTS = {R.id.paint1, R.id.paint2, R.id.paint3, R.id.paint4, R.id.paint5,
            R.id.paint6, R.id.paint7, R.id.paint8, R.id.paint9, R.id.paint10};
    /**
     * Indexed by (k - 1) % 4 for theme k, so themes 1, 5 and 9 share star_blue and theme 6 gets
     * star_orange.
     */
    static final String[] STARS = {"star_blue", "star_orange", "star_pink", "star_red"};

    /** Stands in for the device's media store: takes the row or refuses it. */
    public static class Store extends ContentProvider {
        /**
         * Cleared to make insert return null, which the screens report with the nosaveImage toast.
         */
        boolean accept = true;
        /**
         * Last URI and values passed to insert; each save overwrites them, so they must be read
         * before the next click.
         */
        Uri table;
        ContentValues row;
        /**
         * Set only by the close of bytes below, so a test can tell that the screen closed the
         * stream it wrote the JPEG to.
         */
        boolean closed;
        /**
         * Registered as the output stream for the row that insert returns; close is overridden to
         * record the call, and the buffer stays readable afterwards.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream() {
            @Override public void close() { closed = true; }
        };

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            table = uri;
            row = values;
            // On success answers row 1 of the given table, which is the URI the save test
            // registers bytes under.
            return accept ? ContentUris.withAppendedId(uri, 1) : null;
        }
        /**
         * The remaining operations are not reached by the save path and answer null or zero.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** FileProvider keeps each authority's roots for the process; every test has its own files dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the library's private cache field has
        // another name, and that fails every test in this class.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Class<?> screen) {
        // setup runs create, start and resume and makes the screen visible, but timers it posts
        // still wait for the test to idle the looper; the unchecked cast lets EDITORS stay a
        // Class<?> array.
        return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
    }

    /**
     * Returns null when the card view holds no drawable or a non-bitmap drawable, since instanceof
     * is false for null.
     */
    static Bitmap shown(Activity a) {
        Drawable d = ((ImageView) a.findViewById(R.id.getDay)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /**
     * Looks a drawable up by name in the app package, so tests can build names such as img_back07
     * or cam03 from loop counters.
     */
    static Bitmap res(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", "com.tellerel");
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    /** Types the text into the screen's field, presses the paint button and returns the card shown. */
    static Bitmap paint(Activity a, int field, int button, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        // performClick is true only when a click listener ran, so this fails at once if the screen
        // has no handler on that button.
        assertTrue(a.findViewById(button).performClick());
        return shown(a);
    }

    /**
     * Compares each colour channel separately and ignores alpha; for example red values 20 and 28
     * pass with a tolerance of 8.
     */
    static boolean close(int c1, int c2, int tolerance) {
        return Math.abs(Color.red(c1) - Color.red(c2)) <= tolerance
                && Math.abs(Color.green(c1) - Color.green(c2)) <= tolerance
                && Math.abs(Color.blue(c1) - Color.blue(c2)) <= tolerance;
    }

    /** True when the two pictures have one size and agree on a grid of pixels (JPEG tolerance). */
    static boolean looksLike(Bitmap a, Bitmap b) {
        // Bitmaps of different sizes never look alike, and this check also keeps the getPixel
        // calls on b inside its bounds.
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
        // Samples every ninth pixel from (3, 3): a 500x380 card gives 56 columns by 42 rows, so n
        // = 2352.
        int off = 0, n = 0;
        for (int y = 3; y < a.getHeight(); y += 9) {
            for (int x = 3; x < a.getWidth(); x += 9, n++) {
                if (!close(a.getPixel(x, y), b.getPixel(x, y), 40)) off++;
            }
        }
        // Passes while fewer than one sample in twenty is off; with n = 2352, up to 117 samples
        // may differ by more than 40 in some channel.
        return off * 20 < n;
    }

    /** Pixels that differ between two cards of one size, as {count, minY, maxY}. */
    static int[] diff(Bitmap a, Bitmap b) {
        // Starts at {0, MAX_VALUE, -1} and returns that unchanged when the cards are identical; b
        // must be at least as large as a or getPixel throws.
        int[] d = {0, Integer.MAX_VALUE, -1};
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                // Exact ARGB comparison, unlike looksLike, so even a single changed pixel is
                // counted.
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    d[0]++;
                    d[1] = Math.min(d[1], y);
                    d[2] = Math.max(d[2], y);
                }
            }
        }
        return d;
    }

    /** True while this process still holds a descriptor on the file (Linux lists them in /proc/self/fd). */
    static boolean heldOpen(File file) throws IOException {
        // Uses the canonical path, because the descriptor links in /proc/self/fd resolve to
        // absolute paths without symlinks.
        String path = file.getCanonicalPath();
        // Throws when /proc/self/fd does not exist, so on such a system the share test errors
        // instead of passing.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    // A descriptor can close between the listing and reading its link; that
                    // IOException is swallowed and the scan goes on.
                    if (Files.readSymbolicLink(fd).toString().equals(path)) return true;
                } catch (IOException closedMeanwhile) {
                }
            }
        }
        return false;
    }

    /**
     * Each call consumes one recorded activity start of the screen and returns null once none are
     * left.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void editorsShowTheFirstCardThenComposeEachThemeWithTheTypedText() {
        for (int n = 1; n <= EDITORS.length; n++) {
            Activity a = start(EDITORS[n - 1]);
            String where = EDITORS[n - 1].getSimpleName();
            Bitmap placeholder = shown(a);
            // At 1900 ms the splash placeholder must still be shown; 100 ms later the first card
            // has replaced it, so the swap happens in (1900, 2000] ms.
            ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
            assertEquals(where, placeholder, shown(a));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Bitmap first = shown(a);
            assertNotNull(where, first);
            // Editor cards are 500x380 whatever the theme.
            assertEquals(500, first.getWidth());
            assertEquals(380, first.getHeight());
            // (295, 70) is covered by the background alone, on the first card and on every theme.
            assertEquals(where, res(String.format("img_back%02d", n)).getPixel(295, 70), first.getPixel(295, 70));

            // All ten themes are painted on every editor, not only the editor's own theme.
            for (int k = 1; k <= 10; k++) {
                Bitmap card = paint(a, R.id.buttonWrite, PAINTS[k - 1], "Hi");
                String theme = where + " paint" + k;
                assertEquals(theme, 500, card.getWidth());
                assertEquals(theme, res(String.format("img_back%02d", k)).getPixel(295, 70), card.getPixel(295, 70));
                // Theme k's star is STARS[(k - 1) % 4]; for k = 6 that is star_orange.
                assertEquals(theme, res(STARS[(k - 1) % 4]).getPixel(30, 30), card.getPixel(350, 210));
                // The right picture is scaled into x 300..500, y 0..220: 160x120 becomes 200x150 at y 35.
                assertEquals(theme, res("cam0" + (2 + (k - 1) % 5)).getPixel(80, 30), card.getPixel(400, 72));
            }

            // The text is drawn upper-cased on the card; an empty field still gives a card.
            Bitmap upper = paint(a, R.id.buttonWrite, R.id.paint3, "HELLO");
            // Identical pixels for HELLO and hello show that the case of the typed text makes no
            // difference to the card.
            Bitmap lower = paint(a, R.id.buttonWrite, R.id.paint3, "hello");
            Bitmap empty = paint(a, R.id.buttonWrite, R.id.paint3, "");
            assertNotNull(where, empty);
            assertTrue(where, upper.sameAs(lower));
            // Diffing against the empty-text card isolates the text: more than 100 pixels change,
            // all within rows 130 to 180.
            int[] d = diff(upper, empty);
            assertTrue(where, d[0] > 100);
            assertTrue(where + " text rows " + d[1] + ".." + d[2], d[1] >= 130 && d[2] <= 180);

            // load01 steps back through EDITORS, with MainActivity before the first editor; load02
            // steps forward, with MainApps after the tenth.
            a.findViewById(R.id.load01).performClick();
            assertEquals(where, n == 1 ? MainActivity.class.getName() : EDITORS[n - 2].getName(),
                    next(a).getComponent().getClassName());
            a.findViewById(R.id.load02).performClick();
            assertEquals(where, n == 10 ? MainApps.class.getName() : EDITORS[n].getName(),
                    next(a).getComponent().getClassName());
            // icEdit and getCam open EditImage and CamCapture from every editor.
            a.findViewById(R.id.icEdit).performClick();
            assertEquals(where, EditImage.class.getName(), next(a).getComponent().getClassName());
            a.findViewById(R.id.getCam).performClick();
            assertEquals(where, CamCapture.class.getName(), next(a).getComponent().getClassName());
            // ImageOne alone asks for the storage permission when it starts.
            if (n == 1) {
                // This request was made at startup but is read only after the four button starts,
                // because the latest start is returned first.
                assertEquals(where, "android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
            }
            // Nothing else was started by the editor or its buttons.
            assertNull(where, next(a));
        }
    }

    /** Registers a camera app, starts CamCapture and returns it with the capture request pending. */
    static Activity cameraScreen(boolean withCamera) {
        // Without this resolve entry the capture intent matches no app, which is the first case
        // the camera test checks.
        if (withCamera) {
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new ActivityInfo();
            // Any package and class will do; what matters is that some activity answers
            // ACTION_IMAGE_CAPTURE.
            camera.activityInfo.packageName = "com.example.camera";
            camera.activityInfo.name = "com.example.camera.Capture";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        }
        // Started after the registration because the capture request is already pending once start
        // returns.
        return start(CamCapture.class);
    }

    /** Plays the camera: writes a 2000x1520 photo of one colour where it is told to, answers OK. */
    static Activity shoot(Activity a, int colour) throws Exception {
        // Consumes the pending capture request, so a screen can be shot only once; with no request
        // pending, request is null and this throws.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The camera test expects the displayed photo to be 1000 wide, half this width.
        Bitmap photo = Bitmap.createBitmap(2000, 1520, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes straight into files/images under the name in the FileProvider URI, where the
        // camera test finds the target file already created.
        try (OutputStream os = new FileOutputStream(new File(new File(a.getFilesDir(), "images"), out.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, os);
        }
        // RESULT_OK makes the screen load the photo; an empty data intent is enough, because the
        // photo sits at EXTRA_OUTPUT.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        return a;
    }

    @Test
    public void cameraCardIsComposedOnThePhotoTheCameraTook() throws Exception {
        // Without a camera app no capture request is made and paint1 has no listener, so the
        // placeholder stays.
        Activity none = cameraScreen(false);
        assertNull(shadowOf(none).getNextStartedActivityForResult());
        Bitmap placeholder = shown(none);
        assertFalse(none.findViewById(R.id.paint1).performClick());
        assertEquals(placeholder, shown(none));

        Activity a = cameraScreen(true);
        // peek leaves the request pending for shoot to consume.
        ShadowActivity.IntentForResult request = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        assertEquals("com.tellerel.fileprovider", out.getAuthority());
        // The camera app can write to the content URI only with this grant.
        assertTrue((request.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        File target = new File(new File(a.getFilesDir(), "images"), out.getLastPathSegment());
        // The target file exists before any photo is taken.
        assertTrue(target.getPath(), target.isFile());
        int green = Color.rgb(20, 200, 40);
        shoot(a, green);
        Bitmap decoded = shown(a);
        assertEquals(1000, decoded.getWidth());
        // JPEG quality 95 keeps the solid colour within 8 per channel at the centre (500, 380).
        assertTrue(close(green, decoded.getPixel(500, 380), 8));

        String[] titles = {"img_title00", "img_title01", "img_title02", "img_title03", "img_title00"};
        Bitmap[] cards = new Bitmap[5];
        for (int k = 1; k <= 5; k++) {
            Bitmap card = paint(a, R.id.editText, PAINTS[k - 1], "Hi");
            cards[k - 1] = card;
            // Camera cards keep the photo's 1000x760 size, twice the editors' 500x380.
            assertEquals(1000, card.getWidth());
            assertEquals(760, card.getHeight());
            // The photo fills the card where no layer covers it.
            assertTrue("paint" + k, close(green, card.getPixel(500, 400), 8));
            // The left picture is drawn at its own size at (10, 260).
            assertEquals("paint" + k, res("cam0" + k).getPixel(80, 60), card.getPixel(90, 320));
            // Each theme's card differs from all earlier ones, so no two of the five themes
            // coincide.
            for (int j = 0; j < k - 1; j++) assertFalse(card.sameAs(cards[j]));
        }
        Bitmap upper = paint(a, R.id.editText, R.id.paint2, "HELLO");
        Bitmap lower = paint(a, R.id.editText, R.id.paint2, "hello");
        Bitmap empty = paint(a, R.id.editText, R.id.paint2, "");
        assertTrue(upper.sameAs(lower));
        // On camera cards the text changes more than 100 pixels, within rows 170 to 235.
        int[] d = diff(upper, empty);
        assertTrue(d[0] > 100);
        assertTrue("text rows " + d[1] + ".." + d[2], d[1] >= 170 && d[2] <= 235);
    }

    /** Every card screen, after its splash, with a card composed from the typed text. */
    static Activity[] cardScreens() throws Exception {
        // Ten editors, then EditImage, then CamCapture, so the array holds twelve screens.
        Activity[] screens = new Activity[EDITORS.length + 2];
        for (int i = 0; i < EDITORS.length; i++) {
            screens[i] = start(EDITORS[i]);
            // Two seconds is past each editor's splash, since the first test shows the first card
            // by 2000 ms.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            paint(screens[i], R.id.buttonWrite, R.id.paint2, "Hi");
        }
        screens[EDITORS.length] = start(EditImage.class);
        // EditImage is idled for three seconds before it is painted.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        paint(screens[EDITORS.length], R.id.editText, R.id.paint2, "Hi");
        // shoot returns its argument, so the camera screen enters the array with a blue photo
        // already delivered.
        screens[EDITORS.length + 1] = shoot(cameraScreen(true), Color.BLUE);
        paint(screens[EDITORS.length + 1], R.id.editText, R.id.paint2, "Hi");
        return screens;
    }

    @Test
    public void saveWritesTheCardIntoMediaStoreOrSaysItCouldNot() throws Exception {
        Store store = new Store();
        // Replaces the media store provider for the whole test, so every screen's insert reaches
        // store.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        // Row 1 of the images table is what store.insert answers, so the JPEG goes to the stream
        // registered for that URI.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        String saved = RuntimeEnvironment.getApplication().getString(R.string.savedImage);
        for (Activity a : cardScreens()) {
            String where = a.getClass().getSimpleName();
            // The same bytes buffer is registered for each screen and reset below, so it holds
            // only this screen's save.
            shadowOf(a.getContentResolver()).registerOutputStream(row, store.bytes);
            store.accept = true;
            store.bytes.reset();
            store.closed = false;
            a.findViewById(R.id.saveImage).performClick();
            // The screen must close the output stream, which store.closed records.
            assertTrue(where, store.closed);
            assertEquals(where, a.getString(R.string.saveImage), ShadowToast.getTextOfLatestToast());
            assertEquals(where, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, store.table);
            assertEquals(where, "image/jpeg", store.row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            String name = store.row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            // The display name starts with the savedImage string and ends with eight digits, an
            // underscore, six digits and .jpg.
            assertTrue(where + " " + name, name.startsWith(saved) && name.matches(".*\\d{8}_\\d{6}\\.jpg"));
            BitmapFactory.Options o = new BitmapFactory.Options();
            byte[] jpeg = store.bytes.toByteArray();
            Bitmap written = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
            assertEquals(where, "image/jpeg", o.outMimeType);
            // looksLike rather than sameAs, because JPEG compression changes pixel values.
            assertTrue(where, looksLike(shown(a), written));

            // With the row refused, the screen must show nosaveImage instead of the success toast.
            store.accept = false;
            a.findViewById(R.id.saveImage).performClick();
            assertEquals(where, a.getString(R.string.nosaveImage), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareOffersTheCardFileToTheChosenApp() throws Exception {
        for (Activity a : cardScreens()) {
            String where = a.getClass().getSimpleName();
            // Drains the starts left over from setting up the screens, so the next start read is
            // the one the share click makes.
            while (next(a) != null) { }
            a.findViewById(R.id.sendImage).performClick();
            Intent chooser = next(a);
            // The share goes through a chooser that wraps an ACTION_SEND.
            assertEquals(where, Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(where, Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(where, "com.tellerel.fileprovider", uri.getAuthority());
            // The shared file name is eight digits, an underscore, six digits and .jpg, with no
            // prefix, unlike the saved display name.
            assertTrue(where + " " + uri, uri.getLastPathSegment().matches("\\d{8}_\\d{6}\\.jpg"));
            assertEquals(where, uri, send.getClipData().getItemAt(0).getUri());
            assertTrue(where, (send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The send intent and the chooser must both carry the read grant.
            assertTrue(where, (chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            File file = new File(new File(a.getFilesDir(), "images"), uri.getLastPathSegment());
            // The card file must be fully written and closed before it is offered.
            assertFalse(where, heldOpen(file));
            try (InputStream in = new FileInputStream(file)) {
                assertTrue(where, looksLike(shown(a), BitmapFactory.decodeStream(in)));
            }
            // The card is read a second time through the content resolver, so the FileProvider URI
            // must serve the same card.
            try (InputStream in = a.getContentResolver().openInputStream(uri)) {
                assertTrue(where, looksLike(shown(a), BitmapFactory.decodeStream(in)));
            }
        }
    }
}
