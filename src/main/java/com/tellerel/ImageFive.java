/*
 * Shows a splash layout for two seconds, then reveals an editor that composes a 500 by 380 picture
 * from decoded drawables, a weekday badge and the user's typed text. The constructor fixes the
 * weekday and a timestamp once for each instance. The timer callback in onCreate binds the views,
 * makes this activity the click listener for each button it finds, and draws a first composition.
 * Theme buttons swap the background, star and two camera bitmaps, then call drawComposition to
 * redraw baseBitmap. Save and send export whatever baseBitmap holds at that moment, and the
 * remaining buttons open other screens.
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

import androidx.annotation.Nullable;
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
 * Every click goes through onClick, which is registered only once the splash timer finishes, so a
 * click handler never runs before the views and bitmaps below are assigned.
 */
public final class ImageFive extends Activity implements View.OnClickListener {

    /**
     * Holds a Calendar.DAY_OF_WEEK value from 1 (SUNDAY) to 7 (SATURDAY). It is taken once in the
     * constructor and is not refreshed if the activity stays open past midnight.
     */
    public int dayOfWeek;
    public String inputText;
    public Bitmap dayBitmap;
    public @Nullable File imageFile;
    public @Nullable File imagesDir;
    public @Nullable ImageView dayImageView;

    public @Nullable LinearLayout contentLayout;
    public @Nullable RelativeLayout splashLayout;

    public @Nullable EditText editText;
    /**
     * Stays null until drawComposition first creates it, so the first drawing in onFinish passes a
     * null Paint, which Canvas.drawBitmap accepts.
     */
    public Paint paint;
    public @Nullable Bitmap leftCamBitmap;
    public @Nullable Bitmap rightCamBitmap;
    public @Nullable Bitmap backgroundBitmap;
    public @Nullable Bitmap frameBitmap;
    public @Nullable Bitmap titleBitmap;
    public @Nullable Bitmap starBitmap;
    public @Nullable Bitmap bottomBitmap;
    public @Nullable Bitmap textBitmap;
    /**
     * Holds the composition currently on screen. The save and send actions both encode this
     * bitmap, so it must be drawn before either can export anything.
     */
    public Bitmap baseBitmap;
    /**
     * Is only ever the same object as baseBitmap, assigned after each theme redraw.
     */
    public @Nullable Bitmap resultBitmap;
    public @Nullable Canvas canvas;
    /**
     * Keeps its value between sends, so it can still hold the previous share target when a later
     * write is skipped.
     */
    public Uri shareUri;
    /**
     * Is built from timestamp and fixed for the life of the instance, so every save from one
     * screen uses the same display name.
     */
    public String fileName;
    public String timestamp;

    /**
     * Reads the clock once. The pattern "yyyyMMdd_HHmmss" always gives 15 characters (eight date
     * digits, an underscore, six time digits), so fileName is 19 characters long including ".jpg".
     */
    public ImageFive() {
        final Calendar auxDate = Calendar.getInstance();
        dayOfWeek = auxDate.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        Date currentTime = new Date();
        timestamp = simpleDateFormat.format(currentTime);
        fileName = timestamp + ".jpg";
    }

