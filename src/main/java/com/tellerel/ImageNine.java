/*
 * Builds a 500 by 380 greeting card bitmap from drawable layers, the current weekday and text the
 * user types, then saves it to the shared picture collection or shares it through a chooser.
 * onCreate shows a splash for two seconds, and the timer's onFinish reveals the editor, wires
 * every control to onClick and draws a default card without side decorations or text. Each of the
 * ten style buttons stores background, star and decoration bitmaps in fields and calls drawCard,
 * which rebuilds canvasBitmap from those fields plus the day image from loadDayBitmap. Save and
 * share both compress whatever canvasBitmap last holds, so they reflect the most recently drawn
 * card.
 */
package com.tellerel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import drawing.BitmapRects;

/**
 * Acts as its own click listener: every control registered in the splash timer's onFinish routes
 * to onClick, which branches on the view id.
 */
public final class ImageNine extends Activity implements View.OnClickListener {

    /**
     * Uppercased copy of the input text, set by drawCard just before it is drawn.
     */
    public String upperText;
    /**
     * Formatted once at construction with the pattern yyyyMMdd_HHmmss in the default locale; both
     * the saved display name and the shared file name come from it, so repeated saves or shares
     * from one activity instance reuse the same name.
     */
    public String timestamp;
    public String fileName;
    /**
     * Calendar day constant captured at construction; loadDayBitmap picks the day image from it,
     * so a card drawn after midnight still shows the day the activity was created.
     */
    public int dayOfWeek;

    /**
     * contentLayout holds the editor and starts invisible; splashLayout is removed when the timer
     * finishes.
     */
    public LinearLayout contentLayout;
    public RelativeLayout splashLayout;

    /**
     * Layer bitmaps shared by onFinish, the style buttons and drawCard. drawCard decodes frame,
     * title, bottom and text images itself but only reads background, star and both decorations,
     * so a style button must assign those first.
     */
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    public Bitmap starBitmap;
    public Bitmap bottomBitmap;
    public Bitmap textBitmap;
    public Bitmap titleBitmap;
    public Bitmap leftDecoration;
    public Bitmap rightDecoration;
    /**
     * Output of every composition: replaced by a new 500 by 380 ARGB_8888 bitmap on each draw, and
     * the bitmap that save and share compress.
     */
    public Bitmap canvasBitmap;
    public Bitmap dayBitmap;
    /**
     * After a style button this refers to the same bitmap as canvasBitmap; it is used only to hand
     * that bitmap to the ImageView.
     */
    public Bitmap selectedBitmap;

    /**
     * Created fresh in each drawCard call; still null when onFinish draws the default card, and
     * Canvas.drawBitmap accepts a null paint.
     */
    public Paint paint;
    public Canvas canvas;

    public EditText inputText;


    /**
     * Target folder and file for sharing, under the app's private files directory, and the content
     * URI FileProvider gives for that file; shareUri keeps its value between clicks.
     */
    public File imagesDir, imageFile;
    public Uri shareUri;


    public ImageView imageView;

    /**
     * Runs before onCreate, so day, timestamp and file name stay fixed for this activity's
     * lifetime; for a timestamp T the file name is T.jpg.
     */
    public ImageNine() {
        this.dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        this.timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        this.fileName = this.timestamp + ".jpg";
    }

    /**
     * Recomposes the card from scratch. Preconditions: backgroundBitmap, starBitmap,
     * leftDecoration and rightDecoration are set, and inputText was found in onFinish. Layers are
     * painted in call order, so later ones cover earlier ones: background, both side decorations,
     * frame, title, star, day image, bottom strip, the typed text, and last the text image over
     * the bottom strip.
     */
    public final void drawCard() {
        // Loaded first so dayBitmap is ready before the day layer is drawn further down.
        this.loadDayBitmap();

        // A new bitmap on each call, so the previous card is not drawn over; the size matches the
        // one used in onFinish.
        this.canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        this.frameBitmap    = BitmapFactory.decodeResource(this.getResources(), R.drawable.image09);
        this.titleBitmap    = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_title00);
        this.bottomBitmap   = BitmapFactory.decodeResource(this.getResources(), R.drawable.bottom_white);
        this.textBitmap     = BitmapFactory.decodeResource(this.getResources(), R.drawable.imgtext09);

