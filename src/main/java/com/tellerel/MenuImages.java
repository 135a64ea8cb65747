/*
 * Shows an image menu behind a 3-second splash and opens one activity for each tapped button.
 * onCreate hides the content. When the timer ends, onFinish reveals the menu and makes this
 * activity the click listener of ten image buttons and four navigation icons. onClick starts the
 * activity that matches the view id and ignores any other id.
 */
package com.tellerel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MenuImages extends Activity implements View.OnClickListener{

    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;
    /**
     * Kept in a field so onDestroy can cancel it. Until its onFinish runs, no button in the menu
     * has a listener.
     */
    public CountDownTimer timerTl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_images);

        LinearLayout rootLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);

        Intrinsics.checkNotNull(contentLayout);
        contentLayout.setVisibility(View.INVISIBLE);

        // Interval and duration are both 3000 ms, so no tick does any work and onFinish fires once
        // after 3 seconds.
        timerTl = new CountDownTimer(3000, 3000) {
            @Override
            public final void onTick(long j) {

            }

            @Override
            public final void onFinish() {
                Intrinsics.checkNotNull(splashLayout);
                splashLayout.setVisibility(View.GONE);

                Intrinsics.checkNotNull(contentLayout);
                contentLayout.setVisibility(View.VISIBLE);

                // img01 to img10 are cast to Button and the icons below to ImageButton.
                // menu_images must use those view types, or the cast throws ClassCastException,
                // and a missing id fails the null check.
                View b1 = findViewById(R.id.img01);
                Intrinsics.checkNotNull(b1);
                ((Button) b1).setOnClickListener(MenuImages.this);
                View b2 = findViewById(R.id.img02);
                Intrinsics.checkNotNull(b2);
                ((Button) b2).setOnClickListener(MenuImages.this);
                View b3 = findViewById(R.id.img03);
                Intrinsics.checkNotNull(b3);
                ((Button) b3).setOnClickListener(MenuImages.this);
                View b4 = findViewById(R.id.img04);
                Intrinsics.checkNotNull(b4);
                ((Button) b4).setOnClickListener(MenuImages.this);

                View b5 = findViewById(R.id.img05);
                Intrinsics.checkNotNull(b5);
                ((Button) b5).setOnClickListener(MenuImages.this);
                View b6 = findViewById(R.id.img06);
                Intrinsics.checkNotNull(b6);
                ((Button) b6).setOnClickListener(MenuImages.this);
                View b7 = findViewById(R.id.img07);
                Intrinsics.checkNotNull(b7);
                ((Button) b7).setOnClickListener(MenuImages.this);
                View b8 = findViewById(R.id.img08);
                Intrinsics.checkNotNull(b8);
                ((Button) b8).setOnClickListener(MenuImages.this);

                View b9 = findViewById(R.id.img09);
                Intrinsics.checkNotNull(b9);
                ((Button) b9).setOnClickListener(MenuImages.this);
                View b10 = findViewById(R.id.img10);
                Intrinsics.checkNotNull(b10);
                ((Button) b10).setOnClickListener(MenuImages.this);
                View b11 =  findViewById(R.id.getHome);
                Intrinsics.checkNotNull(b11);
                ((ImageButton) b11).setOnClickListener(MenuImages.this);
                View b12 = findViewById(R.id.icEdit);
                Intrinsics.checkNotNull(b12);
                ((ImageButton) b12).setOnClickListener(MenuImages.this);

                View b13 = findViewById(R.id.icApps);
                Intrinsics.checkNotNull(b13);
                ((ImageButton) b13).setOnClickListener(MenuImages.this);

                View b14 = findViewById(R.id.getCam);
                Intrinsics.checkNotNull(b14);
                ((ImageButton) b14).setOnClickListener(MenuImages.this);

            }
        }.start();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching views after the activity is destroyed.
        timerTl.cancel();
    }

    @Override
    public void onClick(View view) {
        // A null view throws here, before the switch.
        Intrinsics.checkNotNullParameter(view, "v");
        // Every case names an activity class of this app, and each case returns right after
        // startActivity.
        switch (view.getId()) {
            case(R.id.getCam):
                startActivity(new Intent(this, CamCapture.class));
                return;
            case(R.id.icApps):
                startActivity(new Intent(this, MainApps.class));
                return;
            case(R.id.img01):
                startActivity(new Intent(this, ImageOne.class));
                return;
            case(R.id.img02):
                startActivity(new Intent(this, ImageTwo.class));
                return;
            case(R.id.img03):
                startActivity(new Intent(this, ImageThree.class));
                return;
            case(R.id.img04):
                startActivity(new Intent(this, ImageFour.class));
                return;
            case(R.id.img05):
                startActivity(new Intent(this, ImageFive.class));
                return;
            case(R.id.img06):
                startActivity(new Intent(this, ImageSix.class));
                return;
            case(R.id.img07):
                startActivity(new Intent(this, ImageSeven.class));
                return;
            case(R.id.img08):
                startActivity(new Intent(this, ImageEight.class));
                return;
            case(R.id.img09):
                startActivity(new Intent(this, ImageNine.class));
                return;
            case(R.id.img10):
                startActivity(new Intent(this, ImageTen.class));
                return;
            case(R.id.getHome):
                startActivity(new Intent(this, MainActivity.class));
                return;
            case(R.id.icEdit):
                startActivity(new Intent(this, EditImage.class));
                return;
            // Unknown ids start nothing.
            default:
                return;
        }
    }


}