    /**
     * Delays showing the editor. It is cancelled in onDestroy so that onFinish cannot touch views
     * after the activity is gone.
     */
    public CountDownTimer splashTimer;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.image_five);
        LinearLayout mainLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = this.findViewById(R.id.layoutContent);
        assert contentLayout != null;
        // INVISIBLE rather than GONE keeps the content's layout space reserved while the splash
        // covers the screen.
        contentLayout.setVisibility(View.INVISIBLE);
        // With both the duration and the interval at 2000 ms, onTick adds nothing, and all setup
        // happens in onFinish about two seconds after start.
        splashTimer = new CountDownTimer(2000, 2000) {
            @Override
            public final void onTick(long millis) {
                // Not used in this case
            }
            @Override
            public final void onFinish() {
                assert splashLayout != null;
                splashLayout.setVisibility(View.GONE);
                assert contentLayout != null;
                contentLayout.setVisibility(View.VISIBLE);
                // View lookups and listener registration are deferred to here, so no button
                // responds during the splash.
                dayImageView = findViewById(R.id.getDay);
                editText = (EditText)findViewById(R.id.buttonWrite);
                ImageButton button01 = findViewById(R.id.load01);
                assert button01 != null;
                button01.setOnClickListener(ImageFive.this);
                ImageButton button02 = findViewById(R.id.load02);
                assert button02 != null;
                button02.setOnClickListener(ImageFive.this);
                ImageButton buttonEdit = findViewById(R.id.icEdit);
                assert buttonEdit != null;
                buttonEdit.setOnClickListener(ImageFive.this);
                ImageButton buttonCam = findViewById(R.id.getCam);
                assert buttonCam != null;
                buttonCam.setOnClickListener(ImageFive.this);
                ImageButton saveButton = findViewById(R.id.saveImage);
                assert saveButton != null;
                saveButton.setOnClickListener(ImageFive.this);
                ImageButton sendButton = findViewById(R.id.sendImage);
                assert sendButton != null;
                sendButton.setOnClickListener(ImageFive.this);
                Button paint1Button = findViewById(R.id.paint1);
                assert paint1Button != null;
                paint1Button.setOnClickListener(ImageFive.this);
                Button paint2Button = findViewById(R.id.paint2);
                assert paint2Button != null;
                paint2Button.setOnClickListener(ImageFive.this);
                Button paint3Button = findViewById(R.id.paint3);
                assert paint3Button != null;
                paint3Button.setOnClickListener(ImageFive.this);
                Button paint4Button = findViewById(R.id.paint4);
                assert paint4Button != null;
                paint4Button.setOnClickListener(ImageFive.this);
                Button paint5Button = findViewById(R.id.paint5);
                assert paint5Button != null;
                paint5Button.setOnClickListener(ImageFive.this);
                Button paint6Button = findViewById(R.id.paint6);
                assert paint6Button != null;
                paint6Button.setOnClickListener(ImageFive.this);
                Button paint7Button = findViewById(R.id.paint7);
                assert paint7Button != null;
                paint7Button.setOnClickListener(ImageFive.this);
                Button paint8Button = findViewById(R.id.paint8);
                assert paint8Button != null;
                paint8Button.setOnClickListener(ImageFive.this);
                Button paint9Button = findViewById(R.id.paint9);
                assert paint9Button != null;
                paint9Button.setOnClickListener(ImageFive.this);
                Button paint10Button = findViewById(R.id.paint10);
                assert paint10Button != null;
                paint10Button.setOnClickListener(ImageFive.this);
                // These decoded bitmaps are kept in fields because drawComposition reuses
                // backgroundBitmap and starBitmap as they stand until a theme button replaces
                // them.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image05);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext05);
                // The canvas size is fixed at 500 by 380, and every draw offset below is in these
                // pixel coordinates.
                baseBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                assert baseBitmap != null;
                Canvas baseCanvas = new Canvas(baseBitmap);
                // Fills dayBitmap before the badge is drawn at (353, 230). Without this call, that
                // draw would have no bitmap to use.
                loadDayBitmap();
                assert backgroundBitmap != null;
                // Layers are painted back to front, so each later bitmap covers the earlier ones
                // where they overlap. The text strip at y 325 ends up above the bottom band at y
                // 320.
                baseCanvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                assert frameBitmap != null;
                baseCanvas.drawBitmap(frameBitmap, 0, 80, paint);
                assert titleBitmap != null;
                // The title sits at (90, 0) in this first view, while drawComposition places it at
                // (10, 5).
                baseCanvas.drawBitmap(titleBitmap, 90, 0, paint);
                assert starBitmap != null;
                baseCanvas.drawBitmap(starBitmap, 320, 180, paint);
                assert dayBitmap != null;
                baseCanvas.drawBitmap(dayBitmap, 353, 230, paint);
                assert bottomBitmap != null;
                baseCanvas.drawBitmap(bottomBitmap, 0, 320, paint);
                assert textBitmap != null;
                baseCanvas.drawBitmap(textBitmap, 0, 325, paint);
                if (dayImageView != null) dayImageView.setImageBitmap(baseBitmap);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from running against a destroyed activity when the screen is
        // closed within the two-second splash.
        splashTimer.cancel();
    }

 /**
  * Rebuilds the whole picture into a fresh baseBitmap. The caller must first set backgroundBitmap,
  * starBitmap, leftCamBitmap and rightCamBitmap, as each theme case in onClick does, and editText
  * must already be bound by onFinish. The frame, title, bottom and text images are decoded again
  * on every call, while the background and star are taken as set.
  */
 public final void drawComposition() {
     loadDayBitmap();
     baseBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
     frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image05);
     titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
     bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
     textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext05);
     assert editText != null;
     // Upper-casing uses Locale.ROOT, so the result does not depend on the device language. For
     // example, "i" always becomes "I".
     inputText = editText.getText().toString().toUpperCase(Locale.ROOT);
     paint = new Paint(Paint.ANTI_ALIAS_FLAG);
     assert baseBitmap != null;
     // A new bitmap and canvas are made on each call, so the previous composition is replaced
     // rather than drawn over.
     canvas = new Canvas(baseBitmap);
     assert backgroundBitmap != null;
     canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
     if (canvas != null) {
         // Each camera image is scaled into the rectangle that BitmapRects.fitRect returns for its
         // bounds. The left one is placed near the left edge and the right one near the right edge
         // of the 500-pixel width, both before the frame so the frame covers them.
         canvas.drawBitmap(leftCamBitmap, null, BitmapRects.fitRect(leftCamBitmap, 0F, 20F, 150F, 240F), null);
     }
     if (canvas != null) {
         canvas.drawBitmap(rightCamBitmap, null, BitmapRects.fitRect(rightCamBitmap, 300F, 0F, 500F, 220F), null);
     }
     if (canvas != null) {
         assert frameBitmap != null;
         canvas.drawBitmap(frameBitmap, 0, 80, paint);
     }
     if (canvas != null) {
         assert titleBitmap != null;
         canvas.drawBitmap(titleBitmap, 10, 5, paint);
     }
     if (canvas != null) {
         assert starBitmap != null;
         canvas.drawBitmap(starBitmap, 320, 180, paint);
     }
     if (canvas != null) {
         assert dayBitmap != null;
         canvas.drawBitmap(dayBitmap, 353, 230, paint);
     }
     if (canvas != null) {
         assert bottomBitmap != null;
         canvas.drawBitmap(bottomBitmap, 0, 320, paint);
     }
     // These paint settings apply to the typed text: 30 pixels, white, filled and stroked at width
     // 2, with a one-pixel black shadow offset up and to the left.
     if (paint != null) paint.setTextSize(30);
     if (paint != null) paint.setColor(Color.WHITE);
     if (paint != null) paint.setShadowLayer(1, -1, -1, Color.BLACK);
     if (paint != null) paint.setStyle(Paint.Style.FILL_AND_STROKE);
     if (paint != null) paint.setStrokeWidth(2);
     if (paint != null) paint.setTextAlign(Paint.Align.CENTER);
     assert canvas != null;
     // The integer division runs before the float conversion. 500 / 2 - 2 gives 248, and with
     // CENTER alignment the text is centred on that x.
     float x = canvas.getWidth() / 2 - 2;
     // This is the text baseline, so the glyphs extend upward from y 170 into the frame area.
     float y = 170;
     if (canvas != null) {
         assert inputText != null;
         assert paint != null;
         canvas.drawText(inputText, x, y, paint);
     }
     // The shadow is cleared before the final overlay, so textBitmap is drawn without it.
     if (paint != null) paint.clearShadowLayer();
     if (canvas != null) {
         assert textBitmap != null;
         canvas.drawBitmap(textBitmap, 0, 325, paint);
     }
 }

 @Override
 public void onClick(View view) {
     assert view != null;
     // Actions that open a screen leave a non-null intent and break to startActivity at the end.
     // Save, failed send, theme and unknown ids return early instead.
     int id = view.getId();
     Intent intent = null;
     switch (id) {
         case R.id.saveImage:
                 // Writes baseBitmap into the shared Pictures collection as JPEG at quality 90.
                 // The display name joins the savedImage string, "_cam_" and fileName. Any
                 // exception, including a failed insert or stream, shows the nosaveImage toast
                 // instead of the success toast.
                 ContentValues values = new ContentValues();
                 ContentResolver contentResolver = this.getContentResolver();
                 assert contentResolver != null;
                 Toast toastSave =
                         Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
             try {
                 Uri imageUri;
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                     values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam" + "_" + fileName);
                     values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                     // RELATIVE_PATH is only put on API 29 and above, where that column exists.
                     // Older versions insert without it.
                     values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                     imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                     assert imageUri != null;
                     OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                     assert outputStream != null;
                     if (baseBitmap != null) baseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                     outputStream.close();
                 } else {
                     values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam" + "_" + fileName);
                     values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                     imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                     assert imageUri != null;
                     OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                     assert outputStream != null;
                     if (baseBitmap != null) baseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                     outputStream.close();
                 }
                 toastSave.show();
             } catch (Exception e) {
                 Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
             }
         // Saving stays on this screen, so it returns before startActivity.
         return;
         case R.id.sendImage:
             // When the folder cannot be created, the last shared image (if any) is offered again
             writeCopy:
             try {
                 // Copies the picture into app-private storage under files/images, named
                 // timestamp.jpg. Repeated sends from one instance overwrite the same file.
                 imagesDir = new File(this.getFilesDir(), "images");
                 if (!imagesDir.exists()) {
                     assert imagesDir != null;
                     if (!imagesDir.mkdirs()) {
                         // Leaving the labelled block here skips the write and keeps whatever
                         // shareUri already held.
                         break writeCopy;
                     }
                 }
                 String imageName = "/" + this.timestamp + ".jpg";
                 String imagePath = imagesDir + imageName;
                 FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
                 if (baseBitmap != null) baseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                 fileOutputStream.close();
                 imageFile = new File(imagesDir, imageName);
                 // The authority is the package name plus ".fileprovider". It must match a
                 // FileProvider the app declares, or getUriForFile cannot map the file.
                 String authority = getPackageName() + ".fileprovider";
                 shareUri = FileProvider.getUriForFile(this, authority, imageFile);
             } catch (IOException e) {
                e.printStackTrace();
                // Nulling here makes the check below return without offering a chooser.
                shareUri = null;
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
             }
             // A failed write clears shareUri, so the previous file is not resent in its place.
             if (shareUri != null) {
                 Intent shareIntent = new Intent();
                 shareIntent.setAction(Intent.ACTION_SEND);
                 shareIntent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri);
                 shareIntent.setDataAndType(shareUri, getContentResolver().getType(shareUri));
                 shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                 // setType clears the data URI set just above, so the image travels in
                 // EXTRA_STREAM and the ClipData.
                 shareIntent.setType("image/*");
                 shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                 // Putting the URI in ClipData lets the read and write grant flags reach the app
                 // chosen from the chooser.
                 ClipData clip = ClipData.newRawUri("", shareUri);
                 shareIntent.setClipData(clip);
                 shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                 // Breaking here sends the chooser to startActivity at the end of the method.
                 intent = Intent.createChooser(shareIntent, getResources().getString(R.string.app_title));
                 break;
             }
             else {
                 return;
             }
         case R.id.load01:
             // Each navigation case only builds an explicit intent for another activity in the
             // app, and the shared startActivity call below launches it.
             intent = new Intent(this, ImageFour.class);
         break;
         case R.id.load02:
             intent = new Intent(this, ImageSix.class);
         break;
         case R.id.icEdit:
             intent = new Intent(this, EditImage.class);
         break;
         case R.id.getCam:
             intent = new Intent(this, CamCapture.class);
         break;
         // The ten theme cases differ only in the resources they pick. Background n goes with star
         // colours cycling blue, orange, pink, red, and camera images cycling cam02 to cam06. For
         // example, paint6 uses img_back06, star_orange and cam02 on both sides.
         case R.id.paint1:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
             // Must run after the four assignments above, since drawComposition reads those fields
             // instead of decoding them itself.
             drawComposition();
             resultBitmap = baseBitmap;
             // dayImageView is already bound, because this listener exists only after onFinish
             // ran.
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint2:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint3:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint4:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint5:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint6:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint7:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint8:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint9:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         case R.id.paint10:
             backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
             starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
             leftCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
             rightCamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
             drawComposition();
             resultBitmap = baseBitmap;
             dayImageView.setImageBitmap(resultBitmap);
         return;
         // Ids without a case do nothing and do not reach startActivity.
         default:
             return;
     }
     this.startActivity(intent);
 }

 /**
  * Maps the stored weekday to its badge drawable. Calendar.DAY_OF_WEEK is always one of the seven
  * constants, so exactly one case assigns dayBitmap, and a new bitmap is decoded on every call.
  */
 public final void loadDayBitmap() {
     switch (dayOfWeek) {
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

}
