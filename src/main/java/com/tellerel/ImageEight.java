/*
 * Shows a splash layout for two seconds, then reveals an editor that builds a 500 by 380 greeting
 * picture from stacked bitmaps and lets the user restyle, save or share it, or open other screens.
 * onCreate starts a timer whose onFinish wires the buttons to onClick and draws a default picture.
 * The paint buttons swap the background, star and side decoration bitmaps held in shared fields,
 * then call drawComposite, which rebuilds canvasBitmap with the typed text and the weekday badge
 * chosen by loadDayBitmap. Save writes canvasBitmap through MediaStore. Send writes it to app
 * storage and shares it through a FileProvider URI. The day and timestamp fields are fixed when
 * the activity object is created.
 */
package com.tellerel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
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

public final class ImageEight extends Activity implements View.OnClickListener {
    /**
     * Found only in the timer's onFinish, so it stays null during the two-second splash.
     */
    public ImageView imageView;
    /**
     * After each paint button this holds the same object as canvasBitmap, the one shown in
     * imageView.
     */
    public Bitmap bitmap;
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    public Bitmap titleBitmap;
    public Bitmap starBitmap;
    public Bitmap dayBitmap;
    public Bitmap bottomBitmap;
    public Bitmap textOverlayBitmap;
    /**
     * The composed 500 by 380 ARGB_8888 picture. It is replaced by a new bitmap on each draw and
     * read by both the save and send cases.
     */
    public Bitmap canvasBitmap;
    public Bitmap leftDecorBitmap;
    public Bitmap rightDecorBitmap;
    /**
     * Read once at construction and never re-read in this class, so the badge keeps that day even
     * if the activity stays open past midnight.
     */
    public int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    /**
     * Fixed at construction, so every save from one activity instance uses the same display name
     * and every send overwrites the same file.
     */
    public String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    public String nameImage = timeStamp + ".jpg";
    /**
     * Share URI kept between send clicks. The save case declares its own local uri and never
     * touches this field.
     */
    public Uri uri;
    public Paint paint;
    public Canvas canvas;
    public LinearLayout linearLayout;
    public RelativeLayout relativeLayout;
    public EditText editText;
    public String text;
    public File imageFile;
    public File imagespath;

