/*
 * Builds a 500 by 380 picture card from drawable layers, lets the user restyle it, and saves or
 * shares it as a JPEG. After a two-second splash, the timer's onFinish wires up the buttons and
 * draws a first card with today's day image. Each paint button replaces the background, star and
 * camera bitmaps held in fields, then calls drawComposition. That method rebuilds composedBitmap
 * and writes the upper-cased text from inputText onto it. Save and share both compress whatever
 * composedBitmap holds at that moment, so the card shown in dayImageView is the one written out.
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

/**
 * Every button registered in onFinish sends its clicks here, and onClick tells them apart by view
 * id.
 */
public final class ImageTen extends Activity implements View.OnClickListener {

    /**
     * Set once in the constructor, so every save and share from one instance of the activity uses
     * the same stamp.
     */
    public String timeStamp;
    public String fileName;
    public File imagesDir;
    public File imageFile;
    public Uri shareUri;
    public Canvas canvas;
    public Paint paint;
    /**
     * The current 500 by 380 card. Each redraw replaces it with a new bitmap, and it is the only
     * bitmap that save and share write out.
     */
    public Bitmap composedBitmap;
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    public Bitmap titleBitmap;
    public Bitmap starBitmap;
    public Bitmap bottomBitmap;
    public Bitmap dayBitmap;
    public Bitmap textBitmap;
    public EditText inputText;
    public String upperText;
    /**
     * After a paint button this refers to the same object as composedBitmap, because it is a plain
     * reference assignment.
     */
    public Bitmap previewBitmap;
    /**
     * Both stay null until a paint button sets them. drawComposition draws them, so it is only
     * called from those branches.
     */
    public Bitmap leftCamBitmap;
    public Bitmap rightCamBitmap;
    public LinearLayout contentLayout;
    public RelativeLayout splashLayout;
    public ImageView dayImageView;
    /**
     * Read once when the instance is created, as a Calendar value from SUNDAY (1) to SATURDAY (7).
     * An activity left open past midnight keeps the earlier day.
     */
    public int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

    public ImageTen() {
        // The pattern gives a 15-character stamp of digits with an underscore after the date part,
        // so fileName is 19 characters once ".jpg" is added.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        timeStamp = sdf.format(new Date());
        fileName = timeStamp + ".jpg";
    }

