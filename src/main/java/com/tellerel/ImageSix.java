/*
 * Builds a 500 by 380 image from layered drawable bitmaps plus the user's typed text, shows it in
 * a preview, and lets the user save it to the shared picture collection or share it through a
 * chooser. onCreate shows a splash for two seconds, and the timer's onFinish then reveals the
 * editor, wires the buttons to onClick and draws a first composition without text. Each palette
 * button loads a background, star and decoration set into fields and calls drawComposition, which
 * calls loadDayImage and redraws every layer onto a fresh canvasBitmap. Save and share both read
 * canvasBitmap, so they export whatever was drawn last. The day picture and the file name come
 * from values fixed when the activity object is constructed.
 */
package com.tellerel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import drawing.BitmapRects;

/**
 * One onClick serves every button because the activity itself is registered as their listener. The
 * fields below are state shared between onClick, drawComposition, loadDayImage and the splash
 * timer instead of method arguments.
 */
public final class ImageSix extends Activity implements View.OnClickListener {
    /**
     * Holds Calendar.DAY_OF_WEEK, one of SUNDAY (1) through SATURDAY (7). It is set once at
     * construction, so an activity kept open across midnight still shows the previous day's
     * picture.
     */
    public int dayOfWeek;
    /**
     * Time of construction in the yyyyMMdd_HHmmss pattern: eight date digits, an underscore and
     * six time digits. It names the shared file directly and the saved gallery entry through
     * fileName.
     */
    public String timestamp;
    public String fileName;
    public ImageView previewView;
    public EditText textInput;
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;
    /**
     * Canvas over canvasBitmap. It stays null until drawComposition first runs, because the splash
     * composition draws on a local Canvas instead.
     */
    public Canvas canvas;
    /**
     * The palette buttons choose the background, star and left and right decorations before
     * drawComposition runs. The frame, title, bottom strip and text overlay are reloaded inside
     * drawComposition on every call.
     */
    public Bitmap backgroundImage;
    /**
     * Set by loadDayImage from dayOfWeek, and left unchanged if the day value matched no case.
     */
    public Bitmap dayImage;
    public Bitmap starImage;
    public Bitmap frameImage;
    public Bitmap titleImage;
    public Bitmap textImage;
    public Bitmap bottomImage;
    public Bitmap leftDecor;
    public Bitmap rightDecor;
    /**
     * After each palette click this points at the same Bitmap object as canvasBitmap, not at a
     * copy.
     */
    public Bitmap resultBitmap;
    /**
     * The 500 by 380 ARGB_8888 composition. It is replaced by a new Bitmap on every
     * drawComposition call and on the splash draw, and it is the only image that save and share
     * export.
     */
    public Bitmap canvasBitmap;
    public File imagesDir;
    public File imageFile;
    /**
     * Content Uri from FileProvider for the last written share file, or null after a failed write.
     */
    public Uri shareUri;
    public String upperText;
    /**
     * Created anew in each drawComposition call. Until the first call it is null, which
     * Canvas.drawBitmap accepts as drawing with default settings.
     */
    public Paint paint;
    {
        // Runs at construction, before onCreate, so the day, timestamp and file name are fixed for
        // the life of this activity instance, and every save or share from it reuses them.
        Calendar calendar = Calendar.getInstance();
        this.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        this.timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        this.fileName = this.timestamp + ".jpg";
    }


