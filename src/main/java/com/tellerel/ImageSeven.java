/*
 * An Activity shows a loading layout for two seconds, then reveals its controls and draws a 500 by
 * 380 picture from drawable layers plus a badge for the current weekday. Ten colour buttons each
 * choose a background, a star and a camera drawable, and composeImage then redraws everything into
 * a new canvasBitmap shown in dayImageView, with the EditText text in upper case. The save button
 * writes canvasBitmap as a JPEG through MediaStore. The share button writes it to an internal
 * folder and sends a FileProvider Uri through a chooser. State passes between these steps in
 * public fields, so composeImage depends on fields set by onFinish and by the chosen colour case.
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
import android.view.View.OnClickListener;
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

public final class ImageSeven extends Activity implements OnClickListener {
    /**
     * Layer bitmaps decoded from drawables. canvasBitmap is the finished picture that save and
     * share write out; it stays null until the splash delay ends and becomes a new object on each
     * recomposition.
     */
    public Bitmap dayBitmap, backgroundBitmap, imageBitmap, titleBitmap,
            starBitmap, bottomBitmap, textBitmap, canvasBitmap;

    /**
     * paint stays null until the first composeImage call, so the first composition in onFinish
     * draws with a null Paint, which Canvas treats as default settings.
     */
    public Canvas canvas;
    public Paint paint;

    public ImageView dayImageView;
    public EditText inputText;
    public RelativeLayout loadingLayout;
    public LinearLayout contentLayout;
    /**
     * Only the colour cases set the two camera bitmaps, and composeImage draws them without a null
     * check, so composeImage must run after one of those cases has assigned both.
     */
    public Bitmap cameraLeftBitmap, cameraRightBitmap, displayedBitmap;

    /**
     * Folder and file in app-internal storage written by the share action; shareUri is the
     * FileProvider Uri for that file that is handed to the receiving app.
     */
    public File imagesDir;
    public File imageFile;
    public Uri shareUri;

    /**
     * Calendar weekday value, from 1 for SUNDAY to 7 for SATURDAY, read once when the instance is
     * built; a screen left open past midnight keeps showing the earlier day's badge.
     */
    public int dayOfWeek;
    public String upperText;

    /**
     * Timestamp in yyyyMMdd_HHmmss form, fixed at construction, so every save and share from one
     * instance uses the same name and a second share overwrites the same internal file.
     */
    public String timestamp;

    public String fileName;

    {
        // Instance initializer that runs before onCreate each time the system creates this
        // activity, so the day and the name belong to that creation time.
        Calendar calendar = Calendar.getInstance();
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

        Date currentDate = new Date();
        timestamp = dateFormat.format(currentDate);
        fileName = timestamp + ".jpg";
    }

    /**
     * Kept in a field so that onDestroy can cancel it.
     */
    public CountDownTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_seven);

        LinearLayout layout = findViewById(R.id.linearLayout);
        loadingLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);
        // The content stays invisible behind the loading layout until the timer ends, so none of
        // its buttons can be pressed before onFinish attaches their listeners.
        contentLayout.setVisibility(View.INVISIBLE);

        // The total and the tick interval are both 2000 ms and onTick is empty, so the timer
        // serves only as a two-second delay before onFinish, which runs on the main thread that
        // created it.
        splashTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                loadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                // Views are looked up only here. inputText stays null until this point, and
                // composeImage reads it, so no redraw can happen before the delay ends.
                dayImageView = findViewById(R.id.getDay);
                inputText = findViewById(R.id.buttonWrite);

                // Every button sends its clicks to onClick, which picks the action by view id.
                ImageButton load01 = findViewById(R.id.load01);
                load01.setOnClickListener(ImageSeven.this);

                ImageButton load02 = findViewById(R.id.load02);
                load02.setOnClickListener(ImageSeven.this);

                ImageButton editTextButton = findViewById(R.id.icEdit);
                editTextButton.setOnClickListener(ImageSeven.this);

                ImageButton captureButton = findViewById(R.id.getCam);
                captureButton.setOnClickListener(ImageSeven.this);

                ImageButton saveButton = findViewById(R.id.saveImage);
                saveButton.setOnClickListener(ImageSeven.this);

                ImageButton shareButton = findViewById(R.id.sendImage);
                shareButton.setOnClickListener(ImageSeven.this);

                Button spinnerButton1 = findViewById(R.id.paint1);
                spinnerButton1.setOnClickListener(ImageSeven.this);

                Button spinnerButton2 = findViewById(R.id.paint2);
                spinnerButton2.setOnClickListener(ImageSeven.this);

                Button spinnerButton3 = findViewById(R.id.paint3);
                spinnerButton3.setOnClickListener(ImageSeven.this);

                Button spinnerButton4 = findViewById(R.id.paint4);
                spinnerButton4.setOnClickListener(ImageSeven.this);

                Button spinnerButton5 = findViewById(R.id.paint5);
                spinnerButton5.setOnClickListener(ImageSeven.this);

                Button spinnerButton6 = findViewById(R.id.paint6);
                spinnerButton6.setOnClickListener(ImageSeven.this);

                Button spinnerButton7 = findViewById(R.id.paint7);
                spinnerButton7.setOnClickListener(ImageSeven.this);

                Button spinnerButton8 = findViewById(R.id.paint8);
                spinnerButton8.setOnClickListener(ImageSeven.this);

                Button spinnerButton9 = findViewById(R.id.paint9);
                spinnerButton9.setOnClickListener(ImageSeven.this);

                Button spinnerButton10 = findViewById(R.id.paint10);
                spinnerButton10.setOnClickListener(ImageSeven.this);

                // These first layers use the same background and star as the paint7 choice.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                imageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image07);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext07);

                // This local canvas hides the field of the same name, so the canvas field stays
                // null until composeImage runs.
                canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(canvasBitmap);

                // dayBitmap must be decoded before it is drawn at (353,230) below.
                loadDayBitmap();

                // Layers are drawn back to front: the background at the origin, the central image
                // at y=80, the title at (90,0), the star at (320,180) with the day badge at
                // (353,230) on top of it, then the bottom strip at y=320 with the text image at
                // y=325 over it. This first picture has no camera images and no typed text.
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                canvas.drawBitmap(imageBitmap, 0, 80, paint);
                canvas.drawBitmap(titleBitmap, 90, 0, paint);
                canvas.drawBitmap(starBitmap, 320, 180, paint);
                canvas.drawBitmap(dayBitmap, 353, 230, paint);
                canvas.drawBitmap(bottomBitmap, 0, 320, paint);
                canvas.drawBitmap(textBitmap, 0, 325, paint);
                // The image is set only when the layout supplied the getDay view.
                if (dayImageView != null)
                    dayImageView.setImageBitmap(canvasBitmap);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running on a destroyed activity if it is closed within
        // the two seconds.
        splashTimer.cancel();
    }

    /**
     * Builds canvasBitmap from scratch on each call, so earlier text or colour choices never show
     * through. It reads the background, star and both camera bitmaps from fields the caller sets,
     * plus inputText, and returns nothing, so callers read canvasBitmap afterwards.
     */
    public final void composeImage() {
        loadDayBitmap();

        canvasBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);

        imageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image07);
        titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title02);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_white);
        textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext07);

        // Locale.ROOT keeps the upper-casing independent of the device language. Empty input gives
        // an empty string and no visible text.
        upperText = inputText.getText().toString().toUpperCase(Locale.ROOT);

        // A new Paint is made on each call with only anti-aliasing set, so the bitmap draws below
        // use default colour and style; the text settings come later.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        canvas = new Canvas(canvasBitmap);

        // The background is drawn first so every later layer sits on top; the camera images go
        // beneath the central image drawn at y=80.
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // Each camera image is scaled into its own box by BitmapRects.fitRect: the left one into
        // (0,20)-(150,240) and the right one into (300,0)-(500,220). A null Paint is passed, so
        // these two draws use default settings.
        if (canvas != null)
            canvas.drawBitmap(cameraLeftBitmap, null, BitmapRects.fitRect(cameraLeftBitmap, 0, 20, 150, 240), null);
        if (canvas != null)
            canvas.drawBitmap(cameraRightBitmap, null, BitmapRects.fitRect(cameraRightBitmap, 300, 0, 500, 220), null);
        if (canvas != null)
            canvas.drawBitmap(imageBitmap, 0, 80, paint);
        // The title is drawn at (10,5) here, not at (90,0) as in the splash composition.
        if (canvas != null)
            canvas.drawBitmap(titleBitmap, 10, 5, paint);
        if (canvas != null)
            canvas.drawBitmap(starBitmap, 320, 180, paint);
        if (canvas != null)
            canvas.drawBitmap(dayBitmap, 353, 230, paint);
        if (canvas != null)
            canvas.drawBitmap(bottomBitmap, 0, 320, paint);

        // The text is 30 px and white, filled and stroked 2 px wide to thicken the glyphs, with a
        // 1 px black shadow offset up and to the left.
        paint.setTextSize(30);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(1, -1, -1, Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        // CENTER alignment makes x the middle of the text rather than its left edge.
        paint.setTextAlign(Paint.Align.CENTER);

        assert canvas != null;
        // For the 500-wide canvas, x = 250 - 2 = 248, so the text centres two pixels left of the
        // middle, with its baseline at y=170.
        int x = (canvas.getWidth() / 2) - 2;

        if (canvas != null)
            canvas.drawText(upperText, x, 170, paint);

        // The shadow is removed before the final layer so the text image is drawn over the bottom
        // strip without the black offset.
        paint.clearShadowLayer();

        if (canvas != null)
            canvas.drawBitmap(textBitmap, 0, 325, paint);

    }

    /**
     * Navigation cases and a successful share set intent and break to the single startActivity
     * call at the end. Save, the colour cases, a share with no Uri and unknown ids all return
     * early, so intent is always assigned when startActivity is reached.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            default:
                return;
            case R.id.load01:
                intent = new Intent(this, ImageSix.class);
                break;
            case R.id.load02:
                intent = new Intent(this, ImageEight.class);
                break;
            case R.id.icEdit:
                intent = new Intent(this, EditImage.class);
                break;

            case R.id.getCam:
                intent = new Intent(this, CamCapture.class);

                break;
            case R.id.saveImage:

                ContentValues contentValues = new ContentValues();
                ContentResolver contentResolver = this.getContentResolver();
                // The success toast is built up front but shown only after the stream closes
                // without an exception.
                Toast toast = Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);

                OutputStream fos = null;

                try {
                    // From API level Q, RELATIVE_PATH puts the entry under Pictures; older levels
                    // send only the name and type, leaving the location to the media provider. The
                    // display name is the savedImage string, then "_cam_", then fileName, giving
                    // S_cam_yyyyMMdd_HHmmss.jpg for a string S.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Configura o nome da imagem e o MIME type
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + fileName);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        // Insere a imagem no armazenamento compartilhado
                        Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                        // Abre um OutputStream para escrever a imagem
                        fos = contentResolver.openOutputStream(imageUri);

                        // Salva o Bitmap no OutputStream
                        if (canvasBitmap != null)
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    } else {
                        // Configura o nome da imagem e o MIME type
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + fileName);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                        // Insere a imagem no armazenamento compartilhado
                        Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                        // Abre um OutputStream para escrever a imagem
                        fos = contentResolver.openOutputStream(imageUri);

                        // Salva o Bitmap no OutputStream
                        if (canvasBitmap != null)
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    }
                    // Closing finishes the JPEG (quality 90) in both branches. Any exception from
                    // insert, open, compress or close goes to the catch, which shows the failure
                    // toast instead of the success one.
                    fos.close();

                    toast.show();

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage),
                            Toast.LENGTH_SHORT).show();
                }

                // Returning keeps the save case from reaching startActivity.
                return;
            case R.id.sendImage:

                // Other apps cannot read files under getFilesDir directly, so the picture is
                // written there and then exposed through a FileProvider Uri.
                try {
                    // Cria o diretório antes de usá-lo
                    imagesDir = new File(getFilesDir(), "images");
                    // An existing folder is reused; mkdirs runs only when the folder is missing,
                    // and a false result skips the write.
                    if (imagesDir.exists() || imagesDir.mkdirs()) {

                        // Cria o arquivo de imagem
                        String imagePath = "/" + timestamp + ".jpg";
                        // The path string is the folder path joined with "/" and the timestamp
                        // name; the File built from imagesDir and the same child below points to
                        // that same file.
                        FileOutputStream fileStream = new FileOutputStream(imagesDir + imagePath);

                        // Salva o Bitmap no arquivo
                        if (canvasBitmap != null)
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileStream);
                        fileStream.close();

                        imageFile = new File(imagesDir, imagePath);
                        String packageName = getPackageName();
                        // The authority, the package name plus ".fileprovider", must match a
                        // FileProvider declared for this app whose paths cover the images folder,
                        // or getUriForFile rejects the file.
                        shareUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", imageFile);
                    }

                } catch (IOException e) {
                    // The catch covers opening, writing and closing the stream.
                    e.printStackTrace();
                    shareUri = null;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nosaveImage),
                            Toast.LENGTH_SHORT).show();
                }

                // shareUri is a field, so a Uri from an earlier successful share can still be sent
                // if the folder could not be made. A failed write clears it.
                if (shareUri == null) {
                    return;
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri);
                shareIntent.setDataAndType(shareUri, getContentResolver().getType(shareUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                // The ClipData, with an empty label, carries the Uri so that the read and write
                // grant flags apply to it and the receiving app can open the file.
                shareIntent.setClipData(ClipData.newRawUri("", shareUri));
                shareIntent.addFlags
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // createChooser wraps the send intent, using the app_title string as the chooser
                // title; break then leads to startActivity.
                intent = Intent.createChooser(shareIntent, getResources().getString(R.string.app_title));

                break;
            // Each colour case uses one camera drawable for both sides, so the same picture is
            // fitted into a 150 by 220 box on the left and a 200 by 220 box on the right.
            case R.id.paint1:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                composeImage();
                // displayedBitmap refers to the same object as canvasBitmap, not a copy.
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            // Cases are matched by id value, so the position of paint10 in the switch does not
            // affect which branch runs.
            case R.id.paint10:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            case R.id.paint2:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            case R.id.paint3:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            case R.id.paint4:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            case R.id.paint5:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            case R.id.paint6:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            // This choice repeats the splash background and star but adds the cam03 images and the
            // typed text.
            case R.id.paint7:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            case R.id.paint8:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
            // Like the other colour cases, this one must finish composeImage before setting the
            // image, because canvasBitmap is replaced during that call.
            case R.id.paint9:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                cameraLeftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                cameraRightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                composeImage();
                displayedBitmap = canvasBitmap;
                dayImageView.setImageBitmap(displayedBitmap);
                return;
        }

        startActivity(intent);
    }

    /**
     * Maps dayOfWeek to one of seven badge drawables, decoding a new bitmap on each call. All
     * seven Calendar constants are covered, so every value Calendar returns sets dayBitmap. It
     * runs from onFinish and from composeImage before the badge is drawn.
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
