/*
 * Activity that takes a photo and turns it into a 1000x760 card. onCreate starts the camera app,
 * which writes into a temp file in the app's files/images folder exposed through a FileProvider;
 * onActivityResult decodes that photo, shows it and wires the buttons. The five paint buttons load
 * a set of overlay drawables and call drawComposite, which redraws the card over the photo with a
 * weekday image and the typed text. Whatever bmphomeimg0 holds is what save writes to the
 * MediaStore and what share writes to app storage and sends through a chooser.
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
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class CamCapture extends Activity implements View.OnClickListener {
    /**
     * Same file as imageFile once createImageFile succeeds; it stays null when the camera is not
     * launched.
     */
    public File capture_path;
    public ImageView imageView;
    public EditText editText;

    /**
     * bmphomeimg0 is the image shown, saved and shared: first the img_alpha placeholder, then the
     * downsampled photo, then each new card from drawComposite. dayImg holds the weekday overlay.
     */
    public Bitmap bmphomeimg0, dayImg;
    public Bitmap bmphomeimg2;
    public Bitmap iconStar, bmpleftimg, bmprightimg;
    public Bitmap bmptext, bmpbottom;
    /**
     * fundo1 is the photo decoded in onActivityResult and drawn as the card background, so
     * drawComposite needs it set first.
     */
    public Bitmap bmpFinalImg, fundo1;

    public Canvas myCanvas;
    public Paint paint;
    public String upperText;

    public String  mCurrentPhotoPath;
    public File imageFile;
    public Uri capture_uri;

    /**
     * Request code passed to startActivityForResult and checked in onActivityResult.
     */
    public final int I_CAMERA_REQUEST = 0x0001;
    /**
     * Calendar.DAY_OF_WEEK, read once when the activity object is built, so the weekday image
     * stays the same for as long as this object lives.
     */
    public int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    public String imageTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    /**
     * Built from the construction-time stamp and never recomputed, so saved files keep that name
     * even after createImageFile replaces imageTimeStamp.
     */
    public String imageName = imageTimeStamp.concat(".jpg");
    public File shareFile, imagesDir;
    public Uri shareUri;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The buttons get their listeners only here, so before a successful capture their clicks
        // do nothing.
        if (requestCode == I_CAMERA_REQUEST && resultCode == RESULT_OK) {

            imageView = findViewById(R.id.getDay); imageView.setOnClickListener(this);

            editText = (EditText) findViewById(R.id.editText);
            Button button1 = (Button) findViewById(R.id.paint1);
            Objects.requireNonNull(button1).setOnClickListener(this);
            Button button2 = (Button) findViewById(R.id.paint2);
            Objects.requireNonNull(button2).setOnClickListener(this);
            Button button3 = (Button) findViewById(R.id.paint3);
            Objects.requireNonNull(button3).setOnClickListener(this);
            Button button4 = (Button) findViewById(R.id.paint4);
            Objects.requireNonNull(button4).setOnClickListener(this);
            Button button5 = (Button) findViewById(R.id.paint5);
            Objects.requireNonNull(button5).setOnClickListener(this);

            ImageButton imageButtonHome = (ImageButton) findViewById(R.id.getHome);
            Objects.requireNonNull(imageButtonHome).setOnClickListener(this);
            ImageButton imageButtonMenu = (ImageButton) findViewById(R.id.icMenu);
            Objects.requireNonNull(imageButtonMenu).setOnClickListener(this);
            ImageButton imageButtonApps = (ImageButton) findViewById(R.id.icApps);
            Objects.requireNonNull(imageButtonApps).setOnClickListener(this);
            ImageButton imageButtonSave = (ImageButton) findViewById(R.id.saveImage);
            Objects.requireNonNull(imageButtonSave).setOnClickListener(this);
            ImageButton imageButtonShare = (ImageButton) findViewById(R.id.sendImage);
            Objects.requireNonNull(imageButtonShare).setOnClickListener(this);

            // Read the photo size first, then decode it downsampled to about 1000x760
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inScaled = true;
            BitmapFactory.decodeFile(mCurrentPhotoPath, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // Example: a 4000x3000 photo gives 4 and 3. The smaller factor, 3, is kept, so neither
            // side falls below the 1000x760 target (1333x1000). A photo under 1000 wide gives 0,
            // which the decoder treats as 1.
            int scaleWidth = imageWidth / 1000;
            int scaleHeight = imageHeight / 760;
            int scale = 1;
            if (scaleWidth > scaleHeight) {
                scale = scaleHeight;
            } else {
                scale = scaleWidth;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            bmphomeimg0 = BitmapFactory.decodeFile(mCurrentPhotoPath, options);

            // Decodes the same file again with the same downsampling and keeps it as the
            // background, because bmphomeimg0 is replaced by each card.
            fundo1 = BitmapFactory.decodeFile("" + imageFile + "", options);

            imageView.setImageBitmap(bmphomeimg0);
        }

    }

    @Override
    public void onClick(View v) {

        // Paint cases break to reach the setImageBitmap at the end; every other case returns
        // without touching the image view.
        switch (v.getId()) {

            // Each paint case loads one title, one side drawable used for both left and right, one
            // caption strip and one star, then swaps in the freshly drawn card.
            case R.id.paint1:
                bmphomeimg2 = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                bmpleftimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam01);
                bmprightimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam01);
                bmptext = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext01);
                iconStar = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                drawComposite();
                bmpFinalImg = bmphomeimg0;
                break;
            case R.id.paint2:
                bmphomeimg2 = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
                bmpleftimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                bmprightimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                bmptext = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext02);
                iconStar = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                drawComposite();
                bmpFinalImg = bmphomeimg0;
                break;
            case R.id.paint3:
                bmphomeimg2 = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
                bmpleftimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                bmprightimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                bmptext = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext03);
                iconStar = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                drawComposite();
                bmpFinalImg = bmphomeimg0;
                break;
            case R.id.paint4:
                bmphomeimg2 = BitmapFactory.decodeResource(getResources(), R.drawable.img_title03);
                bmpleftimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                bmprightimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                bmptext = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext04);
                iconStar = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                drawComposite();
                bmpFinalImg = bmphomeimg0;
                break;
            // Reuses paint1's title and blue star, with its own side and caption images.
            case R.id.paint5:
                bmphomeimg2 = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
                bmpleftimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                bmprightimg = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                bmptext = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext05);
                iconStar = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                drawComposite();
                bmpFinalImg = bmphomeimg0;
                break;

            // Saves whatever bmphomeimg0 holds as a JPEG at quality 90, under a display name
            // ending in _cam_ plus imageName.
            case R.id.saveImage:
                ContentValues values = new ContentValues();
                ContentResolver resolver = this.getContentResolver();
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);

                try {
                    // RELATIVE_PATH exists only from Android 10 (API 29), so older versions get no
                    // folder; apart from that the two branches match.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + imageName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // A null Uri or stream throws a NullPointerException here, which the catch
                        // below turns into the failure toast.
                        OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        Objects.requireNonNull(outputStream);
                        if (bmphomeimg0 != null) {
                            bmphomeimg0.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                        outputStream.close();
                        toast.show();
                    } else {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + imageName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        Objects.requireNonNull(outputStream);
                        if (bmphomeimg0 != null) {
                            bmphomeimg0.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                        outputStream.close();
                        toast.show();
                    }
                } catch (Exception e) {
                    Toast toast1 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT);
                    toast1.show();
                }

                return;

            case R.id.sendImage:

                // Writes the current card to app storage first, so shareUri points at the latest
                // image. A failed write clears it; a folder that cannot be made keeps any earlier
                // value.
                prepareShareUri();

                if (shareUri != null) {
                    //Create a new Intent
                    Intent shareIntent = new Intent();
                    //Set the action
                    shareIntent.setAction(Intent.ACTION_SEND);

                    shareIntent.putExtra(MediaStore.EXTRA_OUTPUT,shareUri);

                    shareIntent.setDataAndType(shareUri,getContentResolver().getType(shareUri));

                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    // The ClipData carries the Uri so that the grant flags below give the
                    // receiving app access to it.
                    shareIntent.setClipData(ClipData.newRawUri("",shareUri));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //Show the sharing dialog box
                    Intent intent = Intent.createChooser(shareIntent, getResources().getString(R.string.app_title));
                    //Start the activity
                    startActivity(intent);
                }

                return;
            // The home, menu and apps buttons each start another activity without finishing this
            // one.
            case R.id.getHome:
                final Intent intent1 = new Intent(CamCapture.this, MainActivity.class);
                startActivity(intent1);
                return;
            case R.id.icMenu:
                final Intent intentMenu = new Intent(CamCapture.this, MenuImages.class);
                startActivity(intentMenu);
                return;
            case R.id.icApps:
                final Intent intentApps = new Intent(CamCapture.this, MainApps.class);
                startActivity(intentApps);
                return;
            default:
                return;

        }

        imageView.setImageBitmap(bmpFinalImg);
    }

    public final void drawComposite() {
        // All seven DAY_OF_WEEK values are covered, so dayImg is always set before drawing.
        switch (day) {
            case Calendar.MONDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.seg);
                break;
            case Calendar.TUESDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.ter);
                break;
            case Calendar.WEDNESDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.qua);
                break;
            case Calendar.THURSDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.qui);
                break;
            case Calendar.FRIDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.sex);
                break;
            case Calendar.SATURDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.sab);
                break;
            case Calendar.SUNDAY:
                dayImg = BitmapFactory.decodeResource(getResources(), R.drawable.dom);
                break;
        }

        // editText and fundo1 are set in onActivityResult, so this must run only after a
        // successful capture; the paint buttons that call it get listeners only there.
        upperText = editText.getText().toString().toUpperCase(Locale.ROOT);
        bmpbottom = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
        // Allocates a fresh 1000x760 ARGB_8888 bitmap on every call, 1000*760*4 = 3,040,000 bytes;
        // the previous card is never drawn on again.
        bmphomeimg0 = Bitmap.createBitmap(1000, 760, Bitmap.Config.ARGB_8888);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myCanvas = new Canvas(bmphomeimg0);
        // The captured photo fills the whole card as background
        myCanvas.drawBitmap(fundo1, null, new RectF(0, 0, 1000, 760), paint);

        if (myCanvas != null) {
            // Overlays are drawn in order, each on top of the last: the side images at their
            // decoded size, the title top left, the star bottom right with the weekday image over
            // it, then the bottom strip with the caption image inside it.
            myCanvas.drawBitmap(bmpleftimg, 10, 260, paint);

        }
        if (myCanvas != null) {
            myCanvas.drawBitmap(bmprightimg, 740, 110, paint);
        }
        if (myCanvas != null) {
            myCanvas.drawBitmap(bmphomeimg2, null, new RectF(10, 0, 660, 160), paint);
        }
        if (myCanvas != null) {
            myCanvas.drawBitmap(iconStar, null, new RectF(640, 400, 1000, 760), paint);
        }
        if (myCanvas != null) {
            myCanvas.drawBitmap(dayImg, null, new RectF(690, 500, 950, 620), paint);
        }
        if (myCanvas != null) {
            myCanvas.drawBitmap(bmpbottom, null, new RectF(0, 650, 1000, 760), paint);
        }
        if (myCanvas != null) {
            myCanvas.drawBitmap(bmptext, null, new RectF(0, 660, 1000, 760), paint);
        }

        // textPaint is the same object as paint. These settings come after every bitmap has been
        // drawn, so they affect only the drawText below.
        Paint textPaint = paint;
        if (paint != null) {
            textPaint.setTextSize(40);
        }
        if (paint != null) {
            textPaint.setColor(Color.WHITE);
        }
        if (paint != null) {
            textPaint.setShadowLayer(1, -1, -1, Color.BLACK);
        }
        // Set text style
        if (paint != null) {
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        if (paint != null) {
            textPaint.setStrokeWidth(2);
        }

        if (myCanvas != null) {
            // The baseline at (50, 220) sits just below the title area, which ends at y 160.
            myCanvas.drawText(upperText, 50, 220, textPaint);
        }

        if (paint != null) {
            // Removes the shadow from the shared paint; the size, color and style stay set.
            paint.clearShadowLayer();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cam_capture);

        // Placeholder so that save and share have an image before any capture.
        bmphomeimg0 = BitmapFactory.decodeResource(getResources(), R.drawable.img_alpha);
        imageView = (ImageView)findViewById(R.id.getDay);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Null means no app handles image capture, and the activity then stays without a photo.
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            capture_path = null;

            try {
                // On IOException capture_path stays null and the camera is not launched.
                capture_path = createImageFile();

            } catch (IOException ex) {
                ex.getStackTrace();
            }
            if (capture_path != null) {
                // The camera app writes the photo into this file through the FileProvider
                capture_uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", capture_path);

                // Setting the Uri as ClipData lets the grant flags reach the camera app, which
                // needs write access to the file.
                intent.setClipData(ClipData.newRawUri("",capture_uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capture_uri);
                startActivityForResult(intent, I_CAMERA_REQUEST);
            }
        }
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        imageTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Must run before createTempFile because it sets imagesDir and creates the folder. It also
        // writes the current bmphomeimg0 as the stamp plus .jpg and sets shareUri.
        prepareShareUri();

        // createTempFile puts random digits between the stamp and .jpg, so the photo file is named
        // differently from the share file. The 15-character stamp meets its three-character prefix
        // minimum.
        imageFile = File.createTempFile(
                imageTimeStamp,  /* prefix */
                ".jpg",         /* suffix */
                imagesDir      /* directory */
        );

        mCurrentPhotoPath = Objects.requireNonNull(imageFile).getAbsolutePath();

        return imageFile;

    }

    public final void prepareShareUri()  {
        String tempPath;
        try {

            // imageTimeStamp is fixed once createImageFile has run, so every later share
            // overwrites the same file.
            tempPath = imageTimeStamp + ".jpg";
            imagesDir = new File(getFilesDir(),"images");

            if (!imagesDir.exists()) {
                if (!Objects.requireNonNull(imagesDir).mkdirs()) {
                    return;
                }
            }

            String filename = "/" + tempPath;

            // The file written here and the shareFile built below both resolve to imagesDir plus
            // the slash and the name, so they are the same file.
            FileOutputStream outFile = new FileOutputStream(imagesDir + filename);

            if (bmphomeimg0 != null) {
                bmphomeimg0.compress(Bitmap.CompressFormat.JPEG, 90, outFile);
            }
            outFile.close();

            // Intents need a content Uri, so expose the saved file through the FileProvider
            shareFile = new File(imagesDir, filename);
            // Uses the same authority string as onCreate; getUriForFile rejects one that does not
            // match a provider declared for this package.
            String authority = getPackageName() + ".fileprovider";
            Objects.requireNonNull(shareFile);
            shareUri = FileProvider.getUriForFile(this, authority, shareFile);
        } catch (IOException e) {
            e.printStackTrace();
            shareUri = null;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage), Toast.LENGTH_SHORT).show();
        }
    }

}