    /**
     * Repaints the whole image from scratch: it loads the day picture, allocates a fresh bitmap,
     * then draws layers back to front, so each later layer covers earlier ones where they overlap.
     * It needs backgroundImage, starImage, leftDecor and rightDecor already loaded by the caller
     * and textInput already found; the palette cases in onClick provide both. It does not update
     * the preview itself; callers do that.
     */
    public final void drawComposition() {
        loadDayImage();
        // A new bitmap per call means no earlier layer survives into the new image. Its 500-pixel
        // width also sets the text centre computed below.
        this.canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        this.frameImage = BitmapFactory.decodeResource(getResources(), R.drawable.image06);
        this.titleImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
        this.bottomImage = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
        this.textImage = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext06);
        EditText editText = this.textInput;
        // Locale.ROOT gives an uppercase that does not change with the device language; a Turkish
        // locale, for example, would otherwise turn i into a dotted capital I.
        String upperCase = editText.getText().toString().toUpperCase(Locale.ROOT);
        this.upperText = upperCase;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = this.canvasBitmap;
        this.canvas = new Canvas(bitmap);
        Bitmap bitmap2 = this.backgroundImage;
        Canvas canvas = this.canvas;
        // The background goes first, at the origin and at its natural size, so every other layer
        // is painted over it.
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, this.paint);
        Canvas canvas2 = this.canvas;
        if (canvas2 != null) {
            Bitmap bitmap3 = this.leftDecor;
            // leftDecor is scaled into the box from (0,20) to (150,240) through BitmapRects.fitRect,
            // while the other layers are drawn at their natural size from a top-left corner.
            canvas2.drawBitmap(bitmap3, null, BitmapRects.fitRect(bitmap3, 0.0f, 20.0f, 150.0f, 240.0f), null);
        }
        // The right decoration is fitted into the box from (300,0) to (500,220), the right 200
        // pixels of the canvas. Every palette case loads the same drawable into both decoration
        // slots.
        Canvas canvas3 = this.canvas;
        if (canvas3 != null) {
            Bitmap bitmap4 = this.rightDecor;
            canvas3.drawBitmap(bitmap4, null, BitmapRects.fitRect(bitmap4, 300.0f, 0.0f, 500.0f, 220.0f), null);
        }
        // The frame starts 80 pixels down and is drawn after both decorations, so it covers them
        // where they overlap.
        Canvas canvas4 = this.canvas;
        if (canvas4 != null) {
            Bitmap bitmap5 = this.frameImage;
            canvas4.drawBitmap(bitmap5, 0.0f, 80.0f, this.paint);
        }
        // The title sits near the top-left at (10,5), while the splash composition places the same
        // title at (90,0).
        Canvas canvas5 = this.canvas;
        if (canvas5 != null) {
            Bitmap bitmap6 = this.titleImage;
            canvas5.drawBitmap(bitmap6, 10.0f, 5.0f, this.paint);
        }
        Canvas canvas6 = this.canvas;
        if (canvas6 != null) {
            Bitmap bitmap7 = this.starImage;
            canvas6.drawBitmap(bitmap7, 320.0f, 180.0f, this.paint);
        }
        // The day picture at (353,230) is drawn after the star at (320,180), so it lies on top of
        // the star where the two meet.
        Canvas canvas7 = this.canvas;
        if (canvas7 != null) {
            Bitmap bitmap8 = this.dayImage;
            canvas7.drawBitmap(bitmap8, 353.0f, 230.0f, this.paint);
        }
        // The bottom strip starts at y 320 and so fills the last 60 pixels of the 380-pixel
        // height.
        Canvas canvas8 = this.canvas;
        if (canvas8 != null) {
            Bitmap bitmap9 = this.bottomImage;
            canvas8.drawBitmap(bitmap9, 0.0f, 320.0f, this.paint);
        }
        // Text settings: size 30, white, a black shadow of radius 1 offset one pixel up and left,
        // and FILL_AND_STROKE with stroke width 2, which thickens each glyph by tracing its
        // outline as well as filling it.
        Paint paint = this.paint;
        if (paint != null) {
            paint.setTextSize(30.0f);
        }
        Paint paint2 = this.paint;
        if (paint2 != null) {
            paint2.setColor(Color.WHITE);
        }
        Paint paint3 = this.paint;
        if (paint3 != null) {
            paint3.setShadowLayer(1.0f, -1.0f, -1.0f, Color.BLACK);
        }
        Paint paint4 = this.paint;
        if (paint4 != null) {
            paint4.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        Paint paint5 = this.paint;
        if (paint5 != null) {
            paint5.setStrokeWidth(2.0f);
        }
        // CENTER alignment makes the x passed to drawText the horizontal middle of the string
        // instead of its left edge.
        Paint paint6 = this.paint;
        if (paint6 != null) {
            paint6.setTextAlign(Paint.Align.CENTER);
        }
        Canvas canvas9 = this.canvas;
        // With the 500-pixel canvas this gives 500 / 2 - 2 = 248, two pixels left of the exact
        // centre.
        int width = (canvas9.getWidth() / 2) - 2;
        Canvas canvas10 = this.canvas;
        // 170 is the text baseline, not its top. Long input is neither wrapped nor shrunk, so
        // centred text wider than 500 pixels runs past both edges, and empty input draws nothing.
        if (canvas10 != null) {
            String str = this.upperText;
            Paint paint7 = this.paint;
            canvas10.drawText(str, width, 170.0f, paint7);
        }
        // The shadow is cleared so it is not applied to the final overlay, which is drawn at
        // (0,325), five pixels into the bottom strip.
        Paint paint8 = this.paint;
        if (paint8 != null) {
            paint8.clearShadowLayer();
        }
        Canvas canvas11 = this.canvas;
        if (canvas11 == null) {
            return;
        }
        Bitmap bitmap10 = this.textImage;
        canvas11.drawBitmap(bitmap10, 0.0f, 325.0f, this.paint);
    }

    @Override
    public void onClick(View view) {
        // Cases that build an intent and break share the startActivity call after the switch.
        // Cases that return handle everything themselves.
        int id = view.getId();
        Intent intent = null;
        switch (id) {
            case R.id.icEdit:
                intent = new Intent(this, EditImage.class);
                break;
            // These two open other screens at once and return without touching the composition.
            case R.id.load01:
                intent = new Intent(this, ImageFive.class);
                startActivity(intent);
                return;
            case R.id.load02:
                intent = new Intent(this, ImageSeven.class);
                startActivity(intent);
                return;
            case R.id.getCam:
                intent = new Intent(this, CamCapture.class);
                break;
            case R.id.saveImage:
                // Writes canvasBitmap as a JPEG at quality 90 into a new MediaStore Images row.
                // The success toast is built first but shown only after the stream closes; any
                // Exception thrown while inserting, opening, writing or closing ends in the
                // failure toast instead.
                ContentValues contentValues = new ContentValues();
                ContentResolver contentResolver = getContentResolver();
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
                try {
                    // From Android 10 (API 29, Q), RELATIVE_PATH is set so the entry lands in the
                    // Pictures folder. The older branch is identical except that it omits this
                    // column.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The display name is the savedImage string, then _cam_, then fileName.
                        // Since fileName is fixed at construction, repeated saves from one
                        // activity instance ask for the same name.
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + this.fileName);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        Uri insert2 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        OutputStream openOutputStream = contentResolver.openOutputStream(insert2);
                        // canvasBitmap is already set before any click can arrive, because
                        // onFinish assigns it in the same main-thread callback that registers the
                        // listeners.
                        Bitmap bitmap = this.canvasBitmap;
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, openOutputStream);
                        }
                        openOutputStream.close();
                        toast.show();
                        return;
                    }
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + this.fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    Uri insert3 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    OutputStream outputStream = contentResolver.openOutputStream(insert3);
                    Bitmap bitmap2 = this.canvasBitmap;
                    if (bitmap2 != null) {
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    }
                    outputStream.close();
                    toast.show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.sendImage:
                try {
                    // when the folder cannot be created, a previously shared file is still offered
                    writeImage:
                    {
                        // The share copy goes to an images folder under the app's private files
                        // directory, which FileProvider then exposes as a content Uri.
                        this.imagesDir = new File(getFilesDir(), "images");
                        File file = this.imagesDir;
                        if (!file.exists()) {
                            File file2 = this.imagesDir;
                            if (!file2.mkdirs()) {
                                break writeImage;
                            }
                        }
                        // The leading slash lets the name be appended to the folder path, giving
                        // the images folder, then /, the timestamp and .jpg. The timestamp never
                        // changes, so a second share overwrites the same file, since
                        // FileOutputStream truncates it.
                        String str = '/' + this.timestamp + ".jpg";
                        OutputStream fileOutputStream = new FileOutputStream(this.imagesDir + str);
                        Bitmap bitmap3 = this.canvasBitmap;
                        if (bitmap3 != null) {
                            bitmap3.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        }
                        fileOutputStream.close();
                        this.imageFile = new File(this.imagesDir, str);
                        // The authority is the package name plus .fileprovider. It must match a
                        // FileProvider declared for this app whose paths cover the images folder;
                        // otherwise getUriForFile throws IllegalArgumentException.
                        String str2 = getPackageName() + ".fileprovider";
                        File file3 = this.imageFile;
                        this.shareUri = FileProvider.getUriForFile(this, str2, file3);
                    }
                } catch (IOException e2) {
                    // A failed open, write or close lands here: the stack trace is printed, the
                    // Uri is cleared and the failure toast appears.
                    e2.printStackTrace();
                    this.shareUri = null;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }
                // shareUri is set only after a successful write and cleared after an IOException,
                // so a share whose write failed does nothing.
                if (this.shareUri == null) {
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                // The same Uri is put in the data, the EXTRA_STREAM and EXTRA_OUTPUT extras and the
                // ClipData, so receiving apps find it whichever field they read.
                intent2.putExtra(MediaStore.EXTRA_OUTPUT, this.shareUri);
                Uri uri = this.shareUri;
                ContentResolver contentResolver2 = getContentResolver();
                Uri uri2 = this.shareUri;
                // For a FileProvider Uri the resolver derives the MIME type from the file
                // extension, here .jpg.
                intent2.setDataAndType(uri, contentResolver2.getType(uri2));
                intent2.putExtra(Intent.EXTRA_STREAM, this.shareUri);
                intent2.setType("image/*");
                intent2.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                intent2.setClipData(ClipData.newRawUri("", this.shareUri));
                // The ClipData lets these grants reach the app chosen in the chooser.
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The chooser wraps the send intent and is started by the shared startActivity
                // after the switch.
                intent = Intent.createChooser(intent2, getResources().getString(R.string.app_title));
                break;
            case R.id.paint1:
                // Each palette case loads its background, a star and one decoration drawable into
                // both side slots, then redraws and shows the result. Only these four bitmaps
                // differ between the ten cases.
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView = this.previewView;
                imageView.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint2:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView2 = this.previewView;
                imageView2.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint3:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView3 = this.previewView;
                imageView3.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint4:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView4 = this.previewView;
                imageView4.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint5:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView5 = this.previewView;
                imageView5.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint6:
                // This set repeats the splash screen's background and star, so it redraws that
                // first image with the decorations and typed text added.
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView6 = this.previewView;
                imageView6.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint7:
                // Across the ten cases the star drawables repeat every four cases and the
                // decoration drawables every five.
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView7 = this.previewView;
                imageView7.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint8:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView8 = this.previewView;
                imageView8.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint9:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView9 = this.previewView;
                imageView9.setImageBitmap(this.resultBitmap);
                return;
            case R.id.paint10:
                this.backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                this.starImage = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                this.leftDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                this.rightDecor = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposition();
                this.resultBitmap = this.canvasBitmap;
                ImageView imageView10 = this.previewView;
                imageView10.setImageBitmap(this.resultBitmap);
                return;
            // Ids not listed above are ignored.
            default:
                return;
        }
        // Reached only from icEdit, getCam and sendImage. Each of those assigns intent before
        // break, and sendImage returns early when there is nothing to share.
        startActivity(intent);
    }

    /**
     * Maps dayOfWeek to one of seven drawables and decodes it into dayImage. Calendar reports
     * DAY_OF_WEEK only as SUNDAY through SATURDAY, so the default branch, which leaves dayImage as
     * it was, is not reached with the value set at construction. The resource is decoded again on
     * every call even though the day stays the same.
     */
    public final void loadDayImage() {
        Resources resources;
        int i;
        switch (this.dayOfWeek) {
            case Calendar.SUNDAY:
                resources = getResources();
                i = R.drawable.dom;
                break;
            case Calendar.MONDAY:
                resources = getResources();
                i = R.drawable.seg;
                break;
            case Calendar.TUESDAY:
                resources = getResources();
                i = R.drawable.ter;
                break;
            case Calendar.WEDNESDAY:
                resources = getResources();
                i = R.drawable.qua;
                break;
            case Calendar.THURSDAY:
                resources = getResources();
                i = R.drawable.qui;
                break;
            case Calendar.FRIDAY:
                resources = getResources();
                i = R.drawable.sex;
                break;
            case Calendar.SATURDAY:
                resources = getResources();
                i = R.drawable.sab;
                break;
            default:
                return;
        }
        this.dayImage = BitmapFactory.decodeResource(resources, i);
    }

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer splashTimer;

    /**
     * Inflates the layout with the content hidden behind the splash and starts a two-second timer
     * whose onFinish does the rest of the setup. Until it fires, no click listener is registered,
     * so onClick cannot run.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_six);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        this.splashLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.layoutContent);
        this.contentLayout = linearLayout2;
        // INVISIBLE keeps the content's layout space while it is hidden.
        linearLayout2.setVisibility(View.INVISIBLE);
        // splash is shown for two seconds before the editor appears
        splashTimer = new CountDownTimer(2000L, 2000L) {
            // Nothing happens per tick; only the end of the countdown matters.
            @Override
            public final void onTick(long j) {
            }

            @Override
            public final void onFinish() {
                // CountDownTimer callbacks run on the looper of the thread that created the timer,
                // here the main thread, so views can be changed directly.
                ImageSix imageSix = ImageSix.this;
                View view = imageSix.splashLayout;
                // GONE removes the splash from the layout entirely, letting the content, INVISIBLE
                // until now, take its place.
                view.setVisibility(View.GONE);
                View view2 = imageSix.contentLayout;
                view2.setVisibility(View.VISIBLE);
                // The preview and text field are found before the sixteen listeners (six image
                // buttons and ten palette buttons) are attached, so no click can reach
                // drawComposition while textInput is still null.
                imageSix.previewView = (ImageView) imageSix.findViewById(R.id.getDay);
                imageSix.textInput = (EditText) imageSix.findViewById(R.id.buttonWrite);
                ((ImageButton) imageSix.findViewById(R.id.load01)).setOnClickListener(imageSix);
                ((ImageButton) imageSix.findViewById(R.id.load02)).setOnClickListener(imageSix);
                ((ImageButton) imageSix.findViewById(R.id.icEdit)).setOnClickListener(imageSix);
                ((ImageButton) imageSix.findViewById(R.id.getCam)).setOnClickListener(imageSix);
                ((ImageButton) imageSix.findViewById(R.id.saveImage)).setOnClickListener(imageSix);
                ((ImageButton) imageSix.findViewById(R.id.sendImage)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint1)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint2)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint3)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint4)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint5)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint6)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint7)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint8)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint9)).setOnClickListener(imageSix);
                ((Button) imageSix.findViewById(R.id.paint10)).setOnClickListener(imageSix);
                // The first composition loads its own asset set and draws on a local Canvas, so
                // this.canvas stays null. It leaves out the side decorations and the typed text,
                // and places the title at (90,0).
                imageSix.backgroundImage = BitmapFactory.decodeResource(imageSix.getResources(), R.drawable.img_back06);
                imageSix.frameImage = BitmapFactory.decodeResource(imageSix.getResources(), R.drawable.image06);
                imageSix.titleImage = BitmapFactory.decodeResource(imageSix.getResources(), R.drawable.img_title01);
                imageSix.starImage = BitmapFactory.decodeResource(imageSix.getResources(), R.drawable.star_orange);
                imageSix.bottomImage = BitmapFactory.decodeResource(imageSix.getResources(), R.drawable.bottom_yellow);
                imageSix.textImage = BitmapFactory.decodeResource(imageSix.getResources(), R.drawable.imgtext06);
                imageSix.canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                Bitmap bitmap = imageSix.canvasBitmap;
                Canvas canvas = new Canvas(bitmap);
                ImageSix imageSix2 = ImageSix.this;
                // The day picture must be loaded before its layer is drawn below.
                imageSix2.loadDayImage();
                Bitmap bitmap2 = imageSix2.backgroundImage;
                // paint is still null at this point because drawComposition has not run yet, and
                // drawBitmap draws with default settings when given a null Paint.
                canvas.drawBitmap(bitmap2, 0.0f, 0.0f, imageSix2.paint);
                Bitmap bitmap3 = imageSix2.frameImage;
                canvas.drawBitmap(bitmap3, 0.0f, 80.0f, imageSix2.paint);
                Bitmap bitmap4 = imageSix2.titleImage;
                canvas.drawBitmap(bitmap4, 90.0f, 0.0f, imageSix2.paint);
                Bitmap bitmap5 = imageSix2.starImage;
                canvas.drawBitmap(bitmap5, 320.0f, 180.0f, imageSix2.paint);
                Bitmap bitmap6 = imageSix2.dayImage;
                canvas.drawBitmap(bitmap6, 353.0f, 230.0f, imageSix2.paint);
                Bitmap bitmap7 = imageSix2.bottomImage;
                canvas.drawBitmap(bitmap7, 0.0f, 320.0f, imageSix2.paint);
                Bitmap bitmap8 = imageSix2.textImage;
                canvas.drawBitmap(bitmap8, 0.0f, 325.0f, imageSix2.paint);
                ImageView imageView = imageSix2.previewView;
                // If the layout has no getDay ImageView, previewView is null, and the image is
                // then composed but not shown.
                if (imageView == null) {
                    return;
                }
                imageView.setImageBitmap(imageSix2.canvasBitmap);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from touching the views of an activity destroyed
        // during the splash.
        splashTimer.cancel();
    }
}
