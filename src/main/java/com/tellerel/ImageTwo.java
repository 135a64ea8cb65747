/*
 * Shows a branded 500x380 image: a splash layout stays up for two seconds, then the content is
 * revealed, every button is wired and a first composition is drawn and shown. The composition is
 * built from resource bitmaps layered on one canvas, including a weekday badge chosen from the
 * device calendar. Clicks go through onClick, which opens other screens, saves the current
 * composition to the shared Pictures collection, shares it through a FileProvider URI, or redraws
 * it with one of ten themes plus the typed text. The bitmap fields are shared state: theme buttons
 * change some of them before drawComposition reads them all.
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
 * Serves as the click listener for every button itself, so all dispatch happens in onClick by view
 * id.
 */
public final class ImageTwo extends Activity implements View.OnClickListener {
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;
    public ImageView dayView;
    public EditText inputText;
    /**
     * Only drawComposition assigns this field; the first composition in onFinish draws through a
     * local Canvas of the same name instead.
     */
    public Canvas canvas;
    /**
     * Stays null until drawComposition runs, so the first composition passes a null Paint, which
     * Canvas.drawBitmap accepts and draws with default settings.
     */
    public Paint paint;
    public Bitmap composedBitmap; // Objeto Bitmap resultante da composição
    public Bitmap backgroundBitmap; // Imagem de fundo
    public Bitmap overlayBitmap; // Imagem sobreposta
    public Bitmap titleBitmap; // Imagem título
    public Bitmap bottomBitmap;
    public Bitmap textBitmap;
    public Bitmap starBitmap;
    public Bitmap dayBitmap;
    /**
     * Set only by the theme buttons and drawn only by drawComposition, so the first composition
     * shown after the splash has no side images.
     */
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    /**
     * After a theme click this refers to the same object as composedBitmap, not a copy.
     */
    public Bitmap resultBitmap;
    /**
     * Kept between share clicks, so a later share can reuse the URI of an earlier file if the
     * directory step is skipped.
     */
    public Uri shareUri;
    /**
     * Read once when the activity object is created, so a screen left open past midnight keeps
     * showing the earlier weekday badge.
     */
    public int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    public File imagesDir;
    public File imageFile;
    /**
     * Fixed at construction, so every save and share from one activity instance uses the same
     * name; repeated shares overwrite the same private file.
     */
    public String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    /**
     * Pattern yyyyMMdd_HHmmss gives 15 characters, so the name is 19 characters with the
     * extension.
     */
    public String fileName = timestamp + ".jpg";
    public String text;
    /**
     * Held in a field so onDestroy can cancel it.
     */
    public CountDownTimer splashTimer;

