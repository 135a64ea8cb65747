/*
 * Shows a menu behind a 3-second splash, then routes each button tap to another screen or a store
 * listing. onCreate hides the content. When the timer ends, onFinish swaps the splash for the menu
 * and makes this activity the click listener of every menu button, so no tap reaches onClick
 * before the menu is visible. onClick maps the view id to a single Intent: three ids open
 * activities of this app, the rest open market detail pages, and unknown ids start nothing. One
 * try block launches every intent, and its catch builds a store web address from the intent's
 * query.
 */
package com.tellerel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MainApps extends Activity implements View.OnClickListener {

    /**
     * Assigned in onCreate; the timer's onFinish hides the splash and shows the content.
     */
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    public CountDownTimer timerTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_apps);

        LinearLayout rootLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);

        Intrinsics.checkNotNull(contentLayout);
        // INVISIBLE keeps the menu laid out but hidden, and it cannot be touched until onFinish
        // makes it visible.
        contentLayout.setVisibility(View.INVISIBLE);

        // Interval and duration are both 3000 ms, so onTick has no work and onFinish fires once
        // after 3 seconds.
        timerTime = new CountDownTimer(3000, 3000) {
            @Override
            public final void onTick(long j) {

            }

            @Override
            public final void onFinish() {
                // Each findViewById result below is null-checked and cast to ImageButton, so
                // menu_apps must hold every one of these ids as an ImageButton. A missing id
                // throws NullPointerException, and another view type throws ClassCastException.
                Intrinsics.checkNotNull(splashLayout);
                splashLayout.setVisibility(View.GONE);

                Intrinsics.checkNotNull(contentLayout);
                contentLayout.setVisibility(View.VISIBLE);

                View dailyMsgs = findViewById(R.id.butDailyMessages);
                Intrinsics.checkNotNull(dailyMsgs);
                ((ImageButton) dailyMsgs).setOnClickListener(MainApps.this);
                View bttbdm = findViewById(R.id.butDiaTardeNoite);
                Intrinsics.checkNotNull(bttbdm);
                ((ImageButton) bttbdm).setOnClickListener(MainApps.this);
                View bbirthdays = findViewById(R.id.butBirthdays);
                Intrinsics.checkNotNull(bbirthdays);
                ((ImageButton) bbirthdays).setOnClickListener(MainApps.this);
                View bdn = findViewById(R.id.butDiaNoite);
                Intrinsics.checkNotNull(bdn);
                ((ImageButton) bdn).setOnClickListener(MainApps.this);
                View bhm = findViewById(R.id.butHourmessages);
                Intrinsics.checkNotNull(bhm);
                ((ImageButton) bhm).setOnClickListener(MainApps.this);

                View bbd = findViewById(R.id.butBomdia);
                Intrinsics.checkNotNull(bbd);
                ((ImageButton) bbd).setOnClickListener(MainApps.this);
                View boats = findViewById(R.id.butBoatarde);
                Intrinsics.checkNotNull(boats);
                ((ImageButton) boats).setOnClickListener(MainApps.this);
                View bns = findViewById(R.id.butBoanoite);
                Intrinsics.checkNotNull(bns);
                ((ImageButton) bns).setOnClickListener(MainApps.this);
                View bnc = findViewById(R.id.butNivercards);
                Intrinsics.checkNotNull(bnc);
                ((ImageButton) bnc).setOnClickListener(MainApps.this);

                View bflower = findViewById(R.id.butFlowers);
                Intrinsics.checkNotNull(bflower);
                ((ImageButton) bflower).setOnClickListener(MainApps.this);
                View bfp = findViewById(R.id.butImagensePaisagens);
                Intrinsics.checkNotNull(bfp);
                ((ImageButton) bfp).setOnClickListener(MainApps.this);
                View bmm = findViewById(R.id.butAppmae);
                Intrinsics.checkNotNull(bmm);
                ((ImageButton) bmm).setOnClickListener(MainApps.this);

                View bim = findViewById(R.id.butImagens);
                Intrinsics.checkNotNull(bim);
                ((ImageButton) bim).setOnClickListener(MainApps.this);
                View bcdn = findViewById(R.id.butCartoesdeNatal);
                Intrinsics.checkNotNull(bcdn);
                ((ImageButton) bcdn).setOnClickListener(MainApps.this);
                View bnc2 = findViewById(R.id.butNatalcards);
                Intrinsics.checkNotNull(bnc2);
                ((ImageButton) bnc2).setOnClickListener(MainApps.this);
                View bfj = findViewById(R.id.butFestaJunina);
                Intrinsics.checkNotNull(bfj);
                ((ImageButton) bfj).setOnClickListener(MainApps.this);

                // The navigation icons share the listener with the store buttons, and onClick
                // tells them apart only by id.
                View bth = findViewById(R.id.getHome);
                Intrinsics.checkNotNull(bth);
                ((ImageButton) bth).setOnClickListener(MainApps.this);
                View bed = findViewById(R.id.icEdit);
                Intrinsics.checkNotNull(bed);
                ((ImageButton) bed).setOnClickListener(MainApps.this);

                View bmn = findViewById(R.id.icMenu);
                Intrinsics.checkNotNull(bmn);
                ((ImageButton) bmn).setOnClickListener(MainApps.this);

                View bcm = findViewById(R.id.getCam);
                Intrinsics.checkNotNull(bcm);
                ((ImageButton) bcm).setOnClickListener(MainApps.this);
            }
        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish does not touch views of an activity that has been
        // destroyed.
        timerTime.cancel();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // A null view throws here, before the switch runs.
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            // The in-app cases build explicit intents by class, and the store cases build
            // ACTION_VIEW intents from market URIs of the form details?id=package.
            case(R.id.getCam):
                intent = new Intent(this, CamCapture.class);
                break;

            case(R.id.butDailyMessages):
                // The market scheme is only handled when a store app is installed. Without one,
                // startActivity throws ActivityNotFoundException and the web page is opened.
                String webdailyex = "market://details?id=com.dailymessages";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webdailyex));
                break;
            case(R.id.butBirthdays):
                String webbirthdaysapp = "market://details?id=com.birthdayname";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webbirthdaysapp));
                break;
            case(R.id.butHourmessages):
                String webhourplus = "market://details?id=com.mensagensdahora";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webhourplus));
                break;
            case(R.id.butDiaTardeNoite):
                String webbnpm = "market://details?id=com.mornafternight";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webbnpm));
                break;
            case(R.id.butDiaNoite):
                String webDiaNoite = "market://details?id=com.bomdiaboanoite";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webDiaNoite));
                break;

            case(R.id.butBomdia):
                String gcb = "market://details?id=com.bomdiacards";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gcb));
                break;
            case(R.id.butBoatarde):

                String webBoaTarde = "market://details?id=com.boatarde";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBoaTarde));
                break;
            case(R.id.butBoanoite):

                String webBoaNoite = "market://details?id=com.boa_noite";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBoaNoite));
                break;
            case(R.id.butNivercards):

                String webNiver = "market://details?id=com.tellerel";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webNiver));
                break;

            case(R.id.butFlowers):
                String webFlowers = "market://details?id=com.flowerstoyou";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webFlowers));
                break;
            case(R.id.butImagensePaisagens):

                String webPaisagens = "market://details?id=com.imagensepaisagens";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPaisagens));
                break;
            case(R.id.butAppmae):

                String webMamae = "market://details?id=com.mamae";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webMamae));
                break;

            case(R.id.butImagens):

                String webBuildImgapp = "market://details?id=images.com.imagens";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBuildImgapp));
                break;
            case(R.id.butCartoesdeNatal):

                String webbInpd = "market://details?id=com.cartoesdenatal";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webbInpd));
                break;
            case(R.id.butNatalcards):

                String webbcard = "market://details?id=com.natalcards";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webbcard));
                break;
            case(R.id.butFestaJunina):

                String webFj = "market://details?id=com.festajunina";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webFj));
                break;

            case(R.id.getHome):
                intent = new Intent(this, MainActivity.class);
                break;
            case(R.id.icEdit):
                intent = new Intent(this, EditImage.class);
                break;
            case(R.id.icMenu):
                intent = new Intent(this, MenuImages.class);
                break;

            // Any id not listed starts nothing, so a button added to the layout without a case
            // here does nothing when tapped.
            default:
                return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app handles the market scheme: the store's web page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + intent.getData().getQuery())));
        }
    }
}
