/*
 * Shows a two-second splash, then builds a 500 by 380 picture from drawable layers plus a weekday
 * image and shows it in an ImageView. onCreate only starts the splash timer; its onFinish finds
 * the views, registers this activity as click listener and draws the first composition, so no
 * button has this listener before then. onClick routes each button: four start other activities,
 * ten paint buttons swap the background, star and panel images and call composeImage, and the save
 * and share buttons export whatever canvasBitmap currently holds. The fields carry state between
 * these steps, with canvasBitmap as the one current result.
 */
package com.tellerel;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import drawing.BitmapRects;

/**
 * Acts as its own click listener, so every button goes through the single onClick switch keyed on
 * the view id.
 */
public final class ImageOne extends Activity implements View.OnClickListener {

    /**
     * Content Uri of the last shared file, set by the share branch and kept between clicks.
     */
    public Uri imageUri;
    public File imageFile;
    /**
     * Folder named images under the app's internal files directory, checked or created again on
     * each share click.
     */
    public File imagesDir;

    public Bitmap displayBitmap;
    /**
     * The current composed picture; each draw replaces it with a new bitmap, and save and share
     * read it, so they export the latest composition.
     */
    public Bitmap canvasBitmap;
    public ImageView dayImage;

    //settimana
    public int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

    public EditText inputText;

    // getNow
    public String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

    //nome file da salvare
    public String fileName = timestamp+".jpg";

    /**
     * composeImage decodes the frame, title, bottom and text layers again on each call, while the
     * back, star and two panel layers come from the paint button that was pressed.
     */
    public Bitmap frameBitmap;
    public Bitmap titleBitmap;
    public Bitmap bottomBitmap;
    public Bitmap starBitmap;
    public Bitmap textBitmap;
    public Bitmap backBitmap;
    public Bitmap leftPanelBitmap;
    public Bitmap rightPanelBitmap;
    public Bitmap dayBitmap;
    /**
     * Kept as fields after composeImage; paint stays null until the first composeImage, so the
     * splash drawing in onFinish passes null and draws the bitmaps without paint settings.
     */
    public Canvas canvas;
    public Paint paint;
    public String titleText;
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;