    /**
     * Only inflates the layout and starts the splash timer here; views, listeners and bitmaps are
     * set up when the timer finishes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_two);
        LinearLayout rootLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);
        // INVISIBLE rather than GONE keeps the content's space reserved in the layout while the
        // splash is on top.
        contentLayout.setVisibility(View.INVISIBLE);

        // With the interval equal to the two-second total, the timer's only real work is in
        // onFinish; onTick is left empty.
        splashTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                // Swaps the splash for the content before any listener exists, so no click can
                // reach onClick before composedBitmap is built below on this same thread.
                splashLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                dayView = findViewById(R.id.getDay);
                inputText = findViewById(R.id.buttonWrite);
                ImageButton loadButton01 = findViewById(R.id.load01);
                loadButton01.setOnClickListener(ImageTwo.this);
                ImageButton loadButton02 = findViewById(R.id.load02);
                loadButton02.setOnClickListener(ImageTwo.this);
                ImageButton editButton = findViewById(R.id.icEdit);
                editButton.setOnClickListener(ImageTwo.this);
                ImageButton camButton = findViewById(R.id.getCam);
                camButton.setOnClickListener(ImageTwo.this);
                ImageButton saveButton = findViewById(R.id.saveImage);
                saveButton.setOnClickListener(ImageTwo.this);
                ImageButton sendButton = findViewById(R.id.sendImage);
                sendButton.setOnClickListener(ImageTwo.this);
                Button button1 = findViewById(R.id.paint1);
                button1.setOnClickListener(ImageTwo.this);
                Button button2 = findViewById(R.id.paint2);
                button2.setOnClickListener(ImageTwo.this);
                Button button3 = findViewById(R.id.paint3);
                button3.setOnClickListener(ImageTwo.this);
                Button button4 = findViewById(R.id.paint4);
                button4.setOnClickListener(ImageTwo.this);
                Button button5 = findViewById(R.id.paint5);
                button5.setOnClickListener(ImageTwo.this);
                Button button6 = findViewById(R.id.paint6);
                button6.setOnClickListener(ImageTwo.this);
                Button button7 = findViewById(R.id.paint7);
                button7.setOnClickListener(ImageTwo.this);
                Button button8 = findViewById(R.id.paint8);
                button8.setOnClickListener(ImageTwo.this);
                Button button9 = findViewById(R.id.paint9);
                button9.setOnClickListener(ImageTwo.this);
                Button button10 = findViewById(R.id.paint10);
                button10.setOnClickListener(ImageTwo.this);

                // These bitmaps match the second theme's background and star, and the overlay,
                // title, bottom and text strips that drawComposition reloads each time.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image02);
                titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
                textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext02);
                // Criar um novo Bitmap para a composição da imagem
                composedBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
                // Local Canvas shadows the field; it only targets composedBitmap for this first
                // drawing.
                Canvas canvas = new Canvas(composedBitmap);
                // Carregar o Bitmap com base no dia da semana atual
                loadDayBitmap();
                // Desenhar cada uma das imagens no canvas na ordem correta
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                // Draws in back-to-front order: full background, overlay from y 80, title at x 90,
                // star, weekday badge over the star, bottom strip at y 320, then the text strip at
                // y 325 on top of it.
                canvas.drawBitmap(overlayBitmap, 0, 80, paint);
                canvas.drawBitmap(titleBitmap, 90, 0, paint);
                canvas.drawBitmap(starBitmap, 320, 180, paint);
                // dayBitmap must be loaded by the loadDayBitmap call above before this draw uses
                // it.
                canvas.drawBitmap(dayBitmap, 353, 230, paint);
                canvas.drawBitmap(bottomBitmap, 0, 320, paint);
                canvas.drawBitmap(textBitmap, 0, 325, paint);

                // Exibir a imagem composta em um ImageView

                if (dayView != null) {
                    // With the composition built, it is shown even though no text has been typed
                    // yet; typed text only appears after a theme button is pressed.
                    dayView.setImageBitmap(composedBitmap);
                }
            }

        }.start();

    }

    /**
     * Cancels the timer so onFinish cannot run against views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, which still stops the pending callback because the timer
        // fires on this same thread.
        splashTimer.cancel();
    }

    // Método para carregar o Bitmap baseado no dia da semana atual
    public final void loadDayBitmap() {
        // Calendar.DAY_OF_WEEK yields 1 (SUNDAY) through 7 (SATURDAY), and each of the seven
        // values has a case, so dayBitmap is always assigned.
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
     * Navigation cases set intentActivity and break to the shared startActivity at the end; save,
     * theme and default cases return early, and share either breaks with a chooser or returns.
     */
    @Override
    public void onClick(View v) {
        Intent intentActivity;
        switch (v.getId()) {
            case R.id.load02:
                intentActivity = new Intent(ImageTwo.this, ImageThree.class);
                break;
            case R.id.load01:
                intentActivity = new Intent(ImageTwo.this, ImageOne.class);
                break;
            case R.id.icEdit:
                intentActivity = new Intent(ImageTwo.this, EditImage.class);
                break;
            case R.id.getCam:
                intentActivity = new Intent(ImageTwo.this, CamCapture.class);
                break;
            case R.id.saveImage:
                    // Both API branches write JPEG bytes through a MediaStore row; only API 29 and
                    // up also set RELATIVE_PATH to Pictures.
                    ContentValues saveValues = new ContentValues();
                    ContentResolver resolver = getContentResolver();

                    // Built before the write but shown only after the stream closes without an
                    // exception, so the success message never follows a failed write.
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveImage), Toast.LENGTH_SHORT);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The display name is the savedImage string, then "_cam_", then the
                            // timestamp file name.
                            saveValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + fileName);
                            saveValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            saveValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                            // If insert returns null or the stream cannot open, the exception
                            // lands in the catch below and the failure toast is shown instead.
                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saveValues);
                            OutputStream outputStream = resolver.openOutputStream(imageUri);
                            if (composedBitmap != null) {
                                composedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream); // O segundo parâmetro indica a qualidade
                            }
                            // Closing flushes the compressed bytes into the MediaStore entry.
                            outputStream.close();
                        } else {
                            // Para versões anteriores ao Android 10 (API 29)
                            saveValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getString(R.string.savedImage) + "_cam_" + fileName);
                            // Without RELATIVE_PATH, the entry goes to the default location for
                            // the images collection.
                            saveValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saveValues);
                            OutputStream outputStream = resolver.openOutputStream(imageUri);
                            if (composedBitmap != null) {
                                composedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream); // O segundo parâmetro indica a qualidade
                            }
                            outputStream.close();

                        }
                        toast.show();
                    }
                    catch (Exception e) {
                        // Any exception from either branch, including resolver errors, ends here
                        // with the nosaveImage message.
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.nosaveImage),Toast.LENGTH_SHORT).show();
                    }
                    // Returns instead of breaking, so saving never starts an activity.
                    return;
            case R.id.sendImage:

                    // Writes the composition to app-private storage under files/images, then wraps
                    // it in a content URI that other apps can read.
                    try {
                        // Criar diretório para salvar a imagem
                        imagesDir = new File(getFilesDir(), "images");
                        // Continues if the directory already exists or can be created. If both
                        // fail, nothing is written and shareUri keeps any earlier value; a failed
                        // write clears it.
                        if (imagesDir.exists() || imagesDir.mkdirs()) {
                            // Salvar a imagem
                            FileOutputStream fos = new FileOutputStream(imagesDir + "/" + timestamp + ".jpg");
                            // Quality 90 matches the save path, so shared and saved images use the
                            // same compression.
                            if (composedBitmap != null) {
                                composedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos); // O segundo parâmetro indica a qualidade
                            }
                            fos.close();
                            // A child string starting with "/" still resolves under imagesDir, so
                            // this names the same file the stream just wrote.
                            imageFile = new File(imagesDir, "/" + timestamp + ".jpg");
                            // Obter URI do arquivo usando FileProvider
                            String authority =getPackageName() + ".fileprovider";
                            // The authority must match a FileProvider declared with packageName
                            // plus ".fileprovider", whose paths cover the files/images directory.
                            shareUri = FileProvider.getUriForFile(this, authority, imageFile);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Clearing the URI after a failed write keeps the block below from
                            // sharing a missing or partial file.
                            shareUri = null;
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nosaveImage),Toast.LENGTH_SHORT).show();
                        }

                // Compartilhar a imagem
                if (shareUri != null) {
                    // Uses ACTION_SEND with the URI as EXTRA_STREAM, the form image targets read
                    // for a single attachment.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri);
                    sendIntent.setDataAndType(shareUri, getContentResolver().getType(shareUri));
                    sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    // setType replaces the type and clears the data set two lines above, so the
                    // URI reaches the target through EXTRA_STREAM and the ClipData.
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_title));
                    // Putting the URI in ClipData lets the grant flags below apply to it for the
                    // receiving app.
                    sendIntent.setClipData(ClipData.newRawUri("",shareUri));
                    // Without these flags the chosen app would have no permission to open the
                    // FileProvider URI.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Wrapping in a chooser asks the user each time; the break hands it to
                    // startActivity below.
                    intentActivity = Intent.createChooser(sendIntent, getResources().getString(R.string.app_title));
                } else {
                    // No URI means nothing was written; returning avoids starting an activity with
                    // an empty share.
                    return;
                }
                break;
            // Each theme button follows one pattern: background N, a star color cycling blue,
            // orange, pink, red, and the same side image for left and right cycling cam02 to
            // cam06. For example, paint6 gives img_back06, star_orange and cam02 on both sides.
            case R.id.paint1:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back01);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                // The theme fields must be set before this call, because drawComposition reads
                // them but reloads only the day badge and the fixed strips itself.
                drawComposition();
                // drawComposition made a new bitmap, so the view must be given this new reference
                // to show the change.
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint2:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back02);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint3:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back03);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint4:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back04);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;
            case R.id.paint5:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back05);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint6:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back06);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam02);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint7:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back07);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pink);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam03);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint8:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back08);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam04);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint9:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back09);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_blue);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam05);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            case R.id.paint10:
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_back10);
                starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_orange);
                leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cam06);
                drawComposition();
                resultBitmap = composedBitmap;
                dayView.setImageBitmap(resultBitmap);
                return;

            default:
                return;
        }
        // Only the four navigation cases and a successful share reach this line with
        // intentActivity assigned.
        startActivity(intentActivity);
    }
    /**
     * Rebuilds the whole composition from scratch on each call into a new 500x380 ARGB bitmap,
     * reading the theme fields set by onClick and the current contents of inputText.
     */
    public final void drawComposition() {
        // Reloads the badge using the dayOfWeek captured at construction, so it matches the first
        // composition.
        loadDayBitmap();
        // Criar um novo Bitmap para a composição da imagem
        composedBitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);
        // The overlay, title, bottom and text strips are decoded again on every call and are the
        // same for every theme.
        overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image02);
        titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title01);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_yellow);
        textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgtext02);
        // Supondo que inputText é uma referência ao componente de entrada de texto
        text = inputText.getText().toString().toUpperCase(Locale.ROOT);
        // The input was upper-cased with Locale.ROOT just above, so the result does not depend on
        // the device language. A fresh anti-aliased Paint per call means text settings from an
        // earlier call never carry over to the bitmap draws.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //Canvas para desenhar a composição
        canvas = new Canvas(composedBitmap);
        // Desenhar cada uma das imagens no canvas na ordem correta
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // Left image is scaled into the rectangle that BitmapRects.fitRect returns for the area
        // from (0,20) to (150,240), drawn with no Paint.
        if (canvas != null)  canvas.drawBitmap(leftBitmap, null, BitmapRects.fitRect(leftBitmap, 0F, 20F, 150F, 240F), null);
        // Right image uses the area from (300,0) to the full 500 width and down to y 220, so both
        // side images sit behind the overlay drawn next.
        if (canvas != null)  canvas.drawBitmap(rightBitmap, null, BitmapRects.fitRect(rightBitmap, 300F, 0F, 500F, 220F), null);
        if (canvas != null)  canvas.drawBitmap(overlayBitmap, 0, 80, paint);
        // The title sits at (10,5) here, unlike (90,0) in the first composition, leaving room for
        // the side images.
        if (canvas != null)  canvas.drawBitmap(titleBitmap, 10, 5, paint);
        if (canvas != null)  canvas.drawBitmap(starBitmap, 320, 180, paint);
        if (canvas != null)  canvas.drawBitmap(dayBitmap, 353, 230, paint);
        if (canvas != null)  canvas.drawBitmap(bottomBitmap, 0, 320, paint);
        // Desenhar outro texto no Canvas
        if (paint != null) {
            // The text settings are applied only after every bitmap above has been drawn, so they
            // affect the text and the final strip only.
            paint.setTextSize(30);
        }
        if (paint != null) {
            paint.setColor(Color.WHITE);
        }
        if (paint != null) {
            paint.setShadowLayer(1F, -1F, -1F, Color.BLACK);
        }
        if (paint != null) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        if (paint != null) {
            paint.setStrokeWidth(2F);
        }
        if (paint != null) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        // For the 500-pixel-wide bitmap this gives 500 / 2 - 2 = 248, and CENTER alignment centers
        // the text on that x.
        int xPos = (canvas.getWidth() / 2) - 2;
        // Baseline at y 170 places the text over the overlay area; an empty input draws nothing,
        // and long text extends past both edges and is clipped.
        if (canvas != null)  canvas.drawText(text, xPos, 170F, paint);
        if (paint != null) {
            // Removes the shadow before the same Paint draws the final text strip, which is
            // layered over the bottom strip.
            paint.clearShadowLayer();
        }
        // Desenhar outro texto no Canvas
        if (canvas != null)  canvas.drawBitmap(textBitmap, 0, 325, paint);
    }
}
