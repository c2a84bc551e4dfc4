package com.selrabex.livemaxdiamondff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A visit screen: it shows the site stored under "qureka" and counts 60 seconds down; the screen's
 * timer then shows the claim, which credits the "bonus" extra.
 */
public abstract class VisitActivity extends AppCompatActivity {

    public int secondsLeft;
    public TextView timerText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_visit);
        ((WebView) findViewById(R.id.web)).loadUrl(getSharedPreferences("AppPreferences", 0).getString("qureka", "null"));
        this.timerText = (TextView) findViewById(R.id.timer);
        this.secondsLeft = 60;
        this.timerText.setText(String.valueOf(this.secondsLeft));
        View claim = findViewById(R.id.claim);
        claim.setVisibility(View.GONE);
        claim.setOnClickListener(start(claim));
    }

    /** Keeps the claim view under the screen's own name, starts its timer, and gives the claim's listener. */
    protected abstract View.OnClickListener start(View claim);

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