        // The field is read only here, so edits to the text appear on the card only after the next
        // style button press. Locale.ROOT keeps the uppercasing the same whatever the device
        // language.
        var text = inputText.getText().toString().toUpperCase(Locale.ROOT);
        this.upperText = text;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // This canvas draws straight into canvasBitmap, which is what ends up displayed, saved and
        // shared.
        this.canvas = new Canvas(canvasBitmap);
        this.canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

        // side decorations are drawn into their target rectangles
        if (canvas != null)
            canvas.drawBitmap(leftDecoration, null, BitmapRects.fitRect(leftDecoration, 0, 20, 150, 240), null);
        // As with the left one, a null source rectangle scales the whole decoration bitmap into
        // the rectangle fitRect returns, and the null paint draws it without the anti-alias paint;
        // both sides use the same drawable.
        if (canvas != null)
            canvas.drawBitmap(rightDecoration, null, BitmapRects.fitRect(rightDecoration, 300, 0,500, 220), null);

        // The frame starts 80 pixels down and is drawn after the decorations, so it covers any
        // overlap with them.
        if (canvas != null)
            canvas.drawBitmap(frameBitmap, 0, 80, paint);
        // Title at (10, 5) here but at (90, 0) in the default card from onFinish, so the title
        // shifts once a style is picked.
        if (canvas != null)
            canvas.drawBitmap(titleBitmap, 10, 5, paint);
        // Star at (320, 180), then the day image at (353, 230), drawn after it so the day image
        // sits on top of the star.
        if (canvas != null)
            canvas.drawBitmap(starBitmap, 320, 180, paint);
        if (canvas != null)
            canvas.drawBitmap(dayBitmap, 353, 230, paint);
        // The bottom strip starts at y = 320, covering the last 60 of the 380 pixels.
        if (canvas != null)
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);

        // Text styling: 30-pixel white glyphs, filled and stroked 2 pixels wide so they look
        // heavier, with a 1-pixel black shadow offset up and to the left.
        if (paint != null)
            paint.setTextSize(30);
        if (paint != null)
            paint.setColor(Color.WHITE);
        if (paint != null)
            paint.setShadowLayer(1, -1, -1, Color.BLACK);
        if (paint != null)
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (paint != null)
            paint.setStrokeWidth(2);
        // CENTER alignment makes the x passed to drawText the middle of the string rather than its
        // left edge.
        if (paint != null)
            paint.setTextAlign(Paint.Align.CENTER);

        // With the 500-pixel-wide canvas this is 500 / 2 - 2 = 248, so the text is centred two
        // pixels left of the middle.
        int centerX = canvas.getWidth() / 2 - 2;

        // 170 is the text baseline, inside the frame area that starts at y = 80; an empty field
        // draws nothing visible.
        if (canvas != null)
            canvas.drawText(this.upperText, centerX, 170, paint);

        // Cleared so the shadow meant for the typed text is not applied to the last bitmap draw,
        // which uses the same paint.
        if (paint != null)
            paint.clearShadowLayer();

        // Drawn last at y = 325, on top of the bottom strip laid at 320.
        if (canvas != null)
            canvas.drawBitmap(textBitmap, 0, 325, paint);


    }

    /**
     * Maps the stored Calendar constant, SUNDAY through SATURDAY, to one drawable per day,
     * decoding it again on every call. DAY_OF_WEEK yields only these seven values, so the empty
     * default would leave dayBitmap unchanged.
     */
    public final void loadDayBitmap() {
        switch (this.dayOfWeek) {
            case Calendar.SUNDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.dom);
            case Calendar.MONDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.seg);
            case Calendar.TUESDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ter);
            case Calendar.WEDNESDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.qua);
            case Calendar.THURSDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.qui);
            case Calendar.FRIDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sex);
            case Calendar.SATURDAY -> this.dayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sab);
            default -> {
            }
        }
    }

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer splashTimer;

    /**
     * Shows the splash and defers all view lookups, listener wiring and the first draw to the
     * timer's onFinish, so the controls do nothing until two seconds have passed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.image_nine);

        var linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        this.splashLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        this.contentLayout = (LinearLayout) findViewById(R.id.layoutContent);

        // INVISIBLE keeps the editor laid out but hidden until the timer ends.
        contentLayout.setVisibility(View.INVISIBLE);

        // splash is shown for two seconds, then the editor is set up
        splashTimer = new CountDownTimer(2000, 2000) {
            // The tick interval equals the full duration, so there is no intermediate work and
            // onTick is left empty.
            @Override
            public void onTick(long l) {}
            @Override
            public void onFinish() {
                // GONE rather than INVISIBLE, so the splash stops taking space in the layout.
                splashLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                // drawCard and the style buttons read these two fields, which is why listeners are
                // registered only after these lookups.
                imageView = (ImageView) ImageNine.this.findViewById(R.id.getDay);
                inputText = (EditText) ImageNine.this.findViewById(R.id.buttonWrite);

                // Six image buttons for navigation, editing, camera, save and share, then ten
                // style buttons, all routed to this activity's onClick.
                var img01 = (ImageButton) ImageNine.this.findViewById(R.id.load01);
                img01.setOnClickListener(ImageNine.this);

                var img02 = (ImageButton) ImageNine.this.findViewById(R.id.load02);
                img02.setOnClickListener(ImageNine.this);

                var imgEdit = (ImageButton) ImageNine.this.findViewById(R.id.icEdit);
                imgEdit.setOnClickListener(ImageNine.this);

                var imgCam = (ImageButton) ImageNine.this.findViewById(R.id.getCam);
                imgCam.setOnClickListener(ImageNine.this);

                var imgSave = (ImageButton) ImageNine.this.findViewById(R.id.saveImage);
                imgSave.setOnClickListener(ImageNine.this);

                var imgSend = (ImageButton) ImageNine.this.findViewById(R.id.sendImage);
                imgSend.setOnClickListener(ImageNine.this);

                var paint1 = (Button) ImageNine.this.findViewById(R.id.paint1);
                paint1.setOnClickListener(ImageNine.this);

                var paint2 = (Button) ImageNine.this.findViewById(R.id.paint2);
                paint2.setOnClickListener(ImageNine.this);

                var paint3 = (Button) ImageNine.this.findViewById(R.id.paint3);
                paint3.setOnClickListener(ImageNine.this);

                var paint4 = (Button) ImageNine.this.findViewById(R.id.paint4);
                paint4.setOnClickListener(ImageNine.this);

                var paint5 = (Button) ImageNine.this.findViewById(R.id.paint5);
                paint5.setOnClickListener(ImageNine.this);

                var paint6 = (Button) ImageNine.this.findViewById(R.id.paint6);
                paint6.setOnClickListener(ImageNine.this);

                var paint7 = (Button) ImageNine.this.findViewById(R.id.paint7);
                paint7.setOnClickListener(ImageNine.this);

                var paint8 = (Button) ImageNine.this.findViewById(R.id.paint8);
                paint8.setOnClickListener(ImageNine.this);

                var paint9 = (Button) ImageNine.this.findViewById(R.id.paint9);
                paint9.setOnClickListener(ImageNine.this);

                var paint10 = (Button) ImageNine.this.findViewById(R.id.paint10);
                paint10.setOnClickListener(ImageNine.this);

                // The default card uses img_back09 and star_blue, the same pair the paint9 button
                // sets, but without side decorations or typed text.
                backgroundBitmap = BitmapFactory.decodeResource(ImageNine.this.getResources(), R.drawable.img_back09);
                frameBitmap      = BitmapFactory.decodeResource(ImageNine.this.getResources(), R.drawable.image09);
                titleBitmap      = BitmapFactory.decodeResource(ImageNine.this.getResources(), R.drawable.img_title00);
                starBitmap       = BitmapFactory.decodeResource(ImageNine.this.getResources(), R.drawable.star_blue);
                bottomBitmap     = BitmapFactory.decodeResource(ImageNine.this.getResources(), R.drawable.bottom_white);
                textBitmap       = BitmapFactory.decodeResource(ImageNine.this.getResources(), R.drawable.imgtext09);

                // Drawn through a local canvas, not the canvas field; this canvasBitmap is what
                // save and share use until a style button is pressed.
                canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                var canvas = new Canvas(canvasBitmap);

                ImageNine.this.loadDayBitmap();
                // paint is still null here because only drawCard creates it, so these draws use
                // default settings.
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                canvas.drawBitmap(frameBitmap, 0, 80, paint);
                canvas.drawBitmap(titleBitmap, 90, 0, paint);
                canvas.drawBitmap(starBitmap, 320, 180, paint);
                canvas.drawBitmap(dayBitmap, 353, 230, paint);
                canvas.drawBitmap(bottomBitmap, 0, 320, paint);
                // Same layer order as drawCard, minus the decorations and the typed text.
                canvas.drawBitmap(textBitmap, 0, 325, paint);

                // findViewById returns null when the layout has no view with that id, hence the
                // check.
                if (imageView != null) imageView.setImageBitmap(canvasBitmap);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish, which looks up views and decodes bitmaps, from running after
        // the activity is destroyed, for example when it is closed during the splash.
        splashTimer.cancel();
    }

    /**
     * The first four ids only start other activities; save and share write canvasBitmap; the ten
     * paint ids restyle and redraw the card.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.load01:
                intent = new Intent(ImageNine.this, ImageEight.class);
                ImageNine.this.startActivity(intent);
                break;
            case R.id.load02:
                intent = new Intent(ImageNine.this, ImageTen.class);
                ImageNine.this.startActivity(intent);
                break;
            case R.id.icEdit:
                intent = new Intent(ImageNine.this, EditImage.class);
                ImageNine.this.startActivity(intent);
                break;
            case R.id.getCam:
                intent = new Intent(ImageNine.this, CamCapture.class);
                ImageNine.this.startActivity(intent);
                break;
            // Writes canvasBitmap as JPEG at quality 90 into the shared image collection. The
            // display name is the savedImage string, then _cam_, then the timestamp file name, so
            // two saves from one activity instance request the same name.
            case R.id.saveImage:
                var content = new ContentValues();
                var resolver = this.getContentResolver();
                var uri = (Uri) null;

                var toastSaveImg = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);

                try {
                    // RELATIVE_PATH exists from API 29 (VERSION_CODES.Q) and places the file under
                    // Pictures; the older branch leaves that column out.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        content.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage)+"_cam_"+fileName);
                        content.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        content.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
                        // The stream writes into the entry that insert has just created.
                        var fos = resolver.openOutputStream(uri);
                        if (canvasBitmap != null) canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                    } else {
                        content.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage)+"_cam_"+fileName);
                        content.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
                        var fos = resolver.openOutputStream(uri);
                        if (canvasBitmap != null) canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                    }
                    // The success toast is shown once insert, compress and close return without
                    // throwing, whatever compress returned.
                    toastSaveImg.show();
                } catch (Exception e) {
                    // Any exception in the try block lands here, and only the failure message is
                    // shown.
                    var toastFail = Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT);
                    toastFail.show();
                }
                break;
            // Writes canvasBitmap to images/<timestamp>.jpg under the app's private files
            // directory, then exposes it through FileProvider so another app can read it.
            case R.id.sendImage:
                try {
                    this.imagesDir = new File(getFilesDir(), "images");
                    // An existing folder is reused; otherwise mkdirs creates it along with any
                    // missing parents.
                    if (imagesDir.exists() || imagesDir.mkdirs()) {
                        // This local fileName shadows the field and starts with a slash; both
                        // imagesDir + fileName and new File(imagesDir, fileName) resolve to the
                        // same file.
                        var fileName = "/"+timestamp+".jpg";
                        // FileOutputStream truncates an existing file, so repeated shares from one
                        // activity instance overwrite the same file.
                        var out = new FileOutputStream(imagesDir + fileName);
                        if (canvasBitmap != null) canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.close();
                        this.imageFile = new File(imagesDir, fileName);
                        // The authority has to match a FileProvider declared for this package
                        // whose paths cover the images folder in the files directory.
                        String fileproviderauthority = this.getPackageName()+".fileprovider";
                        this.shareUri = FileProvider.getUriForFile(this, fileproviderauthority, imageFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    shareUri = null;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }

                // shareUri is a field. A failed write clears it, so nothing is sent; if the folder
                // could not be made, a URI from an earlier share is sent instead.
                if (shareUri != null) {
                    // Builds an ACTION_SEND intent that carries the URI in several places.
                    var shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri);
                    shareIntent.setDataAndType(shareUri, getContentResolver().getType(shareUri));
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, shareUri);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    // Putting the URI in ClipData lets the grant flags below apply to it, since
                    // those flags cover ClipData URIs as well as the intent data.
                    shareIntent.setClipData(ClipData.newRawUri("", shareUri));
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Wrapped in a chooser titled with app_title, so the user picks the receiving
                    // app.
                    intent = Intent.createChooser(shareIntent, getResources().getString(R.string.app_title));
                    ImageNine.this.startActivity(intent);
                }
                break;
            // Each style button sets the background numbered like the button, a star cycling blue,
            // orange, pink, red every four buttons, and one decoration drawable, cam02 to cam06
            // cycling every five, for both sides; drawCard then rebuilds the card and the
            // ImageView shows it.
            case R.id.paint1:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back01);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_blue);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam02);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam02);

                // Must follow the four assignments above, since drawCard reads them.
                this.drawCard();
                // Both fields now refer to one bitmap; a later draw replaces canvasBitmap, but
                // this reference keeps the old bitmap until it is reassigned.
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // Same steps as paint1 with img_back02, star_orange and cam03.
            case R.id.paint2:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back02);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_orange);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam03);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam03);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // Same steps with img_back03, star_pink and cam04.
            case R.id.paint3:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back03);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_pink);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam04);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam04);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // Same steps with img_back04, star_red and cam05.
            case R.id.paint4:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back04);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_red);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam05);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam05);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // The star cycle restarts with blue here, while the decoration reaches cam06.
            case R.id.paint5:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back05);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_blue);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam06);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam06);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // The decoration cycle restarts with cam02 here, paired with star_orange.
            case R.id.paint6:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back06);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_orange);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam02);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam02);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            case R.id.paint7:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back07);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_pink);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam03);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam03);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            case R.id.paint8:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back08);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_red);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam04);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam04);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // Sets the same background and star as the default card from onFinish, adding the
            // cam05 decorations and the typed text.
            case R.id.paint9:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back09);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_blue);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam05);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam05);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
            // Same steps as paint1 with img_back10, star_orange and cam06.
            case R.id.paint10:
                this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_back10);
                this.starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_orange);
                this.leftDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam06);
                this.rightDecoration = BitmapFactory.decodeResource(this.getResources(), R.drawable.cam06);
                this.drawCard();
                this.selectedBitmap = canvasBitmap;

                imageView.setImageBitmap(selectedBitmap);
                break;
        }
    }
}
