package app.navigation;

import android.os.Bundle;

import app.fragments.HomeFragment;
import app.fragments.RandomFragment;
import app.fragments.TopFavoritesFragment;
import app.fragments.TopOfDayFragment;
import app.fragments.TopOfMonthFragment;
import app.fragments.TopOfWeekFragment;

/**
 * The catalog lists the toolbar spinner switches between. The order is the spinner's: position n
 * of the spinner opens values()[n]. tag is the fragment tag the list is added under.
 */
public enum Destination {
    Home("FragmentHome", "https://api.catalog.example/api_v4?home"),
    TopOfDay("TopOfDay", "https://api.catalog.example/api_v4?top_day"),
    TopOfWeek("TopOfWeek", "https://api.catalog.example/api_v4?top_week"),
    TopOfMonth("TopOfMonth", "https://api.catalog.example/api_v4?top_month"),
    Random("FragmentRandom", "https://api.catalog.example/api_v4?random"),
    TopFavorites("TopFavorites", "https://api.catalog.example/api_v4?top_favorites");

    public final String tag;
    public final String pageUrl;

    Destination(String tag, String pageUrl) {
        this.tag = tag;
        this.pageUrl = pageUrl;
    }

    /**
     * A new list fragment for this destination with the arguments SkinListFragment.onCreate reads.
     */
    public final SkinListFragment createFragment(int bannerHeight) {
        SkinListFragment fragment;
        switch (this) {
            case TopOfDay -> fragment = new TopOfDayFragment();
            case TopOfWeek -> fragment = new TopOfWeekFragment();
            case TopOfMonth -> fragment = new TopOfMonthFragment();
            case Random -> fragment = new RandomFragment();
            case TopFavorites -> fragment = new TopFavoritesFragment();
            default -> fragment = new HomeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("itemViewType", 0);
        bundle.putString("pageUrl", pageUrl);
        bundle.putInt("bannerHeight", bannerHeight);
        fragment.setArguments(bundle);
        return fragment;
    }
}
