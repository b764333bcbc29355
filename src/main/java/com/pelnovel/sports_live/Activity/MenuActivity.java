/*
 * Shows the "More" menu. Each row either opens another screen or hands a URL string from the
 * resources to the system. The two ranking rows start activities with a slide-up transition. The
 * policy and update rows send a view intent, and the share row offers the app link as plain text
 * through a chooser.
 */
package com.pelnovel.sports_live.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.pelnovel.sports_live.R;

/**
 * The bottom bars' "More" screen: men's and women's rankings, privacy policy, app update and
 * sharing the app link.
 */
public class MenuActivity extends AppCompatActivity {

    /**
     * Each field is bound in onCreate before its listener is set, so the listeners never see a
     * null.
     */
    private LinearLayout man_ranking, women_ranking, Privacy_policy, update_app, refer_app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        man_ranking = findViewById(R.id.man_ranking);
        women_ranking = findViewById(R.id.women_ranking);
        Privacy_policy = findViewById(R.id.Privacy_policy);
        update_app = findViewById(R.id.update_app);
        refer_app = findViewById(R.id.refer_app);

        // TopRankingSerise opens on its T20 page ("type" 0) by default.
        man_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MenuActivity.this, TopRankingSerise.class));
                // The slide-up transition is applied just after startActivity, so it animates the
                // screen being opened.
                Animatoo.animateSlideUp(MenuActivity.this);
            }
        });
        women_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MenuActivity.this, WomenRankingActivity.class));
                Animatoo.animateSlideUp(MenuActivity.this);
            }
        });
        Privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy URL from the resources in whatever app handles viewing
                // it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Privacy))));
            }
        });
        update_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same App_Link resource that MainActivity's rating button opens.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.App_Link))));
            }
        });
        refer_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain-text ACTION_SEND with the app link as its text. The chooser lets the
                // user pick the target app each time, even if a default has been set.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.App_Link));
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
    }
}
