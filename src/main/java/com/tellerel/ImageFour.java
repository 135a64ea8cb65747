/*
 * Builds a 500 by 380 picture from layered drawable resources, the current weekday and the user's
 * typed text, shows it, and lets the user save it to the shared image store or share it through
 * other apps. Construction fixes the weekday and a timestamped file name for the life of the
 * instance. onCreate shows a loading layout for two seconds, and only then are views bound,
 * listeners attached and a first composition drawn. Each paint button picks a background, star and
 * cam drawable, then drawImage redraws every layer into a fresh myBitmap, which the save and send
 * buttons read.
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
import java.util.Objects;

import drawing.BitmapRects;

/**
 * The activity is its own click listener, so one onClick switch on the view id serves every button
 * wired up in onFinish.
 */
public final class ImageFour extends Activity implements View.OnClickListener {
    public Paint paint;
    public Canvas canvas;
    /**
     * Layer sources decoded from resources, plus myBitmap as the composed result; shownBitmap only
     * ever holds the same reference as myBitmap.
     */
    public Bitmap myBitmap, backBitmap, mainBitmap,
    suBitmap, starBitmap, bottomBitmap, dayBitmap,
    textBitmap, camesq_Bitmap, camdir_Bitmap, shownBitmap;
    public ImageView imageView;

    public RelativeLayout loadLayout;
    public LinearLayout contentLayout;
    public EditText edtText;
    /**
     * timeStamp names the shared file and feeds fileName; text keeps the last upper-cased input
     * drawn by drawImage.
     */
    public String timeStamp, text;

    /**
     * Holds a Calendar.DAY_OF_WEEK value, 1 for Sunday to 7 for Saturday, read once in the
     * constructor and never refreshed.
     */
    public int dayN;

    /**
     * Set by the send case; uri outlives a single click because it is a field.
     */
    public File path, arquive;
    public Uri uri;

    public String fileName;

    /**
     * Runs when the instance is created, so the weekday and the timestamp stay fixed while the
     * activity lives and every save and send from it reuses the same name.
     */
    public ImageFour() {
        Calendar now = Calendar.getInstance();
        dayN = now.get(Calendar.DAY_OF_WEEK);

        // The pattern gives digits for date and time joined by an underscore, always 15
        // characters, and fileName adds ".jpg".
        timeStamp = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        fileName = timeStamp + ".jpg";
    }

    /**
     * Needs edtText, backBitmap, starBitmap, camesq_Bitmap and camdir_Bitmap set first; onFinish
     * binds the view and each paint case decodes the bitmaps just before calling this. Layers are
     * painted in order, so each later one covers earlier ones where they overlap.
     */
    public final void drawImage() {
        // The weekday label is decoded again on every redraw from the fixed dayN.
        loadDayBitmap();
        // A new bitmap each call, so the caller must hand it to the ImageView; the view keeps
        // showing the older bitmap otherwise.
        myBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);

        mainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image04);
        suBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
        textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext04);

        // Locale.ROOT keeps the upper-casing the same on every device instead of following the
        // user's language rules.
        text = edtText.getText().toString().toUpperCase(Locale.ROOT);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas = new Canvas(myBitmap);

        canvas.drawBitmap(backBitmap, 0, 0, paint);

        if(canvas != null) {
            // The two cam images are scaled into boxes by BitmapRects.fitRect: the left one spans
            // x 0 to 150 and y 20 to 240, the right one x 300 to 500 and y 0 to 220.
            canvas.drawBitmap(camesq_Bitmap, null,
                    BitmapRects.fitRect(camesq_Bitmap, 0, 20, 150, 240), null);
        }

        if(canvas != null) {
            canvas.drawBitmap(camdir_Bitmap, null,
                    BitmapRects.fitRect(camdir_Bitmap, 300, 0, 500, 220), null);
        }

        // Drawn after the two cam boxes, so where it overlaps them the main image is on top.
        if(canvas != null)
            canvas.drawBitmap(mainBitmap, 0, 80, paint);

        // Here the title sits at (10, 5); the first composition in onFinish places it at (90, 0)
        // instead.
        if(canvas != null)
            canvas.drawBitmap(suBitmap, 10, 5, paint);

        if(canvas != null)
            canvas.drawBitmap(starBitmap, 320, 180, paint);

        // Drawn after the star at (320, 180), so the weekday label lies over it.
        if(canvas != null)
            canvas.drawBitmap(dayBitmap, 353, 230, paint);

        if(canvas != null)
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);

        // Text style: 30 px white, fill plus a 2 px stroke to thicken the glyphs, and a black
        // shadow with radius 1 offset one pixel up and left.
        if(paint != null)
            paint.setTextSize(30);

        if(paint != null)
            paint.setColor(Color.WHITE);

        if(paint != null)
            paint.setShadowLayer(1f, -1f, -1f, Color.BLACK);

        if(paint != null)
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

        if(paint != null)
            paint.setStrokeWidth(2.0f);

        // With centre alignment the x given to drawText is the middle of the text, not its left
        // edge.
        if(paint != null)
            paint.setTextAlign(Paint.Align.CENTER);

        // For the 500 px canvas this is 250 - 2 = 248, and the text baseline is y = 170. Text is
        // not wrapped, so a long entry spreads equally past both sides and is clipped at the
        // edges.
        int xPos = (canvas.getWidth() / 2) - 2;

        if(canvas != null)
            canvas.drawText(text, xPos, 170, paint);

        // The shadow is removed so the final bitmap draw does not carry the text's shadow setting.
        if(paint != null)
            paint.clearShadowLayer();

        // Last layer, placed at y 325, five pixels below where the bottom strip starts.
        if(canvas != null)
            canvas.drawBitmap(textBitmap, 0, 325, paint);
    }

    /**
     * Picks the weekday label drawable for dayN. Calendar.DAY_OF_WEEK always gives one of the
     * seven constants, so exactly one branch assigns dayBitmap.
     */
    public final void loadDayBitmap() {
        Resources resources;

        switch (dayN) {
            case Calendar.SUNDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.dom);
                break;

            case Calendar.MONDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.seg);
                break;

            case Calendar.TUESDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.ter);
                break;

            case Calendar.WEDNESDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.qua);
                break;

            case Calendar.THURSDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.qui);
                break;

            case Calendar.FRIDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.sex);
                break;

            case Calendar.SATURDAY:
                resources = getResources();
                dayBitmap = BitmapFactory.decodeResource(resources, R.drawable.sab);
                break;
        }
    }

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    public CountDownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_four);

        LinearLayout rootLayout = findViewById(R.id.linearLayout);
        loadLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);
        // INVISIBLE rather than GONE keeps the content's space in the layout while the loading
        // layout is on screen.
        contentLayout.setVisibility(View.INVISIBLE);

        // A single 2-second delay, with the tick interval equal to the total, while the loading
        // layout is shown. Views are looked up and listeners attached only when it finishes. Until
        // then, contentLayout is invisible and no button responds.
        timer = new CountDownTimer(2000, 2000) {
            public void onTick(long milisec) {}

            public void onFinish() {
                // Swap loading layout for content once the delay is over.
                loadLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                imageView = findViewById(R.id.getDay);
                edtText = findViewById(R.id.buttonWrite);

                ImageButton catButton = findViewById(R.id.load01);
                catButton.setOnClickListener(ImageFour.this);

                catButton = findViewById(R.id.load02);
                catButton.setOnClickListener(ImageFour.this);

                catButton = findViewById(R.id.icEdit);
                catButton.setOnClickListener(ImageFour.this);

                catButton = findViewById(R.id.getCam);
                catButton.setOnClickListener(ImageFour.this);

                catButton = findViewById(R.id.saveImage);
                catButton.setOnClickListener(ImageFour.this);

                catButton = findViewById(R.id.sendImage);
                catButton.setOnClickListener(ImageFour.this);

                Button button = findViewById(R.id.paint1);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint2);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint3);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint4);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint5);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint6);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint7);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint8);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint9);
                button.setOnClickListener(ImageFour.this);

                button = findViewById(R.id.paint10);
                button.setOnClickListener(ImageFour.this);

                // The default set uses the same background and star as paint4, but no cam images
                // and no text are drawn, so until a paint button is pressed myBitmap has no cam
                // boxes or caption.
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                mainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image04);
                suBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext04);
                myBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);

                // A local canvas that shadows the field. The paint field is still null here, and
                // drawBitmap accepts a null paint.
                Canvas canvas = new Canvas(myBitmap);
                // Must come before the dayBitmap draw below, which would otherwise get null.
                loadDayBitmap();
                canvas.drawBitmap(backBitmap, 0, 0, paint);
                canvas.drawBitmap(mainBitmap, 0, 80, paint);
                canvas.drawBitmap(suBitmap, 90, 0, paint);
                canvas.drawBitmap(starBitmap, 320, 180, paint);
                canvas.drawBitmap(dayBitmap, 353, 230, paint);
                canvas.drawBitmap(bottomBitmap, 0, 320, paint);
                canvas.drawBitmap(textBitmap, 0, 325, paint);

                if(imageView != null)
                    imageView.setImageBitmap(myBitmap);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending countdown so onFinish does not bind views and decode bitmaps after the
        // activity is gone.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        // Each case starts an activity, saves, shares or recomposes; only the cases listed react.
        Intent i = null;
        ContentResolver cr;

        switch (v.getId()) {
            // Navigation cases start the other screens without finishing this one, so back returns
            // here.
            case R.id.load01:
                i = new Intent(this, ImageThree.class);
                startActivity(i);
                break;

            case R.id.load02:
                i = new Intent(this, ImageFive.class);
                startActivity(i);
                break;

            case R.id.icEdit:
                i = new Intent(this, EditImage.class);
                startActivity(i);

                break;

            case R.id.getCam:
                i = new Intent(this, CamCapture.class);
                startActivity(i);

                break;

            case R.id.saveImage:
                ContentValues values = new ContentValues();
                cr = getContentResolver();
                // Built before the write but shown only after the bitmap has been written and the
                // stream closed.
                Toast toast = Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.saveImage),
                        Toast.LENGTH_SHORT);
                try {
                    // From Android Q the entry gets a relative path under the Pictures folder;
                    // older versions insert without one and leave placement to the media provider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.DISPLAY_NAME,
                                (getResources().getString(R.string.savedImage) + "_cam_" + fileName));
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        // A local uri that shadows the field. If insert returns null,
                        // requireNonNull throws, and the catch below shows the failure message.
                        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        OutputStream stream = Objects.requireNonNull(cr.openOutputStream(Objects.requireNonNull(uri)));

                        // JPEG at quality 90 straight into the media store entry.
                        if(myBitmap != null)
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        stream.close();

                        toast.show();
                    }

                    else {
                        values.put(MediaStore.Images.Media.DISPLAY_NAME,
                                (getResources().getString(R.string.savedImage) + "_cam_" + fileName));
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        OutputStream stream = Objects.requireNonNull(cr.openOutputStream(Objects.requireNonNull(uri)));

                        if(myBitmap != null)
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        stream.close();

                        toast.show();
                    }

                } catch (Exception e) {
                    // Any exception from insert, opening, compressing or closing ends here with
                    // the failure message and no success toast.
                    Toast t = Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.nosaveImage),
                            Toast.LENGTH_SHORT);
                    t.show();
                }
                break;

            case R.id.sendImage:
                // leaves the file step silently when the folder cannot be created
                writeFile:
                try {
                    // App-private storage, which other apps cannot read directly; FileProvider
                    // below is what lets the chooser's target read it.
                    path = new File(getFilesDir(), "images");

                    if (!path.exists()) {
                        if (!Objects.requireNonNull(path).mkdirs()) {
                            break writeFile;
                        }
                    }
                    // timeStamp never changes for this instance, so each send writes the same file
                    // name and FileOutputStream overwrites the previous content.
                    String files = "/" + timeStamp + ".jpg";
                    FileOutputStream stream = new FileOutputStream(path + files);

                    if(myBitmap != null)
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    stream.close();

                    arquive = new File(path, files);
                    // The authority must match a FileProvider declared for this package, or
                    // getUriForFile cannot map the file.
                    String autho = getPackageName() + ".fileprovider";
                    uri = FileProvider.getUriForFile(this, autho,Objects.requireNonNull(arquive));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Cleared so the share step below is skipped after a write failure.
                    uri = null;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }

                // uri is a field, so when the folder cannot be made, a uri set by an earlier send
                // in this activity is still present and is what gets shared. A failed write
                // clears it.
                if (uri != null) {
                    Intent intent = new Intent();

                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Intent.setType two lines below clears the data set here, so the receiver
                    // gets the URI through EXTRA_STREAM and the ClipData.
                    intent.setDataAndType(uri, getContentResolver().getType(Objects.requireNonNull(uri)));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    // The ClipData carries the URI so the grant flags below reach it along with
                    // the intent.
                    intent.setClipData(ClipData.newRawUri("", uri));
                    // The flags let the chosen app open the private file through the content URI
                    // for as long as it handles the intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent,
                            getResources().getString(R.string.app_title)));
                }
                break;

            // Each paint case loads a background, a star and one cam drawable used for both boxes,
            // then redraws and shows the result. Across the ten buttons the backgrounds run 01 to
            // 10, the stars cycle blue, orange, pink, red, and the cams run 02 to 06 twice.
            case R.id.paint1:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawImage();

                // imageView is always bound here, since these listeners are attached only in
                // onFinish after findViewById.
                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);

                break;

            case R.id.paint2:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint3:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint4:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint5:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint6:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);

                break;

            case R.id.paint7:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint8:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint9:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);
                break;

            case R.id.paint10:
                backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                camesq_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                camdir_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawImage();

                shownBitmap = myBitmap;
                imageView.setImageBitmap(shownBitmap);

                break;
        }
    }
}