    /**
     * Kept so onDestroy can cancel it.
     */
    public CountDownTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_one);

        // su Android 6+ abilita permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks on each creation while write access is missing; 1 is the request code returned
            // with the result.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        LinearLayout linearLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);
        // INVISIBLE keeps the content's layout space while the splash is showing.
        contentLayout.setVisibility(View.INVISIBLE);

        // splashScreen per 2 sec
        splashTimer = new CountDownTimer(2000, 2000) {

            // With a 2000 ms total and a 2000 ms interval, the per-tick callback does nothing and
            // only onFinish matters.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // GONE takes the splash out of the layout while the content becomes VISIBLE, so
                // the two swap after two seconds.
                splashLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                // Views are looked up here rather than in onCreate, so dayImage and inputText stay
                // null until the splash ends; composeImage reads inputText and runs only from
                // paint buttons whose listeners are set just below.
                dayImage = findViewById(R.id.getDay);
                inputText = findViewById(R.id.buttonWrite);

                // toolbar buttons listener
                ImageButton btnLoad01 = findViewById(R.id.load01);
                btnLoad01.setOnClickListener(ImageOne.this);
                ImageButton btnLoad02 = findViewById(R.id.load02);
                btnLoad02.setOnClickListener(ImageOne.this);
                ImageButton btnEdit = findViewById(R.id.icEdit);
                btnEdit.setOnClickListener(ImageOne.this);
                ImageButton btnCam = findViewById(R.id.getCam);
                btnCam.setOnClickListener(ImageOne.this);
                ImageButton btnSave = findViewById(R.id.saveImage);
                btnSave.setOnClickListener(ImageOne.this);
                ImageButton btnSend = findViewById(R.id.sendImage);
                btnSend.setOnClickListener(ImageOne.this);

                // paint buttons listener
                Button paint1 = findViewById(R.id.paint1);
                paint1.setOnClickListener(ImageOne.this);
                Button paint2 = findViewById(R.id.paint2);
                paint2.setOnClickListener(ImageOne.this);
                Button paint3 = findViewById(R.id.paint3);
                paint3.setOnClickListener(ImageOne.this);
                Button paint4 = findViewById(R.id.paint4);
                paint4.setOnClickListener(ImageOne.this);
                Button paint5 = findViewById(R.id.paint5);
                paint5.setOnClickListener(ImageOne.this);
                Button paint6 = findViewById(R.id.paint6);
                paint6.setOnClickListener(ImageOne.this);
                Button paint7 = findViewById(R.id.paint7);
                paint7.setOnClickListener(ImageOne.this);
                Button paint8 = findViewById(R.id.paint8);
                paint8.setOnClickListener(ImageOne.this);
                Button paint9 = findViewById(R.id.paint9);
                paint9.setOnClickListener(ImageOne.this);
                Button paint10 = findViewById(R.id.paint10);
                paint10.setOnClickListener(ImageOne.this);

                //inizializza
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image01);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext01);

                // First composition: ARGB_8888 uses 4 bytes per pixel, so 500 × 380 × 4 = 760,000
                // bytes.
                canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                Canvas startCanvas = new Canvas(canvasBitmap);

                // Must run before the draw calls below, because dayBitmap is drawn at (353, 230).
                loadDayBitmap(); //giorno

                // Layers are painted in order, so each later bitmap covers earlier ones where they
                // overlap: background at the origin, frame from y 80, title at x 90, star, the
                // weekday image over the star, then the bottom strip and text from y 320 and 325.
                // No typed title or panels appear in this first version.
                startCanvas.drawBitmap(backBitmap, 0, 0, paint);
                startCanvas.drawBitmap(frameBitmap, 0, 80, paint);
                startCanvas.drawBitmap(titleBitmap, 90, 0, paint);
                startCanvas.drawBitmap(starBitmap, 320, 180, paint);
                startCanvas.drawBitmap(dayBitmap, 353, 230, paint);
                startCanvas.drawBitmap(bottomBitmap, 0, 320, paint);
                startCanvas.drawBitmap(textBitmap, 0, 325, paint);

                // Skips display if the layout has no view with that id; canvasBitmap is still
                // ready for save and share.
                if (dayImage != null)
                    dayImage.setImageBitmap(canvasBitmap);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending countdown so onFinish does not run against a destroyed activity.
        splashTimer.cancel();
    }

    // carica immagine del giorno
    public final void loadDayBitmap() {
        // Maps Calendar's weekday constant to a drawable id; dayOfWeek is read once when the
        // activity object is built, so a session that passes midnight keeps the earlier day.
        int dayResId = 0;
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                dayResId = R.drawable.seg;
                break;
            case Calendar.TUESDAY:
                dayResId = R.drawable.ter;
                break;
            case Calendar.WEDNESDAY:
                dayResId = R.drawable.qua;
                break;
            case Calendar.THURSDAY:
                dayResId = R.drawable.qui;
                break;
            case Calendar.FRIDAY:
                dayResId = R.drawable.sex;
                break;
            case Calendar.SATURDAY:
                dayResId = R.drawable.sab;
                break;
            case Calendar.SUNDAY:
                dayResId = R.drawable.dom;
                break;
            // Any value outside the seven constants returns before decoding and leaves dayBitmap
            // as it was.
            default:
                return;
        }

        dayBitmap = BitmapFactory.decodeResource(getResources(), dayResId);
    }

    // onClick events
    @Override
    public void onClick(View v) {

        Intent i;
        Context context = getApplicationContext();

        // Arrow cases do not fall through, so each id runs only its own block.
        switch (v.getId()) {
            // The first four ids only start another activity; this one stays on the back stack
            // beneath it.
            case R.id.load01 -> {
                i = new Intent(this, MainActivity.class);
                startActivity(i);
            }
            case R.id.load02 -> {
                i = new Intent(this, ImageTwo.class);
                startActivity(i);
            }
            case R.id.icEdit -> {
                i = new Intent(this, EditImage.class);
                startActivity(i);
            }
            case R.id.getCam -> {
                i = new Intent(this, CamCapture.class);
                startActivity(i);
            }
            case R.id.saveImage -> {
                // Saves canvasBitmap as JPEG at quality 90 through MediaStore, named from the
                // savedImage string, "_cam_" and fileName; fileName comes from the timestamp taken
                // at construction, so every save from one instance offers the same name.
                ContentValues values = new ContentValues();
                OutputStream output;

                // Get the contentResolver
                ContentResolver resolver = getContentResolver();
                Toast toast = Toast.makeText(context, getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);

                try {
                    // From Android Q the entry also gets RELATIVE_PATH set to the Pictures
                    // directory; the older branch sets only name and MIME type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage)+"_cam_" + fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        // A null Uri from insert or a null stream makes requireNonNull throw
                        // NullPointerException, which the catch turns into the nosaveImage toast.
                        output = resolver.openOutputStream(Objects.requireNonNull(uri));
                        Objects.requireNonNull(output);

                        if(canvasBitmap != null){
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
                        }
                    } else {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage)+"_cam_" + fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        output = resolver.openOutputStream(Objects.requireNonNull(uri));
                        Objects.requireNonNull(output);

                        if (canvasBitmap != null){
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
                        }
                    }
                    // Closing sits inside the try, so a failure here also shows the failure toast
                    // instead of the success one.
                    output.close();
                    toast.show();
                } catch (Exception e) {
                    Toast.makeText(context, getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }
            }
            case R.id.sendImage -> {
                try {
                    // Writes canvasBitmap as JPEG into the internal images folder and turns the
                    // file into a content Uri with FileProvider, so another app can read it
                    // through the Uri. The authority is the package name plus .fileprovider, which
                    // FileProvider requires to match the provider declared for this app.
                    imagesDir = new File(getFilesDir(), "images");
                    // exists is checked first, so mkdirs runs only when the folder is absent; if
                    // both are false nothing is written and imageUri keeps its earlier value.
                    if (imagesDir.exists() || imagesDir.mkdirs()) {
                        // The leading slash lets the string join below form
                        // imagesDir/timestamp.jpg, and File(parent, child) resolves to the same
                        // path; since timestamp is fixed per instance, each share overwrites the
                        // same file.
                        String imageFileName = "/" + timestamp + ".jpg";
                        FileOutputStream fos = new FileOutputStream(
                                imagesDir + imageFileName);
                        if (canvasBitmap != null)
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                        imageFile = new File(imagesDir, imageFileName);
                        imageUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider", imageFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    imageUri = null;
                    Toast.makeText(context, getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }

                // imageUri is a field and keeps its value across clicks. A failed write clears it,
                // so a Uri set by an earlier share is sent again only when the folder cannot be made.
                if (imageUri != null) {

                    // The Uri is attached several ways: EXTRA_OUTPUT, the data field, EXTRA_STREAM
                    // and ClipData.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    shareIntent.setDataAndType(imageUri,  getContentResolver().getType(imageUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // setType replaces the type from the setDataAndType call and clears its data
                    // Uri, so the receiver gets the image through EXTRA_STREAM and the ClipData.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    shareIntent.setClipData(ClipData.newRawUri("", imageUri));
                    // These grant flags cover the Uri in the ClipData, which lets the chosen app
                    // open the FileProvider file.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(shareIntent,
                            getResources().getString(R.string.app_title));
                    startActivity(chooser);
                }
            }
            // Each paint case loads a background and a star and decodes one image twice, for the
            // left and right panels, before composeImage. For example paint1 uses img_back01,
            // star_blue and cam02 on both sides.
            case R.id.paint1 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                composeImage();
                // displayBitmap refers to the same object as canvasBitmap; dayImage was set in
                // onFinish, which runs before these listeners exist.
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint2 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint3 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint4 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            // paint5 to paint10 reuse star and panel sets from earlier cases with their own
            // backgrounds; paint6, for instance, has paint1's cam02 panels but star_orange.
            case R.id.paint5 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint6 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint7 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint8 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint9 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
            case R.id.paint10 -> {
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightPanelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                composeImage();
                displayBitmap = canvasBitmap;
                dayImage.setImageBitmap(displayBitmap);
            }
        }
    }

    // put all together
    public final void composeImage(){

        // Reloads the weekday image so dayBitmap is set before it is drawn near the end.
        loadDayBitmap();

        // Each call allocates a fresh 760,000-byte bitmap and the field then points to it, so save
        // and share read this new picture.
        canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image01);
        titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
        textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext01);

        // titolo dell'immagine
        titleText = Objects.requireNonNull(inputText.getText().toString().toUpperCase(Locale.ROOT));

        // disegna l'immagine
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The anti-aliased paint made just above is reused for the layers and the title, and the
        // canvas draws straight into canvasBitmap.
        canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(backBitmap, 0, 0, paint);

        // posiziona 2 panorami
        if (canvas != null){
            // This drawBitmap overload scales the whole panel into the Rect that
            // BitmapRects.fitRect returns for the left box (0, 20) to (150, 240); the right panel
            // uses (300, 0) to (500, 220). Both come right after the background, so the frame and
            // later layers cover them where they overlap.
            canvas.drawBitmap(leftPanelBitmap, null, BitmapRects.fitRect(leftPanelBitmap, 0, 20, 150, 240), null);
        }
        if (canvas != null){
            canvas.drawBitmap(rightPanelBitmap, null, BitmapRects.fitRect(rightPanelBitmap, 300, 0, 500, 220), null);
        }

        if (canvas != null){
            // Frame from y 80, then the title at (10, 5) instead of the splash version's (90, 0),
            // then star, weekday image and bottom strip.
            canvas.drawBitmap(frameBitmap, 0, 80, paint);
        }
        if (canvas != null){
            canvas.drawBitmap(titleBitmap, 10, 5, paint);
        }
        if (canvas != null){
            canvas.drawBitmap(starBitmap, 320, 180, paint);
        }
        if (canvas != null){
            canvas.drawBitmap(dayBitmap, 353, 230, paint);
        }
        if (canvas != null){
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);
        }

        // writes the title
        if (paint != null){
            // Text settings: 30 px white, filled and stroked at 2 px, with a 1 px black shadow
            // offset one pixel up and left.
            paint.setTextSize (30f);
        }
        if (paint != null){
            paint.setColor(Color.WHITE);
        }
        if (paint != null){
            paint.setShadowLayer (1f, -1f, -1f, Color.BLACK);
        }
        // fill and stroke the text
        if (paint != null){
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        if (paint != null){
            paint.setStrokeWidth(2);
        }
        // center the text on the origin
        if (paint != null){
            // CENTER alignment makes x the middle of the text rather than its left edge.
            paint.setTextAlign(Paint.Align.CENTER);
        }
        // x = 500 / 2 − 2 = 248 and y = 170 is the baseline, so the title is centered two pixels
        // left of the canvas middle.
        int x = (Objects.requireNonNull(canvas).getWidth() / 2)-2;
        int y = 170;

        // write text with shadow
        if (canvas != null){
            // titleText is the typed text upper-cased with Locale.ROOT, so casing does not depend
            // on the device language; an empty field draws nothing visible.
            canvas.drawText(Objects.requireNonNull(titleText), x, y, Objects.requireNonNull(paint));
        }

        // remove the shadow
        if (paint != null){
            // The shadow is cleared before the last layer so the paint's shadow setting is not
            // carried into the text bitmap drawn at (0, 325).
            paint.clearShadowLayer();
        }
        if (canvas != null){
            canvas.drawBitmap(textBitmap, 0, 325, paint);
        }
    }
}