    /**
     * Kept in a field so onDestroy can cancel it. Once it is cancelled, onFinish does not run.
     */
    public CountDownTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_ten);

        LinearLayout rootLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);
        // Keeps the controls hidden during the splash until onFinish shows them.
        contentLayout.setVisibility(View.INVISIBLE);

        // One 2000 ms run with a 2000 ms interval. onTick does nothing, so all the work happens in
        // onFinish.
        splashTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Swaps the splash for the content before any view lookups, so the views found
                // below are already visible.
                splashLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                // These views are looked up only here, so dayImageView and inputText stay null
                // until the splash ends. onClick's paint branches and drawComposition use them.
                dayImageView = findViewById(R.id.getDay);
                inputText = findViewById(R.id.buttonWrite);

                // Navigation, camera, edit, save and share buttons all route to onClick.
                ImageButton load01 = findViewById(R.id.load01);
                load01.setOnClickListener(ImageTen.this);
                ImageButton load02 = findViewById(R.id.load02);
                load02.setOnClickListener(ImageTen.this);
                ImageButton icEdit = findViewById(R.id.icEdit);
                icEdit.setOnClickListener(ImageTen.this);
                ImageButton getCam = findViewById(R.id.getCam);
                getCam.setOnClickListener(ImageTen.this);
                ImageButton saveImage = findViewById(R.id.saveImage);
                saveImage.setOnClickListener(ImageTen.this);
                ImageButton sendImage = findViewById(R.id.sendImage);
                sendImage.setOnClickListener(ImageTen.this);

                // Ten style buttons. In onClick each one picks its own background, star and camera
                // images.
                Button paint1 = findViewById(R.id.paint1);
                paint1.setOnClickListener(ImageTen.this);
                Button paint2 = findViewById(R.id.paint2);
                paint2.setOnClickListener(ImageTen.this);
                Button paint3 = findViewById(R.id.paint3);
                paint3.setOnClickListener(ImageTen.this);
                Button paint4 = findViewById(R.id.paint4);
                paint4.setOnClickListener(ImageTen.this);
                Button paint5 = findViewById(R.id.paint5);
                paint5.setOnClickListener(ImageTen.this);
                Button paint6 = findViewById(R.id.paint6);
                paint6.setOnClickListener(ImageTen.this);
                Button paint7 = findViewById(R.id.paint7);
                paint7.setOnClickListener(ImageTen.this);
                Button paint8 = findViewById(R.id.paint8);
                paint8.setOnClickListener(ImageTen.this);
                Button paint9 = findViewById(R.id.paint9);
                paint9.setOnClickListener(ImageTen.this);
                Button paint10 = findViewById(R.id.paint10);
                paint10.setOnClickListener(ImageTen.this);

                // The first card uses img_back10 and star_orange, the same pair that paint10 picks
                // later.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image10);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext10);

                // Same 500 by 380 size as drawComposition, so the fixed layer offsets below fit
                // both.
                composedBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                // A local Canvas that hides the canvas field. The field is only set by
                // drawComposition.
                Canvas canvas = new Canvas(composedBitmap);

                // Must run before dayBitmap is drawn below, since dayBitmap is null until it is
                // set.
                loadDayBitmap();

                // paint is still null here because drawComposition has not run yet, and drawBitmap
                // accepts a null Paint. This first card has no camera images and puts the title at
                // x 90, while drawComposition puts it at (10, 5).
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                canvas.drawBitmap(frameBitmap, 0, 80, paint);
                canvas.drawBitmap(titleBitmap, 90, 0, paint);
                canvas.drawBitmap(starBitmap, 320, 180, paint);
                canvas.drawBitmap(dayBitmap, 353, 230, paint);
                canvas.drawBitmap(bottomBitmap, 0, 320, paint);
                canvas.drawBitmap(textBitmap, 0, 325, paint);

                //setting ImageView with bitmap created
                if (dayImageView != null) {
                    dayImageView.setImageBitmap(composedBitmap);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending timer so onFinish cannot touch views after the activity is destroyed.
        splashTimer.cancel();
    }

    /**
     * The seven cases cover every DAY_OF_WEEK value, so dayBitmap is always set. Each call decodes
     * a new bitmap.
     */
    public final void loadDayBitmap() {
        switch (dayOfWeek) {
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
            case Calendar.SUNDAY:
                dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dom);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the navigation branches assign this. The other branches do not use it.
        Intent intentGo = null;

        int id = v.getId();
        if (id == R.id.load01) {
            intentGo = new Intent(ImageTen.this, ImageNine.class);
            startActivity(intentGo);
        } else if (id == R.id.load02) {
            intentGo = new Intent(ImageTen.this, MainApps.class);
            startActivity(intentGo);
        } else if (id == R.id.paint1) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
            drawComposition();
            // Shows the card just built, so the preview and what save or share write are the same
            // bitmap.
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint2) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint3) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint4) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint5) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint6) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint7) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint8) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint9) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        } else if (id == R.id.paint10) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
            leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
            rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
            drawComposition();
            previewBitmap = composedBitmap;
            dayImageView.setImageBitmap(previewBitmap);
        }  else if (id == R.id.getCam) {
            intentGo = new Intent(ImageTen.this, CamCapture.class);
            startActivity(intentGo);
        } else if (id == R.id.icEdit) {
            intentGo = new Intent(this, EditImage.class);
            startActivity(intentGo);
        } else if (id == R.id.saveImage) {
            // The toast starts out as the success message and is replaced only in the catch block.
            ContentValues cv = new ContentValues();
            ContentResolver cr = getContentResolver();
            Toast ts = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
            try {
                OutputStream fos = null;
                // From API level Q on, RELATIVE_PATH puts the entry under the Pictures directory.
                // The older branch inserts without a relative path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The display name is the savedImage string, then "_cam_", then fileName.
                    // Because fileName is fixed per instance, repeated saves ask for the same
                    // name.
                    cv.put(MediaStore.Images.Media.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" +  fileName);
                    cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);

                    fos = cr.openOutputStream(uri);
                    if (composedBitmap != null) {
                        // Written as JPEG at quality 90 into the stream opened on the new
                        // MediaStore entry.
                        composedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    }
                } else {
                    cv.put(MediaStore.Images.Media.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" +  fileName);
                    cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                    fos = cr.openOutputStream(uri);
                    if (composedBitmap != null) {
                        composedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    }
                }
                // Closing the stream finishes the write. It runs even when no bitmap was
                // compressed.
                fos.close();
                // The success message is shown even when composedBitmap is null and nothing was
                // written. Any exception from insert, openOutputStream or close shows the failure
                // message instead.
                ts.show();
            } catch (Exception e) {
                ts = Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT);
                ts.show();
            }
        } else if  (id == R.id.sendImage) {
            try {
                // Create a new file in the images directory
                imagesDir = new File(getFilesDir(), "images");
                // mkdirs is tried only when the folder is missing. If it cannot be created,
                // nothing is written and no new URI is made.
                if (imagesDir.exists() || imagesDir.mkdirs()) {
                    // Because timeStamp is fixed per instance, every share from this activity
                    // overwrites the same file in the app's private images folder.
                    String path = "/" + timeStamp + ".jpg";
                    OutputStream fos = new FileOutputStream(imagesDir + path);
                    if (composedBitmap != null) {
                        composedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    }
                    fos.close();
                    // A child path that starts with a slash is still joined under imagesDir, so
                    // this names the file written just above.
                    imageFile = new File(imagesDir, path);

                    // Get the content URI for the image
                    String authority = getPackageName() + ".fileprovider";

                    shareUri = FileProvider.getUriForFile(this, authority, imageFile);
                }
            } catch (IOException e) {
                // On a write failure the URI is cleared so the share intent below is not sent, and
                // the failure message is shown.
                e.printStackTrace();
                shareUri = null;
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
            }
            // shareUri is a field, so a URI from an earlier successful share is sent again if the
            // folder could not be made. A failed write clears it.
            if (shareUri != null) {
                // ACTION_SEND carries the image as EXTRA_STREAM. The ClipData copy of the URI and
                // the grant flags give the receiving app access to the private file.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri);
                intent.setDataAndType(shareUri, getContentResolver().getType(shareUri));
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                intent.setClipData(ClipData.newRawUri("", shareUri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The chooser lets the user pick the app, titled with the app_title string.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_title)));
            }
        }
    }

    /**
     * Rebuilds composedBitmap from scratch in a fixed layer order, with later draws covering
     * earlier ones. It uses backgroundBitmap, starBitmap, leftCamBitmap and rightCamBitmap as the
     * caller left them, and needs inputText, which is set in onFinish.
     */
    public final void drawComposition() {
        loadDayBitmap();
        // A fresh bitmap on each call, so no text or layers from an earlier style remain.
        composedBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image10);
        titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
        textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext10);
        // Locale.ROOT makes the upper-casing the same whatever the device language is.
        upperText = inputText.getText().toString().toUpperCase(Locale.ROOT);
        // A new Paint on each call, so the text size, stroke and alignment set later do not carry
        // into the next redraw's first bitmap draws.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas = new Canvas(composedBitmap);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        if (canvas != null) {
            // Scales the left camera image into the box from (0,20) to (150,240). The box is the
            // one passed to BitmapRects.fitRect. This image must be drawn before the frame so
            // the frame overlaps it.
            canvas.drawBitmap(leftCamBitmap, null, BitmapRects.fitRect(leftCamBitmap, 0, 20, 150, 240), null);
        }
        if (canvas != null) {
            // The right camera image goes into the box from (300, 0) to (500, 220) passed to
            // fitRect. Like the left one, it is drawn before the frame.
            canvas.drawBitmap(rightCamBitmap, null, BitmapRects.fitRect(rightCamBitmap, 300, 0, 500, 220), null);
        }
        if (canvas != null) {
            // The frame starts at y 80 and covers the lower parts of both camera images.
            canvas.drawBitmap(frameBitmap, 0, 80, paint);
        }
        if (canvas != null) {
            canvas.drawBitmap(titleBitmap, 10, 5, paint);
        }
        if (canvas != null) {
            // Star at (320, 180), with the day image at (353, 230) drawn over it.
            canvas.drawBitmap(starBitmap, 320, 180, paint);
        }
        if (canvas != null) {
            canvas.drawBitmap(dayBitmap, 353, 230, paint);
        }
        if (canvas != null) {
            // The bottom strip starts at y 320, near the card's 380 height.
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);
        }
        if (paint != null) {
            // Text settings: size 30, white, filled and stroked at width 2 for heavier glyphs,
            // with a one-pixel black shadow offset up and to the left, and centered on x.
            paint.setTextSize(30);
        }
        if (paint != null) {
            paint.setColor(Color.WHITE);
        }
        if (paint != null) {
            paint.setShadowLayer(1, -1, -1, Color.BLACK);
        }
        if (paint != null) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        if (paint != null) {
            paint.setStrokeWidth(2);
        }
        if (paint != null) {
            paint.setTextAlign(Paint.Align.CENTER);
        }

        // The canvas is 500 wide, so centerX is 500 / 2 - 2 = 248. With CENTER alignment, the text
        // is centered on x 248 with its baseline at y 170.
        int centerX = (canvas.getWidth() / 2) - 2;

        if (canvas != null) {
            canvas.drawText(upperText, centerX, 170, paint);
        }

        if (paint != null) {
            // Removes the text shadow before paint is used again for the last bitmap.
            paint.clearShadowLayer();
        }
        if (canvas != null) {
            // Drawn last, at y 325, so it sits on top of the bottom strip that starts at y 320.
            canvas.drawBitmap(textBitmap, 0, 325, paint);
        }
    }
}
