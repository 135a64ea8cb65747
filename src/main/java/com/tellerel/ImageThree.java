/*
 * Builds a 500 by 380 picture card from drawable layers and the user's typed text, then saves it
 * to the shared image store or shares it with another app. A two-second timer first shows a splash
 * layout, then reveals the content layout, finds the views, attaches onClick to sixteen buttons
 * and draws a default card. Theme buttons swap the background, star and both side images and call
 * drawComposite, which repaints canvasBitmap. Save and share both encode that same canvasBitmap as
 * JPEG. The weekday and timestamp are fixed when the activity object is built, so every save and
 * share of one instance reuses them.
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

public final class ImageThree extends Activity implements View.OnClickListener {
    /**
     * Shown from onCreate until the timer finishes, then set to GONE; contentLayout stays
     * INVISIBLE until that same moment.
     */
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;

    /**
     * Paint and canvas are set only by drawComposite; before any theme is picked the paint field
     * is null, which drawBitmap accepts.
     */
    public Paint paint;
    public Canvas canvas;
    public Bitmap canvasBitmap;

    /**
     * Background, star and both side images change with the chosen theme; frame, title, bottom and
     * text images are decoded again on every drawComposite call.
     */
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    public Bitmap titleBitmap;
    public Bitmap starBitmap;
    public Bitmap dayBitmap;
    public Bitmap bottomBitmap;
    public Bitmap textBitmap;
    /**
     * Both side images stay null until a theme button loads them, so drawComposite must only run
     * after a theme case has set them, as onClick does.
     */
    public Bitmap leftCamBitmap;
    public Bitmap rightCamBitmap;
    public ImageView imageView;
    public EditText textInput;
    /**
     * After a theme pick this is the same object as canvasBitmap; save and share read canvasBitmap
     * directly.
     */
    public Bitmap currentBitmap;
    /**
     * A Calendar DAY_OF_WEEK value from 1 (Sunday) to 7 (Saturday); loadDayBitmap turns it into
     * dayBitmap.
     */
    public int dayOfWeek;
    /**
     * Fifteen characters: year, month and day digits, an underscore, then hour, minute and second
     * digits. Used for the shared file and, through fileName, for the saved image name.
     */
    public String timestamp;

    /**
     * Set by the share branch of onClick; imageUri outlives a single click because it is a field.
     */
    public File imagesDir;
    public File imageFile;
    public Uri imageUri;
    public String inputText;
    public String fileName;

    /**
     * Runs before onCreate, so weekday and name reflect when this activity object was created, not
     * when the card is saved; fileName is the timestamp followed by ".jpg".
     */
    public ImageThree() {
        Calendar calendar = Calendar.getInstance();
        this.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        this.timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        this.fileName = this.timestamp + ".jpg";
    }

    /** Renders the card for the selected theme, including the upper-cased text from the input field. */
    public final void drawComposite() {
        // Called first so dayBitmap is ready before it is drawn as a layer below.
        loadDayBitmap();
        // A new bitmap per call, so the card shown earlier keeps its pixels until onClick hands
        // this one to imageView.
        this.canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        this.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image03);
        this.titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
        this.bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
        this.textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext03);
        // Locale.ROOT makes the upper-casing independent of the device language, so letters such
        // as a Turkish dotted i map the same way everywhere.
        this.inputText = this.textInput.getText().toString().toUpperCase(Locale.ROOT);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.canvas = new Canvas(this.canvasBitmap);
        // Drawing order is stacking order: background, the two side images, frame at y 80, title,
        // star, day, then the bottom strip at y 320; each later layer covers the earlier ones.
        this.canvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, this.paint);
        // A null source rectangle draws the whole image, scaled into the rectangle fitRect returns
        // for the box from (0,20) to (150,240).
        this.canvas.drawBitmap(this.leftCamBitmap, null,
                BitmapRects.fitRect(this.leftCamBitmap, 0.0F, 20.0F, 150.0F, 240.0F), null);
        // The right image gets the box from (300,0) to (500,220), a 200 by 220 area at the
        // top-right corner.
        this.canvas.drawBitmap(this.rightCamBitmap, null,
                BitmapRects.fitRect(this.rightCamBitmap, 300.0F, 0.0F, 500.0F, 220.0F), null);
        this.canvas.drawBitmap(this.frameBitmap, 0.0F, 80.0F, this.paint);
        this.canvas.drawBitmap(this.titleBitmap, 10.0F, 5.0F, this.paint);
        this.canvas.drawBitmap(this.starBitmap, 320.0F, 180.0F, this.paint);
        this.canvas.drawBitmap(this.dayBitmap, 353.0F, 230.0F, this.paint);
        this.canvas.drawBitmap(this.bottomBitmap, 0.0F, 320.0F, this.paint);

        // Text is 30 pixels, white, filled and stroked 2 pixels wide, with a 1 pixel black shadow
        // shifted up and left.
        this.paint.setTextSize(30.0F);
        this.paint.setColor(Color.WHITE);
        this.paint.setShadowLayer(1.0F, -1.0F, -1.0F, Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(2.0F);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // For the 500-wide canvas this is 500 / 2 - 2 = 248; with CENTER alignment the text's
        // middle lands at x 248 with its baseline at y 170, inside the frame drawn from y 80.
        int centerX = this.canvas.getWidth() / 2 - 2;
        this.canvas.drawText(this.inputText, centerX, 170.0F, this.paint);
        // The shadow is cleared before the last layer so the text image drawn with this paint gets
        // none.
        this.paint.clearShadowLayer();
        // Drawn at y 325, over the bottom strip that starts at y 320.
        this.canvas.drawBitmap(this.textBitmap, 0.0F, 325.0F, this.paint);
    }

    /**
     * Picks one of seven drawables by dayOfWeek. Calendar yields 1 to 7 for DAY_OF_WEEK, so one
     * case always matches; the last case needs no return because it ends the switch.
     */
    public final void loadDayBitmap() {
        switch (this.dayOfWeek) {
            case Calendar.SUNDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dom);
                return;
            case Calendar.MONDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seg);
                return;
            case Calendar.TUESDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ter);
                return;
            case Calendar.WEDNESDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qua);
                return;
            case Calendar.THURSDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qui);
                return;
            case Calendar.FRIDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sex);
                return;
            case Calendar.SATURDAY:
                this.dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sab);
        }
    }

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    public CountDownTimer counter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        this.setContentView(R.layout.image_three);

        LinearLayout mainLayout = this.findViewById(R.id.linearLayout);
        this.splashLayout = this.findViewById(R.id.relativeLayout);
        this.contentLayout = this.findViewById(R.id.layoutContent);
        // Hidden while the splash layout is on screen.
        this.contentLayout.setVisibility(LinearLayout.INVISIBLE);
        // Interval equals the total of 2000 ms, so onTick does nothing useful and onFinish fires
        // once after two seconds.
        counter = new CountDownTimer(2000L, 2000L) {
            @Override
            public final void onFinish() {
                View view = splashLayout;
                view.setVisibility(RelativeLayout.GONE);
                view = contentLayout;
                view.setVisibility(LinearLayout.VISIBLE);
                // imageView and textInput are found only here, and the buttons get their listener
                // in this same callback, so no click reaches onClick before both fields are set.
                imageView = findViewById(R.id.getDay);
                textInput = findViewById(R.id.buttonWrite);

                // The same local variable is reused for each button; all sixteen buttons share
                // this activity as their click listener.
                view = (ImageButton) findViewById(R.id.load01);
                view.setOnClickListener(ImageThree.this);

                view = (ImageButton) findViewById(R.id.load02);
                view.setOnClickListener(ImageThree.this);

                view = (ImageButton) findViewById(R.id.icEdit);
                view.setOnClickListener(ImageThree.this);

                view = (ImageButton) findViewById(R.id.getCam);
                view.setOnClickListener(ImageThree.this);

                view = (ImageButton) findViewById(R.id.saveImage);
                view.setOnClickListener(ImageThree.this);

                view = (ImageButton) findViewById(R.id.sendImage);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint1);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint2);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint3);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint4);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint5);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint6);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint7);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint8);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint9);
                view.setOnClickListener(ImageThree.this);

                view = (Button) findViewById(R.id.paint10);
                view.setOnClickListener(ImageThree.this);

                // The default card uses the same background and star as the third theme but loads
                // no side images and draws no typed text.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image03);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext03);
                // Uses its own local canvas; the paint field is still null here because no theme
                // button could have run drawComposite yet.
                canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(canvasBitmap);
                loadDayBitmap();
                Bitmap bitmap = backgroundBitmap;
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                bitmap = frameBitmap;
                canvas.drawBitmap(bitmap, 0.0F, 80.0F, paint);
                bitmap = titleBitmap;
                // The title sits at (90,0) on the default card but at (10,5) in drawComposite, so
                // picking a theme moves it.
                canvas.drawBitmap(bitmap, 90.0F, 0.0F, paint);
                bitmap = starBitmap;
                canvas.drawBitmap(bitmap, 320.0F, 180.0F, paint);
                bitmap = dayBitmap;
                canvas.drawBitmap(bitmap, 353.0F, 230.0F, paint);
                bitmap = bottomBitmap;
                canvas.drawBitmap(bitmap, 0.0F, 320.0F, paint);
                bitmap = textBitmap;
                canvas.drawBitmap(bitmap, 0.0F, 325.0F, paint);
                if (imageView != null) {
                    imageView.setImageBitmap(canvasBitmap);
                }

            }

            @Override
            public final void onTick(long millisUntilFinished) {
            }
        };
        counter.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching the views of a destroyed activity when it closes
        // within the two seconds.
        counter.cancel();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        ClipData clip;
        // Navigation and share cases fill intent and leave the launch to the end of the method;
        // theme cases leave it null and save returns early.
        switch (v.getId()) {
            case R.id.getCam:
                intent = new Intent(this, CamCapture.class);
                break;
            case R.id.icEdit:
                intent = new Intent(this, EditImage.class);
                break;
            case R.id.load01:
                intent = new Intent(this, ImageTwo.class);
                break;
            case R.id.load02:
                intent = new Intent(this, ImageFour.class);
                break;
            // Each theme sets a numbered background, a star and one drawable for both side images.
            // Stars cycle blue, orange, pink, red and side images cycle cam02 to cam06, so for
            // example the sixth theme pairs orange with cam02.
            case R.id.paint1:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposite();
                // Keeps currentBitmap and the view on the bitmap drawComposite just made.
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint2:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint3:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint4:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint5:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint6:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint7:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint8:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint9:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.paint10:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposite();
                currentBitmap = canvasBitmap;
                imageView.setImageBitmap(currentBitmap);
                break;
            case R.id.saveImage:
                ContentValues values = new ContentValues();
                ContentResolver resolver = this.getContentResolver();
                // Built up front but shown only after the stream closes without an exception.
                Toast info = Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
                int stringId;
                try {
                    OutputStream stream;
                    Uri uri;
                    Bitmap bitmap;
                    // RELATIVE_PATH exists from Android 10 (Q), so only that branch places the
                    // file under Pictures; the older branch lets the store pick the folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        stringId = R.string.savedImage;
                        // The name is the savedImage string, "_cam_" and fileName; since fileName
                        // is fixed per instance, repeated saves ask for the same name.
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, this.getResources().getString(stringId) + "_cam_" + this.fileName);
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        stream = resolver.openOutputStream(uri);
                        bitmap = this.canvasBitmap;
                        if (bitmap != null) {
                            // JPEG at quality 90. If canvasBitmap were null nothing would be
                            // written, yet the stream is still closed and the success toast shown.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        }
                    } else {
                        stringId = R.string.savedImage;
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, this.getResources().getString(stringId) + "_cam_" + this.fileName);
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        stream = resolver.openOutputStream(uri);
                        bitmap = this.canvasBitmap;
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        }
                    }
                    stream.close();
                    info.show();
                } catch (Exception e) {
                    stringId = R.string.nosaveImage;
                    Toast.makeText(this.getApplicationContext(), this.getResources().getString(stringId), Toast.LENGTH_SHORT).show();
                }

                // Returns directly, so the final startActivity check is never reached for a save.
                return;
            case R.id.sendImage:
                try {
                    // The share copy lives in an "images" folder of app-private storage, which
                    // other apps can reach only through the FileProvider uri.
                    imagesDir = new File(this.getFilesDir(), "images");
                    // mkdirs is tried only when the folder is absent.
                    if (imagesDir.exists() || imagesDir.mkdirs()) {
                        // The leading slash makes the string concatenation below produce
                        // imagesDir/<timestamp>.jpg, and File(imagesDir, imageName) resolves to
                        // the same file. The fixed timestamp means each share overwrites that
                        // file.
                        String imageName = "/" + this.timestamp + ".jpg";
                        FileOutputStream fOut = new FileOutputStream(imagesDir + imageName);
                        Bitmap bitmap = this.canvasBitmap;
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                        }
                        fOut.close();

                        imageFile = new File(imagesDir, imageName);
                        // This authority must match the one declared for the FileProvider,
                        // otherwise getUriForFile throws IllegalArgumentException, which the
                        // IOException catch does not handle.
                        String auth = this.getPackageName() + ".fileprovider";
                        this.imageUri = FileProvider.getUriForFile(this, auth, imageFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    this.imageUri = null;
                    Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }

                // imageUri is a field, so it may still hold the uri from an earlier share if the
                // folder could not be made. A failed write clears it.
                if (this.imageUri != null) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The uri is put in several places (EXTRA_OUTPUT, data, EXTRA_STREAM,
                    // ClipData) so receivers that read any one of them find it. setType afterwards
                    // clears the data set by setDataAndType but keeps EXTRA_STREAM.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
                    ContentResolver contentResolver = this.getContentResolver();
                    intent.setDataAndType(this.imageUri, contentResolver.getType(this.imageUri));
                    intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                    intent.setType("image/*");
                    String extraTitle = this.getResources().getString(R.string.app_title);
                    intent.putExtra(Intent.EXTRA_TITLE, extraTitle);
                    clip = ClipData.newRawUri("", this.imageUri);
                    intent.setClipData(clip);
                    // The grants let the chosen app open the FileProvider uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The chooser wraps the send intent so the user picks the receiving app on
                    // every share.
                    intent = Intent.createChooser(intent, this.getResources().getString(R.string.app_title));
                }
        }

        // Single launch point for the navigation targets and the share chooser.
        if (intent != null) {
            this.startActivity(intent);
        }

    }
}
