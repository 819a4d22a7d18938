/*
 * Binds a SkinItemViewModel and a subscription flag onto the skin detail screen. Each observable
 * field of the view model has a slot number from 0 to 10. f() passes that number to u(), and m()
 * turns it into one dirty bit. setViewModel sets bit 4096, setIsSubscribed sets bit 2048, and j()
 * stores 8192 to force a full pass. f() takes the flags under the lock and tests, for each view, a
 * mask of the bits that view depends on, so only the affected widgets are rewritten. Extra high
 * bits ORed into the local copy record branch results and decide whether allowUpload and
 * blockedSkin are read at all.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.view_models.SkinItemViewModel;

public final class SkinDetailBinding2 extends SkinDetailBaseBinding {
    /**
     * Pairs eleven view ids with slots 14 to 24 of the 25-slot array that the constructor reads.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Bits 0 to 10 follow the observable slots as 1 << slot (slot 4, shared, is 16); 2048 is
     * isSubscribed, 4096 is the view model and 8192 is the full pass from j(). Once j() has run,
     * only these bits are stored here, and the higher ones exist only in the local copy inside
     * f().
     */
    public long dirtyFlags;
    public final Space spacer;
    public final LinearLayout linearLayout;
    public final ImageView imageView;
    public final TextView infoText;
    public final TextView priceText;
    public final TextView viewsText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131296871, 14);
        sparseIntArray.put(2131296623, 15);
        sparseIntArray.put(2131296570, 16);
        sparseIntArray.put(2131296431, 17);
        sparseIntArray.put(2131296991, 18);
        sparseIntArray.put(2131296799, 19);
        sparseIntArray.put(2131296573, 20);
        sparseIntArray.put(2131296923, 21);
        sparseIntArray.put(2131296732, 22);
        sparseIntArray.put(2131296703, 23);
        sparseIntArray.put(2131296545, 24);
    }

    public SkinDetailBinding2(View view) {
        this(view, d0.r_2.l(view, 25, null, viewIdToIndex));
    }

    private SkinDetailBinding2(View view, Object[] mappedViews) {
        super(null, view, (AppCompatButton) mappedViews[12], (ImageButton) mappedViews[17], (ImageButton) mappedViews[2], (CoordinatorLayout) mappedViews[0], (FloatingActionButton) mappedViews[13], (FloatingActionButton) mappedViews[24], (SkinGLSurfaceView) mappedViews[16], (View) mappedViews[20], (FrameLayout) mappedViews[23], (NestedScrollView) mappedViews[22], (ProgressBar) mappedViews[19], (AppCompatButton) mappedViews[10], (ConstraintLayout) mappedViews[14], (SwipeRefreshLayout) mappedViews[21], (TextView) mappedViews[8], (TextView) mappedViews[9], (TextView) mappedViews[4], (TextView) mappedViews[5], null, null, null, (TextView) mappedViews[3], (TextView) mappedViews[7]);
        // These six fields alias inherited text-view fields, so both names refer to the same
        // widget; the setTag and setText calls below go through the aliases.
        this.infoText = this.skinItemSubtitle;
        this.priceText = this.textView20;
        this.viewsText = this.textView23;
        this.titleText = this.skinItemTitle;
        this.subtitleText = this.textView;
        this.captionText = this.textView16;
        // -1 marks every bit dirty until j() replaces it with 8192 at the end of the constructor.
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.shareButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        ImageView imageView = (ImageView) mappedViews[1];
        this.imageView = imageView;
        imageView.setTag(null);
        Space space = (Space) mappedViews[11];
        this.spacer = space;
        space.setTag(null);
        LinearLayout linearLayout = (LinearLayout) mappedViews[6];
        this.linearLayout = linearLayout;
        linearLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.infoText.setTag(null);
        this.captionText.setTag(null);
        this.viewsText.setTag(null);
        s(view);
        j();
    }

    /**
     * The handlers for slots 0 to 9 share one shape: only a change id of 0 ORs the slot's bit into
     * dirtyFlags and returns true, and any other id returns false and marks nothing.
     */
    public final boolean onAllowUploadChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onModelChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onInFavoriteChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8, the bit that f() pairs with slot 3, which f() uses for the view model's views
     * observable.
     */
    public final boolean onInFavoriteFlagChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onSharedChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onFavoritesChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onTimeChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onShowAddTimeChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsHdChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    public final boolean onDownloadsChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean subscribed = this.isSubscribed;
        SkinItemViewModel itemViewModel = this.viewModel;
        Drawable shareDrawable;
        // 10240 is 8192 + 2048: the share icon is rebuilt on a full pass or after setIsSubscribed,
        // but not when only the view model changes.
        if ((10240 & flags) != 0) {
            boolean subscribedValue = d0.r_2.q(subscribed);
            if ((flags & 10240) != 0) {
                flags |= subscribedValue ? 549755813888L : 274877906944L;
            }
            Context context = this.shareButton.getContext();
            shareDrawable = subscribedValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131231052) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131231046);
        } else {
            shareDrawable = null;
        }
        String modelText;
        Drawable favoriteDrawable;
        String viewsCount;
        int sharedVisibility;
        boolean sharedValue;
        boolean notShared;
        String favoritesCount;
        String format;
        int downloadVisibility;
        String timeText;
        int captionVisibility;
        float priceTopPadding;
        int hdVisibility;
        String downloadsCount;
        // 14335 covers bits 0 to 10 plus 4096 and 8192, which is every input except isSubscribed;
        // when none of them is set, all values take the defaults in the else branch.
        if ((14335 & flags) != 0) {
            // 12290 is 12288 (view model or full pass) plus slot 1's bit 2; each per-field mask
            // below follows this pattern with its own slot bit.
            if ((flags & 12290) != 0) {
                d0.k model;
                if (itemViewModel != null) {
                    model = itemViewModel.model;
                } else {
                    model = null;
                }
                // Slot 1 is passed even when model is null; it matches case 1 in m(), which maps
                // it back to bit 2.
                u(model, 1);
                // The observable's b field is cast to String here and to Boolean for the flag
                // observables; a null observable yields null text.
                modelText = model != null ? (String) model.b : null;
            } else {
                modelText = null;
            }
            if ((flags & 12292) != 0) {
                d0.j_2 inFavorite;
                if (itemViewModel != null) {
                    inFavorite = itemViewModel.inFavorite;
                } else {
                    inFavorite = null;
                }
                u(inFavorite, 2);
                boolean favorite = inFavorite != null ? inFavorite.b : false;
                if ((flags & 12292) != 0) {
                    flags |= favorite ? 32768L : 16384L;
                }
                // A true favorite picks one drawable id for the fab and false picks the other,
                // both resolved with the fab's own context.
                favoriteDrawable = favorite ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fab.getContext(), 2131231018) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fab.getContext(), 2131231017);
            } else {
                favoriteDrawable = null;
            }
            if ((flags & 12296) != 0) {
                d0.k views;
                if (itemViewModel != null) {
                    views = itemViewModel.views;
                } else {
                    views = null;
                }
                u(views, 3);
                viewsCount = views != null ? (String) views.b : null;
            } else {
                viewsCount = null;
            }
            // 13329 is 12288 + 1024 + 16 + 1: allowUpload (1) and blockedSkin (1024) feed the
            // spacer and secondary-button results together with shared, so a change to any of the
            // three re-runs this block.
            if ((flags & 13329) != 0) {
                d0.k shared;
                if (itemViewModel != null) {
                    shared = itemViewModel.shared;
                } else {
                    shared = null;
                }
                u(shared, 4);
                sharedValue = d0.r_2.q(shared != null ? (Boolean) shared.b : null);
                if ((flags & 13329) != 0) {
                    // 2^24 here and 2^23 below are both set only when shared is false; together
                    // they make the 25165824 mask that later decides whether allowUpload is read.
                    flags |= sharedValue ? 33554432L : 16777216L;
                }
                if ((flags & 12304) != 0) {
                    flags |= sharedValue ? 34359738368L : 17179869184L;
                }
                // The linear layout becomes GONE only when shared is false; true leaves it
                // VISIBLE.
                if ((flags & 12304) != 0 && !sharedValue) {
                    sharedVisibility = 8;
                } else {
                    sharedVisibility = 0;
                }
                notShared = !sharedValue;
                if ((flags & 13329) != 0) {
                    flags |= !sharedValue ? 8388608L : 4194304L;
                }
            } else {
                sharedVisibility = 0;
                sharedValue = false;
                notShared = false;
            }
            if ((flags & 12320) != 0) {
                d0.k favorites;
                if (itemViewModel != null) {
                    favorites = itemViewModel.favorites;
                } else {
                    favorites = null;
                }
                u(favorites, 5);
                if (favorites != null) {
                    favoritesCount = (String) favorites.b;
                } else {
                    favoritesCount = null;
                }
            } else {
                favoritesCount = null;
            }
            // format and hideDownload are plain fields, not observables, so they refresh only on a
            // full pass or after setViewModel (12288) and never through m().
            if ((flags & 12288) != 0) {
                boolean hideDownload;
                if (itemViewModel != null) {
                    format = itemViewModel.format;
                    hideDownload = itemViewModel.hideDownload;
                } else {
                    hideDownload = false;
                    format = null;
                }
                if ((flags & 12288) != 0) {
                    flags |= hideDownload ? 524288L : 262144L;
                }
                // A true hideDownload gives 8 (GONE) for the primary button.
                downloadVisibility = hideDownload ? 8 : 0;
            } else {
                downloadVisibility = 0;
                format = null;
            }
            if ((flags & 12352) != 0) {
                d0.k time;
                if (itemViewModel != null) {
                    time = itemViewModel.time;
                } else {
                    time = null;
                }
                u(time, 6);
                if (time != null) {
                    timeText = (String) time.b;
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            if ((flags & 12416) != 0) {
                d0.j_2 showAddTime;
                if (itemViewModel != null) {
                    showAddTime = itemViewModel.showAddTime;
                } else {
                    showAddTime = null;
                }
                u(showAddTime, 7);
                boolean showTime = showAddTime != null ? showAddTime.b : false;
                if ((flags & 12416) != 0) {
                    flags |= showTime ? 2149580800L : 1074790400L;
                }
                // A true showAddTime makes the caption VISIBLE and picks one dimension for the
                // price text's top padding; false hides the caption and picks the other.
                captionVisibility = showTime ? 0 : 8;
                Resources resources = this.priceText.getResources();
                priceTopPadding = resources.getDimension(showTime ? 2131165358 : 2131165354);
            } else {
                priceTopPadding = 0.0F;
                captionVisibility = 0;
            }
            if ((flags & 12544) != 0) {
                d0.k isHd;
                if (itemViewModel != null) {
                    isHd = itemViewModel.isHd;
                } else {
                    isHd = null;
                }
                u(isHd, 8);
                boolean hd = d0.r_2.q(isHd != null ? (Boolean) isHd.b : null);
                if ((flags & 12544) != 0) {
                    flags |= hd ? 8589934592L : 4294967296L;
                }
                // The imageView is VISIBLE only when isHd is true; a false or missing value gives
                // GONE.
                hdVisibility = hd ? 0 : 8;
            } else {
                hdVisibility = 0;
            }
            if ((flags & 12800) != 0) {
                d0.k downloads;
                if (itemViewModel != null) {
                    downloads = itemViewModel.downloads;
                } else {
                    downloads = null;
                }
                u(downloads, 9);
                if (downloads != null) {
                    downloadsCount = (String) downloads.b;
                } else {
                    downloadsCount = null;
                }
            } else {
                downloadsCount = null;
            }
        } else {
            priceTopPadding = 0.0F;
            format = null;
            captionVisibility = 0;
            hdVisibility = 0;
            downloadsCount = null;
            favoriteDrawable = null;
            timeText = null;
            downloadVisibility = 0;
            modelText = null;
            viewsCount = null;
            sharedVisibility = 0;
            sharedValue = false;
            notShared = false;
            favoritesCount = null;
        }
        boolean uploadNotAllowed;
        // allowUpload is read only when shared is false. If shared is true, both combined flags
        // below are already fixed (sharedOrNoUpload true, notSharedNoUpload false), so
        // uploadNotAllowed stays false and slot 0 is never passed.
        if ((flags & 25165824L) != 0) {
            d0.k allowUpload;
            if (itemViewModel != null) {
                allowUpload = itemViewModel.allowUpload;
            } else {
                allowUpload = null;
            }
            u(allowUpload, 0);
            uploadNotAllowed = !d0.r_2.q(allowUpload != null ? (Boolean) allowUpload.b : null);
        } else {
            uploadNotAllowed = false;
        }
        boolean sharedOrNoUpload;
        boolean notSharedNoUpload;
        if ((flags & 13329) != 0) {
            // Example: shared false with allowUpload false gives uploadNotAllowed true, which
            // makes both combined flags true; shared true gives false and true whatever
            // allowUpload holds.
            notSharedNoUpload = notShared ? uploadNotAllowed : false;
            sharedOrNoUpload = sharedValue ? true : uploadNotAllowed;
            if ((flags & 13329) != 0) {
                flags |= notSharedNoUpload ? 134217728L : 67108864L;
            }
            if ((flags & 13329) != 0) {
                flags |= sharedOrNoUpload ? 137438953472L : 68719476736L;
            }
        } else {
            sharedOrNoUpload = false;
            notSharedNoUpload = false;
        }
        boolean blocked;
        // 68786585600 is 2^36 + 2^26, set when sharedOrNoUpload or notSharedNoUpload is false;
        // blockedSkin is read only then, because when both are true the ORs below are already true
        // without it.
        if ((flags & 68786585600L) != 0) {
            d0.k blockedSkin;
            if (itemViewModel != null) {
                blockedSkin = itemViewModel.blockedSkin;
            } else {
                blockedSkin = null;
            }
            u(blockedSkin, 10);
            blocked = d0.r_2.q(blockedSkin != null ? (Boolean) blockedSkin.b : null);
        } else {
            blocked = false;
        }
        int spacerVisibility;
        int secondaryVisibility;
        if ((flags & 13329) != 0) {
            // Example: shared false, allowUpload true and blocked false give showSpacer false and
            // hideSecondary false, so the spacer is GONE and the secondary button VISIBLE; a true
            // blocked would show the spacer and hide the button.
            boolean showSpacer = notSharedNoUpload ? true : blocked;
            boolean hideSecondary = sharedOrNoUpload ? true : blocked;
            if ((flags & 13329) != 0) {
                flags |= showSpacer ? 131072L : 65536L;
            }
            if ((flags & 13329) != 0) {
                flags |= hideSecondary ? 536870912L : 268435456L;
            }
            spacerVisibility = showSpacer ? 0 : 8;
            secondaryVisibility = !hideSecondary ? 0 : 8;
        } else {
            secondaryVisibility = 0;
            spacerVisibility = 0;
        }
        if ((flags & 12288) != 0) {
            // The primary button and the price text share mask 12288, so the price text follows
            // the view model's format field rather than an observable.
            this.primaryButton.setVisibility(downloadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, format);
        }
        if ((flags & 10240) != 0) {
            this.shareButton.setImageDrawable(shareDrawable);
        }
        if ((flags & 12292) != 0) {
            this.fab.setImageDrawable(favoriteDrawable);
        }
        if ((flags & 12544) != 0) {
            this.imageView.setVisibility(hdVisibility);
        }
        if ((13329 & flags) != 0) {
            this.spacer.setVisibility(spacerVisibility);
            this.secondaryButton.setVisibility(secondaryVisibility);
        }
        if ((flags & 12304) != 0) {
            this.linearLayout.setVisibility(sharedVisibility);
        }
        if ((flags & 12800) != 0) {
            // The counts go to the aliased text views: titleText gets the downloads count and
            // subtitleText the favorites count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, downloadsCount);
        }
        if ((flags & 12320) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, favoritesCount);
        }
        if ((flags & 12416) != 0) {
            View view = this.priceText;
            // Rounded to whole pixels; a non-zero size never rounds down to zero.
            int rounded = (int) (priceTopPadding + 0.5F);
            // Examples: 12.6 becomes 13, 0.3 becomes 0 and then 1, -0.3 becomes 0 and then -1, and
            // exactly 0 stays 0; the left, right and bottom padding are kept.
            int topPadding = rounded != 0 ? rounded : priceTopPadding == 0.0F ? 0 : priceTopPadding > 0.0F ? 1 : -1;
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
            // The caption's visibility is set here with the padding because both come from
            // showAddTime (mask 12416), while its text comes from time (mask 12352).
            this.captionText.setVisibility(captionVisibility);
        }
        if ((flags & 12290) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, modelText);
        }
        if ((flags & 12352) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, timeText);
        }
        if ((flags & 12296) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewsText, viewsCount);
        }
    }

    @Override
    public final boolean i() {
        // Reports pending bits under the same lock that f() uses to clear them.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This is an assignment rather than an OR, but 8192 lies in every mask that f() tests
            // directly, so any bits it drops are covered by the full pass it requests.
            this.dirtyFlags = 8192L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // Slot numbers here match those passed to u() in f(). Slot 10, blockedSkin, is handled
        // inline with bit 1024, and an unknown slot or a non-zero change id returns false.
        switch (i) {
            case 0:
                return onAllowUploadChanged(i2);
            case 1:
                return onModelChanged(i2);
            case 2:
                return onInFavoriteChanged(i2);
            case 3:
                return onInFavoriteFlagChanged(i2);
            case 4:
                return onSharedChanged(i2);
            case 5:
                return onFavoritesChanged(i2);
            case 6:
                return onTimeChanged(i2);
            case 7:
                return onShowAddTimeChanged(i2);
            case 8:
                return onIsHdChanged(i2);
            case 9:
                return onDownloadsChanged(i2);
            case 10:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setIsSubscribed(Boolean bool) {
        // The new value is stored before its bit is set; only the share icon depends on it (mask
        // 10240).
        this.isSubscribed = bool;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        d(22);
        o();
    }

    @Override
    public final void setViewModel(SkinItemViewModel skinItemViewModel) {
        // Bit 4096 is in every per-field mask, so a new view model causes all of its observables
        // to be read again on the next pass.
        this.viewModel = skinItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        d(32);
        o();
    }

    @Override
    public final void setViewModelGetUserIsSubscribed(Boolean viewModelGetUserIsSubscribed) {
        // Forwards to setIsSubscribed, so both setters mark the same bit.
        this.setIsSubscribed(viewModelGetUserIsSubscribed);
    }
}
