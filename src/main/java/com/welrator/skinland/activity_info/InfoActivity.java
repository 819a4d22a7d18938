/*
 * Builds a paged info screen with a toolbar that has a back icon, a ViewPager holding one
 * InfoFragment per string in titles, and tabs bound to that pager. The inner adapter reads the
 * activity's titles list, so the list has to be filled before the adapter is set on the pager.
 * Each page's string reaches its fragment as the "imageName" argument. The back icon finishes the
 * activity, and full-screen system UI flags are applied again each time the window regains focus.
 */
package com.welrator.skinland.activity_info;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.skins.common.info.InfoFragment;
import app.skins.common.info.pager.InfoPageTransformer;

import com.google.android.material.tabs.TabLayout;
import com.welrator.skinland.R;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public List<String> titles;
    public PagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_nav_back_white_24dp);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(null);

        // The order of these entries sets the page order and the page count, and each string
        // becomes a fragment's image name.
        titles = new ArrayList<>();
        titles.add("info_a");
        titles.add("info_b");
        titles.add("info_c");
        titles.add("info_d");
        titles.add("info_e");
        titles.add("info_f");
        titles.add("info_g");

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.faqPager);
        // With this behaviour only the visible page's fragment is resumed, and off-screen pages
        // stay merely started.
        pagerAdapter = new InfoPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // The padding is 60 raw pixels on each side, not dp, so its visible width varies with
        // screen density.
        viewPager.setPadding(60, 0, 60, 0);
        viewPager.setPageTransformer(true, new InfoPageTransformer(viewPager));
        // Passing true makes the tabs rebuild themselves whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returns true for every item, so all menu selections are consumed here. Only the
        // toolbar's navigation icon, which reports the home id, does anything.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set only here, so they are applied again on every focus gain rather than
        // once.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Declared as an inner, non-static class so it can read the activity's titles list directly.
     */
    public class InfoPagerAdapter extends FragmentStatePagerAdapter
    {
        public InfoPagerAdapter(FragmentManager fm, int behavior) {super(fm, behavior);}

        @Override
        public int getCount() { return titles.size(); }

        @Override
        public Fragment getItem(int position)
        {
            // Positions run from 0 to getCount() minus 1. For example, position 2 gives "info_c".
            String image = titles.get(position);
            Fragment fragment = new InfoFragment();

            Bundle args = new Bundle();
            args.putString("imageName", image);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }
    }
}
