package app.packs;

/**
 * The skin-pack list as the drawer names it. SkinListFragment holds the screen and its
 * newInstance(bannerHeight) creates this class, so the drawer and SkinPacksListActivity show the
 * same fragment.
 */
public final class SkinPacksFragment extends SkinListFragment {
}
