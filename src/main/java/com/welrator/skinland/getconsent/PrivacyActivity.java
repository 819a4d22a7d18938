/*
 * Screen that shows a privacy page in a WebView, with a toolbar up button, a progress bar and an
 * error card. onCreate inflates the layout through g_2.b and caches the views from the binding. It
 * then either queues a Volley string request whose response and error both go to
 * PrivacyPageCallback instances, or loads a bundled HTML asset directly and shows the error card.
 */
package com.welrator.skinland.getconsent;

import insets.InsetsAdjuster;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.R;

import d0.g_2;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.WebPageBinding;

import callbacks.PrivacyPageCallback;

import com.android.volley.toolbox.StringRequest;

public class PrivacyActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public WebPageBinding binding;
    public WebView webView;
    public ScrollView scrollView;
    public ProgressBar progressBar;
    public CardView errorCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebPageBinding) g_2.b(this, R.layout.web_page);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        webView = binding.webView;
        scrollView = binding.scrollView;
        progressBar = binding.progressBar;
        errorCard = binding.cardView;
        // Only on API 35 and later are the decor view's insets routed through InsetsAdjuster,
        // which is given the app bar; older versions keep the default inset handling.
        if (Build.VERSION.SDK_INT >= 35) {
            AppBarLayout appBarLayout = binding.appBarLayout;
            getWindow()
                    .getDecorView()
                    .setOnApplyWindowInsetsListener(
                            new InsetsAdjuster(this, appBarLayout, 5)
                    );
        }
        // Start in the loading state, with the error card hidden and the progress bar shown; the
        // offline branch below replaces this at once.
        errorCard.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // When c_2.L(getApplication()) is false, no request is sent: the bundled page loads and
        // the error card replaces the spinner.
        if (c_2.L(getApplication())) {
            // Volley method 0 is GET. The same callback class is built twice, once as the response
            // listener and once as the error listener. The request runs on the shared
            // App.requestQueue, so onCreate returns with the spinner still visible.
            StringRequest stringRequest =
                    new StringRequest(

                            0,
                            "https://api.service.example/privacy.html",
                            new PrivacyPageCallback(this),
                            new PrivacyPageCallback(this));
            App.requestQueue.add(stringRequest);
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
            errorCard.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press; returning true marks the item consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