    /**
     * Routes each button. Navigation cases start another activity, save and send export
     * canvasBitmap, and paint cases redraw the picture. Every case that reaches the end of the
     * switch has set a non-null intent for the final startActivity; all other paths return first.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // getCam and icEdit only set the intent, which is started after the switch.
            case R.id.getCam -> intent = new Intent(this, CamCapture.class);
            case R.id.icEdit -> intent = new Intent(this, EditImage.class);
            case R.id.load01 -> {
                intent = new Intent(this, ImageSeven.class);
                startActivity(intent);
                return;
            }
            case R.id.load02 -> {
                intent = new Intent(this, ImageNine.class);
                startActivity(intent);
                return;
            }
            case R.id.saveImage -> {
                // Both branches insert a new MediaStore image row named from the savedImage
                // string, "_cam_" and nameImage, open a stream to it and write canvasBitmap as
                // JPEG at quality 90.
                ContentValues values = new ContentValues();
                ContentResolver contentResolver = getContentResolver();
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
                // Any exception thrown while inserting, opening, compressing or closing skips the
                // success toast and shows the nosaveImage message instead.
                try {
                    OutputStream outputStream;
                    Uri uri;
                    // On Android 10 (Q) and later, RELATIVE_PATH places the file under Pictures.
                    // Older releases get no RELATIVE_PATH, so MediaStore picks the location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + nameImage);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        outputStream = contentResolver.openOutputStream(uri);
                        if (canvasBitmap != null) {
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                    } else {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + nameImage);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        outputStream = contentResolver.openOutputStream(uri);
                        if (canvasBitmap != null) {
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                    }
                    outputStream.close();
                    toast.show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case R.id.sendImage -> {
                try {
                    // Files go to an images folder inside getFilesDir. FileProvider's path
                    // configuration must cover this folder, or getUriForFile rejects the file.
                    imagespath = new File(getFilesDir(), "images");
                    // The image is only written when the folder exists or could be created
                    if (imagespath.exists() || imagespath.mkdirs()) {
                        // The leading slash makes imagespath + filename a full path ending in
                        // images/<timeStamp>.jpg. new File(imagespath, filename) below resolves to
                        // the same file.
                        String filename = "/" + timeStamp + ".jpg";
                        FileOutputStream stream = new FileOutputStream(imagespath + filename);
                        if (canvasBitmap != null) {
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        }
                        stream.close();
                        imageFile = new File(imagespath, filename);
                        // The authority is the package name plus ".fileprovider", which must match
                        // the provider the app declares.
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
                    }
                } catch (IOException e) {
                    // Only IOException is caught here, and it clears the shared uri so no share
                    // starts.
                    e.printStackTrace();
                    uri = null;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }

                // uri is a field, so a value set by an earlier share is still present here when
                // the folder could not be made. A failed write clears it.
                if (uri != null) {
                    // The URI goes into EXTRA_OUTPUT, the data, EXTRA_STREAM and the ClipData.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // setType clears the data URI set by setDataAndType, a documented Intent rule.
                    // The receiver therefore finds the image through EXTRA_STREAM and the
                    // ClipData.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    shareIntent.setClipData(ClipData.newRawUri("", uri));
                    // The ClipData lets these grant flags reach the app picked in the chooser,
                    // which needs read access to the FileProvider URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The chooser is left in intent, so the switch ends and the startActivity at
                    // the bottom opens it.
                    intent = Intent.createChooser(shareIntent, getResources().getString(R.string.app_title));
                } else {
                    return;
                }
            }
            // Each paint button loads a background, a star colour and one decoration image used
            // for both sides, then redraws. For example, paint8 gives img_back08 with star_red,
            // the same pair onCreate draws by default.
            case R.id.paint1 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposite();
                // The new canvasBitmap is what save and send will export next.
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint2 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint3 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint4 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint5 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint6 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint7 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint8 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint9 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            case R.id.paint10 -> {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightDecorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposite();
                bitmap = canvasBitmap;
                imageView.setImageBitmap(bitmap);
                return;
            }
            default -> {
                return;
            }
        }
        // Reached only from getCam, icEdit and a successful send, each of which has set intent.
        startActivity(intent);
    }

    /**
     * Rebuilds canvasBitmap from scratch. Before calling, backgroundBitmap, starBitmap,
     * leftDecorBitmap and rightDecorBitmap must be set and editText found. Layers are drawn in a
     * fixed order, each covering the ones before it: background, both decorations, frame, title,
     * star, weekday badge, bottom strip, the text, then the text overlay.
     */
    public final void drawComposite() {
        // Runs first so dayBitmap is ready before it is drawn below.
        loadDayBitmap();
        // A new bitmap on every call, so no layer from an earlier preset carries over.
        canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image08);
        titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
        textOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext08);
        // Locale.ROOT keeps the uppercasing the same on every device locale, for example for the
        // Turkish dotted i.
        text = editText.getText().toString().toUpperCase(Locale.ROOT);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas = new Canvas(canvasBitmap);
        // The background is drawn unscaled at the origin, so any part beyond 500 by 380 is cut
        // off.
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        if (canvas != null) {
            // The rectangle returned by BitmapRects.fitRect for the box numbers 0, 20, 150, 240 is
            // the destination, so the bitmap is scaled into it. The null source rectangle means
            // the whole bitmap is used.
            canvas.drawBitmap(leftDecorBitmap, null, BitmapRects.fitRect(leftDecorBitmap, 0, 20, 150, 240), null);
        }
        if (canvas != null) {
            // Same decoration on the right, fitted with the numbers 300, 0, 500, 220.
            canvas.drawBitmap(rightDecorBitmap, null, BitmapRects.fitRect(rightDecorBitmap, 300, 0, 500, 220), null);
        }
        if (canvas != null) {
            canvas.drawBitmap(frameBitmap, 0, 80, paint);
        }
        if (canvas != null) {
            // -90 + 100 puts the title at x = 10, y = 5, while the default drawing in onCreate
            // puts it at x = 90, y = 0.
            canvas.drawBitmap(titleBitmap, -90 + 100, 5, paint);
        }
        if (canvas != null) {
            canvas.drawBitmap(starBitmap, 320, 180, paint);
        }
        if (canvas != null) {
            // The badge sits 33 px right of and 50 px below the star's corner, at (353, 230).
            canvas.drawBitmap(dayBitmap, 320 + 33, 50 + 180, paint);
        }
        if (canvas != null) {
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);
        }
        // Text styling: size 30, white fill with a 2 px stroke that thickens the glyphs, and a
        // one-pixel black shadow offset up and left.
        paint.setTextSize(30);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(1, -1, -1, Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        // On the 500 px canvas, centerX is 500 / 2 - 2 = 248. With CENTER alignment the text is
        // centred on that x, with its baseline at y = 170.
        int centerX = canvas.getWidth() / 2 - 2;
        if (canvas != null) canvas.drawText(text, centerX, 170, paint);
        // The shadow is cleared before the same paint draws the text overlay.
        paint.clearShadowLayer();
        if (canvas != null) {
            canvas.drawBitmap(textOverlayBitmap, 0, 325, paint);
        }
    }

    // Picks the weekday badge
    public final void loadDayBitmap() {
        // As set at construction, day is one of the seven Calendar weekday constants, so one case
        // matches and dayBitmap is set before drawComposite uses it.
        switch (day) {
            case Calendar.SUNDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dom);
                break;
            case Calendar.MONDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seg);
                break;
            case Calendar.TUESDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ter);
                break;
            case Calendar.WEDNESDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qua);
                break;
            case Calendar.THURSDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qui);
                break;
            case Calendar.FRIDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sex);
                break;
            case Calendar.SATURDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sab);
                break;
        }
    }

    public CountDownTimer countTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_eight);
        relativeLayout = findViewById(R.id.relativeLayout);
        linearLayout = findViewById(R.id.layoutContent);
        // The editor stays hidden but keeps its space while the splash layout shows.
        linearLayout.setVisibility(View.INVISIBLE);
        // One 2000 ms interval with an empty onTick, used only as a two-second delay before
        // onFinish.
        countTimer = new CountDownTimer(2000, 2000) {
            public final void onTick(long millisUnFinished) {
            }

            public final void onFinish() {
                // GONE removes the splash from layout, and the editor becomes visible in its
                // place.
                relativeLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                imageView = findViewById(R.id.getDay);
                editText = findViewById(R.id.buttonWrite);
                ImageButton load01 = findViewById(R.id.load01);
                load01.setOnClickListener(ImageEight.this);
                ImageButton load02 = findViewById(R.id.load02);
                load02.setOnClickListener(ImageEight.this);
                ImageButton icEdit = findViewById(R.id.icEdit);
                icEdit.setOnClickListener(ImageEight.this);
                ImageButton getCam = findViewById(R.id.getCam);
                getCam.setOnClickListener(ImageEight.this);
                ImageButton saveImage = findViewById(R.id.saveImage);
                saveImage.setOnClickListener(ImageEight.this);
                ImageButton sendImage = findViewById(R.id.sendImage);
                sendImage.setOnClickListener(ImageEight.this);
                Button paint01 = findViewById(R.id.paint1);
                paint01.setOnClickListener(ImageEight.this);
                Button paint02 = findViewById(R.id.paint2);
                paint02.setOnClickListener(ImageEight.this);
                Button paint03 = findViewById(R.id.paint3);
                paint03.setOnClickListener(ImageEight.this);
                Button paint04 = findViewById(R.id.paint4);
                paint04.setOnClickListener(ImageEight.this);
                Button paint05 = findViewById(R.id.paint5);
                paint05.setOnClickListener(ImageEight.this);
                Button paint06 = findViewById(R.id.paint6);
                paint06.setOnClickListener(ImageEight.this);
                Button paint07 = findViewById(R.id.paint7);
                paint07.setOnClickListener(ImageEight.this);
                Button paint08 = findViewById(R.id.paint8);
                paint08.setOnClickListener(ImageEight.this);
                Button paint09 = findViewById(R.id.paint9);
                paint09.setOnClickListener(ImageEight.this);
                Button paint10 = findViewById(R.id.paint10);
                paint10.setOnClickListener(ImageEight.this);
                // Default preset: background img_back08 with the red star, and no side
                // decorations.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image08);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
                textOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext08);
                canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                // A local canvas, separate from the canvas field that drawComposite uses.
                Canvas canvas = new Canvas(canvasBitmap);
                loadDayBitmap();
                // The paint field is still null here, since drawComposite cannot have run yet.
                // drawBitmap accepts a null paint.
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                canvas.drawBitmap(frameBitmap, 0, 80, paint);
                // Unlike drawComposite, this default picture has no typed text, and the title is
                // at (90, 0).
                canvas.drawBitmap(titleBitmap, 90, 0, paint);
                canvas.drawBitmap(starBitmap, 320, 180, paint);
                canvas.drawBitmap(dayBitmap, 320 + 33, 50 + 180, paint);
                canvas.drawBitmap(bottomBitmap, 0, 320, paint);
                canvas.drawBitmap(textOverlayBitmap, 0, 325, paint);
                // The picture is shown only if the layout provides the getDay view.
                if (imageView != null) {
                    imageView.setImageBitmap(canvasBitmap);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching views after the activity is destroyed during the
        // splash.
        countTimer.cancel();
    }
}
