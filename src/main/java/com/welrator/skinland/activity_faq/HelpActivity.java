/*
 * Shows a static help screen whose texts come from string resources: the app name is formatted
 * into the "made by" string and a fixed credit into the "thanks to" string. onCreate also sets up
 * the back-arrow toolbar and, on API 35 and above, an insets listener that adjusts the app bar and
 * scroll view; the home item just finishes the activity.
 */
package com.welrator.skinland.activity_faq;

import databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.R;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.binding.AppBarBinding;
import app.ui.binding.ToolbarTitleBinding;
import insets.InsetsAdjuster;

public class HelpActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public AppBarBinding binding;
    public Toolbar toolbar;
    public String appName;
    public String creditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.help_tab);
        toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.material_arrow_back);
        setTitle(R.string.action_help);
        setSupportActionBar(toolbar);

        appName = getString(R.string.app_name);
        creditText = "SampleApp(exampledev)";
        String app_making_by = String.format(getString(R.string.making_by), appName);
        String app_thanks_to = String.format(getString(R.string.thanks_to), creditText);
        // The same binding is cast to set its title field directly; a bare field write does not
        // update views, so the dirty bit 0x2 is set under the binding's lock, property 27 is
        // notified and a rebind is requested.
        ToolbarTitleBinding binding1 = (ToolbarTitleBinding) this.binding;

        binding1.title = app_making_by;
        synchronized (binding1) {
            binding1.dirtyFlags |= 0x2L;
        }
        binding1.notifyPropertyChanged(27);
        binding1.requestRebind();
        // The thanks-to text goes through the generated setter, which does its own dirty marking
        // and rebind.
        this.binding.setTitle(app_thanks_to);

        if (Build.VERSION.SDK_INT >= 35) {
            NestedScrollView scrollView = binding.scrollView;
            AppBarLayout appBarLayout = binding.appBar;
            getWindow().getDecorView().setOnApplyWindowInsetsListener(
                    new InsetsAdjuster(appBarLayout, scrollView, 0)
            );
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }
}
