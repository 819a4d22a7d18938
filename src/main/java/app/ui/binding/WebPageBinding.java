/*
 * Abstract view holder for a web page screen. The app bar, card, progress bar, scroll view,
 * toolbar and WebView references are each set once from the constructor arguments. The
 * data-binding component and the view go to the superclass with 0 as its third argument, and the
 * class keeps no mutable state of its own.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import d0.f_2;
import d0.r_2;

public abstract class WebPageBinding extends r_2 {
    public final AppBarLayout appBarLayout;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebPageBinding(f_2 dataBindingComponent, View view, AppBarLayout appBarLayout, CardView cardView, ProgressBar progressBar, ScrollView scrollView, Toolbar toolbar, WebView webView) {
        super(dataBindingComponent, view, 0);
        this.appBarLayout = appBarLayout;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
