/*
 * Builds a 500 by 380 greeting image by layering bundled bitmaps (background, picture, title,
 * star, a weekday tile and a bottom strip) with the user's caption, shows it in an ImageView, and
 * can save it to the shared image store or share it through a chooser. onCreate starts a 3-second
 * splash timer, and the buttons get this activity as their click listener only when that timer
 * finishes, after the views, bitmaps and first composite are set up. Each paint button swaps the
 * bitmap fields and calls renderImage, which rebuilds canvasBitmap, canvas and paint; onClick then
 * colors and draws the caption. Save and share both compress canvasBitmap, so they export whatever
 * composite was drawn last.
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

public final class EditImage extends Activity implements View.OnClickListener {

    /**
     * Set once in the constructor from Calendar.DAY_OF_WEEK, so the weekday tile chosen by
     * loadDayImage stays the same for the life of this instance, even if the day changes while it
     * is open.
     */
    public int dayOfWeek;
    public String fileName;
    /**
     * Formatted once per instance and used for both the saved display name and the shared file
     * name, so every save or share from the same instance reuses the same stamp.
     */
    public String timestamp;
    /**
     * The images folder under the app's private files directory; the share action writes into it
     * before building a FileProvider URI.
     */
    public File imagesDir;
    public File imageFile;
    /**
     * Holds the last FileProvider URI built by the share action; it is a field, so its value
     * survives between clicks.
     */
    public Uri shareUri;
    public RelativeLayout splashLayout;
    public LinearLayout rootLayout;
    public LinearLayout contentLayout;
    /**
     * The five layer bitmaps below are replaced by each paint case before renderImage composes
     * them.
     */
    public Bitmap backgroundBitmap;
    public Bitmap pictureBitmap;
    public Bitmap titleBitmap;
    public Bitmap dayBitmap;
    /**
     * Stays null until the first paint button, because onCreate's first composite does not draw a
     * bottom strip.
     */
    public Bitmap bottomBitmap;
    public Bitmap starBitmap;
    /**
     * The finished composite; it is shown in dayView and is what save and share compress to JPEG.
     */
    public Bitmap canvasBitmap;
    /**
     * Set only by renderImage, since onCreate draws with a local Canvas; code that uses this field
     * must run after renderImage.
     */
    public Canvas canvas;
    public Paint paint;
    public ImageView dayView;
    public EditText textInput;
    /**
     * Filled by renderImage from the text field and drawn by onClick after the layers are
     * composed.
     */
    public String captionText;

    /**
     * The pattern gives a 15-character stamp: eight date digits, an underscore and six time
     * digits; fileName appends ".jpg" to it.
     */
    public EditImage() {
        Calendar calendar = Calendar.getInstance();
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        fileName = timestamp + ".jpg";
    }

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_image);
        rootLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);

        contentLayout = findViewById(R.id.layoutContent);
        // The editor stays hidden while the splash shows; onFinish makes it visible.
        contentLayout.setVisibility(View.INVISIBLE);

        long millis = 3000;
        // Interval and duration are both 3000 ms, so onTick does nothing useful and onFinish runs
        // once after three seconds.
        splashTimer = new CountDownTimer(millis, millis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Removes the splash, gives the root its background color, then shows the editor
                // before wiring it up.
                splashLayout.setVisibility(View.GONE);
                rootLayout.setBackgroundResource(R.color.back);
                contentLayout.setVisibility(View.VISIBLE);
                dayView = findViewById(R.id.getDay);
                textInput = findViewById(R.id.editText);

                // Every button shares this activity as its listener; onClick tells them apart by
                // view id.
                Button paint1 = findViewById(R.id.paint1);
                paint1.setOnClickListener(EditImage.this);

                Button paint2 = findViewById(R.id.paint2);
                paint2.setOnClickListener(EditImage.this);

                Button paint3 = findViewById(R.id.paint3);
                paint3.setOnClickListener(EditImage.this);

                Button paint4 = findViewById(R.id.paint4);
                paint4.setOnClickListener(EditImage.this);

                Button paint5 = findViewById(R.id.paint5);
                paint5.setOnClickListener(EditImage.this);

                Button paint6 = findViewById(R.id.paint6);
                paint6.setOnClickListener(EditImage.this);

                Button paint7 = findViewById(R.id.paint7);
                paint7.setOnClickListener(EditImage.this);

                Button paint8 = findViewById(R.id.paint8);
                paint8.setOnClickListener(EditImage.this);

                Button paint9 = findViewById(R.id.paint9);
                paint9.setOnClickListener(EditImage.this);

                Button paint10 = findViewById(R.id.paint10);
                paint10.setOnClickListener(EditImage.this);

                ImageButton getHome = findViewById(R.id.getHome);
                getHome.setOnClickListener(EditImage.this);

                ImageButton icMenu = findViewById(R.id.icMenu);
                icMenu.setOnClickListener(EditImage.this);

                ImageButton icApps = findViewById(R.id.icApps);
                icApps.setOnClickListener(EditImage.this);

                ImageButton saveImage = findViewById(R.id.saveImage);
                saveImage.setOnClickListener(EditImage.this);

                ImageButton sendImage = findViewById(R.id.sendImage);
                sendImage.setOnClickListener(EditImage.this);
                // The first composite uses the same background, picture and title as paint1 but a
                // blue star and no bottom strip.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image01);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                loadDayImage();
                // Offsets here differ from renderImage: the picture sits at y 140 instead of 80,
                // the star at 190 instead of 140 and the weekday tile at 250 instead of 200.
                canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // A local Canvas is used here, so the canvas field stays null until a paint button
                // runs renderImage.
                Canvas canvas = new Canvas(canvasBitmap);
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                canvas.drawBitmap(pictureBitmap, 0, 140, paint);
                canvas.drawBitmap(titleBitmap, 10, 5, paint);
                canvas.drawBitmap(starBitmap, 320, 190, paint);
                canvas.drawBitmap(dayBitmap, 353, 250, paint);
                // The composite is shown only if the layout has the getDay view.
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from running against views of an activity that is already
        // destroyed.
        splashTimer.cancel();
    }

    // Método auxiliar para carregar a imagem correta do dia da semana
    public final void loadDayImage() {
        // Calendar.get(DAY_OF_WEEK) returns one of the seven constants below, so one branch sets
        // dayBitmap; each call decodes the resource again.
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

    /**
     * Decodes the weekday tile, reads the caption, and draws the five layers onto a fresh 500 by
     * 380 ARGB bitmap in stacking order, each later draw covering earlier pixels. It leaves canvas
     * and paint ready for the caller, who sets the color and draws captionText; the caption itself
     * is not drawn here.
     */
    public final void renderImage() {
        loadDayImage();

        // Ler o texto do campo
        captionText = String.valueOf(textInput != null ? textInput.getText() : null);

        // Lógica de criação e desenho do canvas
        canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        // A new Paint and Canvas are made on every call, so color and text settings from an
        // earlier button never carry over; callers must set the color after this returns.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas = new Canvas(canvasBitmap);
        // Desenhe o background
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

        // Desenhe a imagem
        if (canvas != null) {
            // Layer order sets what stays visible: background first, then picture, title, star,
            // weekday tile, and the bottom strip last from row 320 down.
            canvas.drawBitmap(pictureBitmap, 0, 80, paint);
        }

        // Desenhe o título
        if (canvas != null) {
            canvas.drawBitmap(titleBitmap, 10, 5, paint);
        }

        if (canvas != null) {
            canvas.drawBitmap(starBitmap, 320, 140, paint);
        }

        if (canvas != null) {
            canvas.drawBitmap(dayBitmap, 353, 200, paint);
        }

        if (canvas != null) {
            // bottomBitmap must already be set by the caller; every paint case assigns it before
            // calling here.
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);
        }

        if (paint != null) {
            // Text size 20 with center alignment means the x given to drawText is the midpoint of
            // the caption, not its left edge.
            paint.setTextSize( 20);
        }
        if (paint != null) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    // Método para lidar com cliques nos botões
    @Override
    public void onClick(View v) {
        // dirCreated starts false on every click, so a folder made by a previous share is found only
        // through exists().
        Intent intent;
        boolean dirCreated = false;
        // Each case is keyed by the clicked view's id: three navigation buttons, save, share and
        // ten style buttons.
        switch (v.getId()) {
            case R.id.icApps:
                // The navigation cases start the target activity without finishing this one.
                intent = new Intent(this, MainApps.class);
                startActivity(intent);
                break;
            case R.id.getHome:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.icMenu:
                intent = new Intent(this, MenuImages.class);
                startActivity(intent);
                break;
            case R.id.saveImage:
                // Saves canvasBitmap as a JPEG through the media store, showing a success toast
                // after the stream closes or a failure toast if any step throws.
                ContentValues values = new ContentValues();
                ContentResolver resolver = getContentResolver();
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
                OutputStream stream = null;
                try {
                    Uri imageUri;
                    // On Android Q and later RELATIVE_PATH places the file under Pictures; earlier
                    // versions insert without it and leave the location to the media store.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The display name is the savedImage string, then "_cam_", then fileName,
                        // for example savedImage_cam_ followed by the 15-character stamp and
                        // ".jpg".
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        stream = resolver.openOutputStream(imageUri);
                        if (canvasBitmap != null) {
                            // JPEG at quality 90; the composite's alpha channel is not kept in
                            // this format.
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        }
                    } else {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        stream = resolver.openOutputStream(imageUri);
                        if (canvasBitmap != null) {
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        }
                    }
                    // Any exception inside the try, including from insert or openOutputStream,
                    // skips the success toast and reaches the catch below.
                    stream.close();
                    toast.show();
                } catch (Exception e) {
                    // A new toast replaces the prepared success toast, so only the failure message
                    // shows.
                    toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case R.id.sendImage:
                try {
                    // Writes the composite into the app's private images folder, then turns the
                    // file into a content URI that other apps can be granted access to.
                    imagesDir = new File(getFilesDir(), "images");
                    if (!imagesDir.exists()) {
                        dirCreated = imagesDir.mkdirs();
                    }
                    // dirCreated records whether mkdirs made the folder just now. The exists check
                    // covers a folder made earlier, so the write runs in both cases.
                    if (dirCreated || imagesDir.exists()) {
                        // The leading slash lets the name be appended straight onto the folder
                        // path for FileOutputStream.
                        String nameImage = "/" + timestamp + ".jpg";
                        // FileOutputStream replaces any existing file with this name, so repeated
                        // shares from one instance overwrite the same file.
                        FileOutputStream fos = new FileOutputStream(imagesDir + nameImage);
                        if (canvasBitmap != null) {
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        }
                        fos.close();
                        imageFile = new File(imagesDir, nameImage);
                        // The authority is the package name plus ".fileprovider" and has to match
                        // a FileProvider declared with that authority whose paths cover the images
                        // folder.
                        shareUri = FileProvider.getUriForFile(EditImage.this, getPackageName() + ".fileprovider", imageFile);
                    }
                } catch (IOException ex) {
                    // On a write failure the URI is cleared and a toast is shown, so the chooser
                    // below is skipped.
                    ex.printStackTrace();
                    shareUri = null;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
                }
                // shareUri is a field; a failed write clears it, so a null value means nothing
                // was written by this press or none before it.
                if (shareUri != null) {
                    // Runs only when a URI exists, and opens a chooser titled with app_title.
                    Intent chooser;
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The URI goes into several slots; EXTRA_STREAM is the one ACTION_SEND
                    // receivers read for the attached image.
                    shareIntent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri);
                    shareIntent.setDataAndType(shareUri, getContentResolver().getType(shareUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    // Putting the URI in ClipData lets the grant flags on the next line reach the
                    // app the user picks from the chooser.
                    shareIntent.setClipData(ClipData.newRawUri("", shareUri));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    chooser = Intent.createChooser(shareIntent, getResources().getString(R.string.app_title));
                    startActivity(chooser);
                }
                break;
            // Each paint case follows the same steps: load a background, picture, title, star and
            // bottom strip, call renderImage, set the caption color, draw the caption and show the
            // result. Only the resources and the color differ.
            case R.id.paint1:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image01);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_blue);
                renderImage();
                // The color has to be set after renderImage, which replaces paint with a new
                // instance.
                paint.setColor(Color.WHITE);

                // canvas is 500 wide, so xPos is 500 / 2 - 2 = 248; with center alignment the
                // caption is centered just left of the middle.
                int xPos = (canvas.getWidth() / 2) - 2;
                // 365 is the text baseline, inside the strip drawn from row 320 and above the
                // canvas bottom at 380.
                int yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Reuses the title and pink star of paint2 with a yellow bottom strip and red text.
            case R.id.paint10:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image10);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
                renderImage();
                paint.setColor(Color.RED);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Pink bottom strip with white caption text.
            case R.id.paint2:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image02);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_pink);
                renderImage();
                paint.setColor(Color.WHITE);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Orange star and red bottom strip with yellow caption text.
            case R.id.paint3:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image03);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_red);
                renderImage();
                paint.setColor(Color.YELLOW);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Blue star on a white bottom strip with blue caption text.
            case R.id.paint4:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image04);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
                renderImage();
                paint.setColor(Color.BLUE);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Red star on a yellow bottom strip with red caption text.
            case R.id.paint5:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image05);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
                renderImage();
                paint.setColor(Color.RED);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Pink star on a blue bottom strip with white caption text.
            case R.id.paint6:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image06);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_blue);
                renderImage();
                paint.setColor(Color.WHITE);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Orange star on a pink bottom strip with white caption text.
            case R.id.paint7:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image07);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_pink);
                // renderImage reads the text field again, so the value stored here is replaced on
                // the next line.
                captionText = String.valueOf(textInput.getText());
                renderImage();
                paint.setColor(Color.WHITE);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Blue star on a red bottom strip with yellow caption text.
            case R.id.paint8:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image08);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_red);
                renderImage();
                paint.setColor(Color.YELLOW);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
            // Red star on a white bottom strip with blue caption text.
            case R.id.paint9:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                pictureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image09);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
                renderImage();
                paint.setColor(Color.BLUE);

                xPos = (canvas.getWidth() / 2) - 2;
                yPos = 365;
                canvas.drawText(captionText, xPos, yPos, paint);
                // The new composite replaces the image in dayView; save and share will now export
                // this version.
                if (dayView != null) {
                    dayView.setImageBitmap(canvasBitmap);
                }
                break;
        }
    }
}
