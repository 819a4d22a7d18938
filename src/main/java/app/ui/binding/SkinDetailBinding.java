/*
 * Binds a skin item view model and a subscription flag to the views of a skin detail screen.
 * Setters and change callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then swaps the flags to zero, works out each value whose bit group is
 * dirty, and registers the field objects it read so their changes come back through onFieldChange.
 * It then writes only the dirty values into the views. The secondary button and the space both
 * depend on the shared, allowUpload and blockedSkin fields, so those three share one mask.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.view_models.SkinItemViewModel;

import d0.j_2;
import d0.k;
import d0.r_2;


public final class SkinDetailBinding extends SkinDetailBaseBinding {
   /**
    * Maps eleven view resource ids to binding-array slots 14 to 24, which the private constructor
    * casts along with slots 0 to 13.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Bits 0-10 track the observable fields, 0x800 isSubscribed, 0x1000 viewModel, 0x2000 a full rebind.
   public long mDirtyFlags = -1L;
   /**
    * Views that the base class does not expose: executeBindings sets the visibility of slot 1 from
    * isHd, of slot 11 from the space rule, and of slot 6 from the shared value.
    */
   public final ImageView mboundView1;
   public final Space mboundView11;
   public final LinearLayout mboundView6;
   /**
    * These are aliases of base-class text views under the names executeBindings writes through, so
    * setText through either name reaches the same widget.
    */
   public final TextView infoText;
   public final TextView priceText;
   public final TextView statusText;
   public final TextView labelText;
   public final TextView valueText;

   static {
      sViewsWithIds.put(2131296871, 14);
      sViewsWithIds.put(2131296623, 15);
      sViewsWithIds.put(2131296570, 16);
      sViewsWithIds.put(2131296431, 17);
      sViewsWithIds.put(2131296991, 18);
      sViewsWithIds.put(2131296799, 19);
      sViewsWithIds.put(2131296573, 20);
      sViewsWithIds.put(2131296923, 21);
      sViewsWithIds.put(2131296732, 22);
      sViewsWithIds.put(2131296703, 23);
      sViewsWithIds.put(2131296545, 24);
   }

   public SkinDetailBinding(View view) {
      // Requests 25 slots because the private constructor reads indices 0 to 24 of the returned
      // array.
      this(view, r_2.mapBindings(view, 25, null, sViewsWithIds));
   }

   /**
    * Casts each slot to the view type the base constructor takes at that position, so a layout
    * whose slot holds another view type fails here with a ClassCastException.
    */
   private SkinDetailBinding(View view, Object[] bindings) {
      super(null, view, (AppCompatButton)bindings[12], (ImageButton)bindings[17], (ImageButton)bindings[2], (CoordinatorLayout)bindings[0], (FloatingActionButton)bindings[13], (FloatingActionButton)bindings[24], (SkinGLSurfaceView)bindings[16], (View)bindings[20], (FrameLayout)bindings[23], (NestedScrollView)bindings[22], (ProgressBar)bindings[19], (AppCompatButton)bindings[10], (ConstraintLayout)bindings[14], (SwipeRefreshLayout)bindings[21], null, null, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[3], null);
      this.infoText = this.skinItemSubtitle;
      this.priceText = this.textView20;
      this.statusText = this.textView23;
      this.labelText = this.captionValueText;
      this.valueText = this.textView24;
      // Clears the tags of the views this binding updates and then sets the root tag, as data
      // binding does once a layout has been mapped by its tags.
      this.primaryButton.setTag(null);
      this.shareButton.setTag(null);
      this.coordinatorLayout.setTag(null);
      this.fab.setTag(null);
      ImageView imageView = (ImageView)bindings[1];
      this.mboundView1 = imageView;
      imageView.setTag(null);
      Space space = (Space)bindings[11];
      this.mboundView11 = space;
      space.setTag(null);
      LinearLayout linearLayout = (LinearLayout)bindings[6];
      this.mboundView6 = linearLayout;
      linearLayout.setTag(null);
      this.secondaryButton.setTag(null);
      this.priceText.setTag(null);
      this.infoText.setTag(null);
      this.labelText.setTag(null);
      this.valueText.setTag(null);
      this.statusText.setTag(null);
      this.captionText.setTag(null);
      this.setRootTag(view);
      // Replaces the initial -1 with only the full-rebind bit, which every mask below includes, so
      // the first pass works out and applies every value.
      this.invalidateAll();
   }

   /**
    * Each change handler ORs one bit under the lock and returns true only for field id 0:
    * allowUpload 1, model 2, inFavorite 4, views 8, shared 16, favorites 32, time 64, showAddTime
    * 128, isHd 256 and downloads 512, with blockedSkin's 1024 set inline in onFieldChange. Any
    * other field id returns false and leaves the flags unchanged.
    */
   public final boolean onInFavoriteChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onIsHdChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   public final boolean onModelChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSharedChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   public final boolean onShowAddTimeChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      return false;
   }

   public final boolean onTimeChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   public final boolean onViewsChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and zeroes the flags in one locked step, so a change that arrives during the rest of
      // this pass sets fresh bits for another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The bound variables are read once without the lock, so a setter called during this pass
      // takes effect on the next one.
      Boolean subscribed = this.isSubscribed;
      SkinItemViewModel itemViewModel = this.viewModel;
      // 0x2800 is the isSubscribed bit plus the full-rebind bit, so a viewModel change alone
      // leaves the share icon unchanged.
      long subscribedFlags = dirtyFlags & 0x2800L;
      Drawable shareDrawable;
      if (subscribedFlags != 0L) {
         boolean subscribedValue = r_2.safeUnbox(subscribed);
         if (subscribedFlags != 0L) {
            // Branch bits ORed from here on go only into the local copy and are never written back
            // to mDirtyFlags; later masks test some of them to decide which derived values to
            // read.
            dirtyFlags |= subscribedValue ? 549755813888L : 274877906944L;
         }

         Context context;
         int drawableId;
         if (subscribedValue) {
            // The subscribed value picks one of two drawable resources for the share button.
            context = this.shareButton.getContext();
            drawableId = 2131231052;
         } else {
            context = this.shareButton.getContext();
            drawableId = 2131231046;
         }

         shareDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
      } else {
         shareDrawable = null;
      }

      int addTimeVisibility;
      int hiddenVisibility;
      float addTimePadding;
      int sharedLayoutVisibility;
      String modelText;
      String timeText;
      String downloadsText;
      String formatText;
      String favoritesText;
      String viewsText;
      int downloadVisibility;
      Drawable favoriteDrawable;
      int hdVisibility;
      boolean isShared;
      boolean notShared;
      // 0x37ff covers the eleven field bits, viewModel and full rebind but not isSubscribed. A
      // subscription change alone therefore skips this block, and the defaults below are never
      // applied, because every view write that uses them needs a bit from this mask.
      if ((0x37ffL & dirtyFlags) != 0L) {
         // Each field uses its own bit plus 0x3000 (viewModel or full rebind). Swapping the view
         // model refreshes every field, while a change in one field refreshes only its own views.
         // For example, a views change sets 8, which matches 0x3008 but not 0x3002.
         if ((dirtyFlags & 0x3002L) != 0L) {
            k model;
            if (itemViewModel != null) {
               model = itemViewModel.model;
            } else {
               model = null;
            }

            // Registers under local id 1, which onFieldChange maps back to onModelChanged; each id
            // passed to updateRegistration must match its switch case.
            updateRegistration(model, 1);
            if (model != null) {
               modelText = (String)model.b;
            } else {
               modelText = null;
            }
         } else {
            modelText = null;
         }

         long inFavoriteFlags = dirtyFlags & 0x3004L;
         if (inFavoriteFlags != 0L) {
            j_2 inFavorite;
            if (itemViewModel != null) {
               inFavorite = itemViewModel.inFavorite;
            } else {
               inFavorite = null;
            }

            // A missing viewModel or inFavorite counts as false and selects the second drawable
            // for the fab.
            updateRegistration(inFavorite, 2);
            boolean inFavoriteValue;
            if (inFavorite != null) {
               inFavoriteValue = inFavorite.b;
            } else {
               inFavoriteValue = false;
            }

            if (inFavoriteFlags != 0L) {
               dirtyFlags |= inFavoriteValue ? 32768L : 16384L;
            }

            Context context;
            int drawableId;
            if (inFavoriteValue) {
               context = this.fab.getContext();
               drawableId = 2131231018;
            } else {
               context = this.fab.getContext();
               drawableId = 2131231017;
            }

            favoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
         } else {
            favoriteDrawable = null;
         }

         if ((dirtyFlags & 0x3008L) != 0L) {
            k views;
            if (itemViewModel != null) {
               views = itemViewModel.views;
            } else {
               views = null;
            }

            updateRegistration(views, 3);
            if (views != null) {
               viewsText = (String)views.b;
            } else {
               viewsText = null;
            }
         } else {
            viewsText = null;
         }

         // 0x3411 adds allowUpload (1) and blockedSkin (1024) to the shared bit, because the
         // shared value feeds the space and secondary-button rules below.
         long sharedFlags = dirtyFlags & 0x3411L;
         if (sharedFlags != 0L) {
            k shared;
            if (itemViewModel != null) {
               shared = itemViewModel.shared;
            } else {
               shared = null;
            }

            updateRegistration(shared, 4);
            isShared = r_2.safeUnbox(shared != null ? (Boolean)shared.b : null);
            if (sharedFlags != 0L) {
               // Records a branch bit for the allowUpload read further down. When not shared, bit
               // 24 here and bit 23 set a few lines later both fall inside 0x1800000; when shared,
               // bits 25 and 22 miss it.
               dirtyFlags |= isShared ? 33554432L : 16777216L;
            }

            if ((dirtyFlags & 0x3010L) != 0L) {
               dirtyFlags |= isShared ? 34359738368L : 17179869184L;
            }

            // Hidden (8) only when the shared bit or a full refresh is dirty and the value is
            // false. If only allowUpload or blockedSkin changed, it stays 0, but mboundView6 is
            // not written then because 0x3010 does not match.
            if ((dirtyFlags & 0x3010L) != 0L && !isShared) {
               sharedLayoutVisibility = 8;
            } else {
               sharedLayoutVisibility = 0;
            }

            notShared = !isShared;
            if ((dirtyFlags & 0x3411L) != 0L) {
               dirtyFlags |= !isShared ? 8388608L : 4194304L;
            }
         } else {
            sharedLayoutVisibility = 0;
            isShared = false;
            notShared = false;
         }

         if ((dirtyFlags & 0x3020L) != 0L) {
            k favorites;
            if (itemViewModel != null) {
               favorites = itemViewModel.favorites;
            } else {
               favorites = null;
            }

            updateRegistration(favorites, 5);
            if (favorites != null) {
               favoritesText = (String)favorites.b;
            } else {
               favoritesText = null;
            }
         } else {
            favoritesText = null;
         }

         long viewModelFlags = dirtyFlags & 0x3000L;
         if (viewModelFlags != 0L) {
            boolean hideDownload;
            if (itemViewModel != null) {
               formatText = itemViewModel.format;
               // format and hideDownload are read directly and never registered, so they refresh
               // only on a viewModel change or a full rebind.
               hideDownload = itemViewModel.hideDownload;
            } else {
               hideDownload = false;
               formatText = null;
            }

            if (viewModelFlags != 0L) {
               dirtyFlags |= hideDownload ? 524288L : 262144L;
            }

            if (hideDownload) {
               downloadVisibility = 8;
            } else {
               downloadVisibility = 0;
            }
         } else {
            downloadVisibility = 0;
            formatText = null;
         }

         if ((dirtyFlags & 0x3040L) != 0L) {
            k time;
            if (itemViewModel != null) {
               time = itemViewModel.time;
            } else {
               time = null;
            }

            updateRegistration(time, 6);
            if (time != null) {
               timeText = (String)time.b;
            } else {
               timeText = null;
            }
         } else {
            timeText = null;
         }

         long showAddTimeFlags = dirtyFlags & 0x3080L;
         if (showAddTimeFlags != 0L) {
            j_2 showAddTime;
            if (itemViewModel != null) {
               showAddTime = itemViewModel.showAddTime;
            } else {
               showAddTime = null;
            }

            updateRegistration(showAddTime, 7);
            boolean showAddTimeValue;
            if (showAddTime != null) {
               showAddTimeValue = showAddTime.b;
            } else {
               showAddTimeValue = false;
            }

            if (showAddTimeFlags != 0L) {
               dirtyFlags |= showAddTimeValue ? 2149580800L : 1074790400L;
            }

            // A true showAddTime shows the caption (0) and picks one dimension for the price
            // text's top padding; false hides the caption (8) and picks the other.
            addTimeVisibility = showAddTimeValue ? 0 : 8;
            Resources resources;
            int dimenId;
            if (showAddTimeValue) {
               resources = this.priceText.getResources();
               dimenId = 2131165358;
            } else {
               resources = this.priceText.getResources();
               dimenId = 2131165354;
            }

            // getDimension returns pixels as a float; it is rounded when the padding is applied.
            addTimePadding = resources.getDimension(dimenId);
         } else {
            addTimePadding = 0.0F;
            addTimeVisibility = 0;
         }

         long isHdFlags = dirtyFlags & 0x3100L;
         if (isHdFlags != 0L) {
            k isHd;
            if (itemViewModel != null) {
               isHd = itemViewModel.isHd;
            } else {
               isHd = null;
            }

            updateRegistration(isHd, 8);
            boolean isHdValue = r_2.safeUnbox(isHd != null ? (Boolean)isHd.b : null);
            if (isHdFlags != 0L) {
               dirtyFlags |= isHdValue ? 8589934592L : 4294967296L;
            }

            // mboundView1 is visible only when isHd is true.
            if (!isHdValue) {
               hdVisibility = 8;
            } else {
               hdVisibility = 0;
            }
         } else {
            hdVisibility = 0;
         }

         if ((dirtyFlags & 0x3200L) != 0L) {
            k downloads;
            if (itemViewModel != null) {
               downloads = itemViewModel.downloads;
            } else {
               downloads = null;
            }

            updateRegistration(downloads, 9);
            if (downloads != null) {
               downloadsText = (String)downloads.b;
               // hiddenVisibility is 8 on every path and serves only as the secondary button's
               // hidden value.
               hiddenVisibility = 8;
            } else {
               hiddenVisibility = 8;
               downloadsText = null;
            }
         } else {
            hiddenVisibility = 8;
            downloadsText = null;
         }
      } else {
         hiddenVisibility = 8;
         addTimePadding = 0.0F;
         formatText = null;
         addTimeVisibility = 0;
         hdVisibility = 0;
         downloadsText = null;
         favoriteDrawable = null;
         timeText = null;
         downloadVisibility = 0;
         modelText = null;
         viewsText = null;
         sharedLayoutVisibility = 0;
         isShared = false;
         notShared = false;
         favoritesText = null;
      }

      boolean uploadDenied;
      // 0x1800000 is bits 23 and 24, which were set above only when the shared value is false. So
      // allowUpload is read and registered only for unshared items; for a shared item uploadDenied
      // stays false until the override below.
      if ((dirtyFlags & 0x1800000L) != 0L) {
         k allowUpload;
         if (itemViewModel != null) {
            allowUpload = itemViewModel.allowUpload;
         } else {
            allowUpload = null;
         }

         // allowUpload uses local id 0, matching case 0 of onFieldChange.
         updateRegistration(allowUpload, 0);
         uploadDenied = !r_2.safeUnbox(allowUpload != null ? (Boolean)allowUpload.b : null);
      } else {
         uploadDenied = false;
      }

      long uploadFlags = dirtyFlags & 0x3411L;
      boolean notSharedAndDenied;
      // Example: shared false and allowUpload false gives notSharedAndDenied true. Shared true
      // gives notSharedAndDenied false and forces uploadDenied to true, so uploadDenied ends up as
      // shared or not allowUpload.
      if (uploadFlags != 0L) {
         if (notShared) {
            notSharedAndDenied = uploadDenied;
         } else {
            notSharedAndDenied = false;
         }

         if (isShared) {
            uploadDenied = true;
         }

         if (uploadFlags != 0L) {
            dirtyFlags |= notSharedAndDenied ? 134217728L : 67108864L;
         }

         if ((dirtyFlags & 0x3411L) != 0L) {
            dirtyFlags |= uploadDenied ? 137438953472L : 68719476736L;
         }
      } else {
         uploadDenied = false;
         notSharedAndDenied = false;
      }

      boolean blocked;
      // 0x1004000000 is bits 26 and 36, set above when notSharedAndDenied or uploadDenied is
      // false. blockedSkin is read only then; when both are true, its value could not change
      // spaceShown or blocked below.
      if ((dirtyFlags & 0x1004000000L) != 0L) {
         k blockedSkin;
         if (itemViewModel != null) {
            blockedSkin = itemViewModel.blockedSkin;
         } else {
            blockedSkin = null;
         }

         updateRegistration(blockedSkin, 10);
         blocked = r_2.safeUnbox(blockedSkin != null ? (Boolean)blockedSkin.b : null);
      } else {
         blocked = false;
      }

      long visibilityFlags = dirtyFlags & 0x3411L;
      int spaceVisibility;
      int secondaryVisibility;
      // spaceShown becomes notSharedAndDenied or blocked, and blocked then becomes uploadDenied or
      // blocked. With shared false, allowUpload true and blockedSkin false, both end up false, so
      // the space is gone (8) and the secondary button is shown (0).
      if (visibilityFlags != 0L) {
         boolean spaceShown;
         if (notSharedAndDenied) {
            spaceShown = true;
         } else {
            spaceShown = blocked;
         }

         if (uploadDenied) {
            blocked = true;
         }

         if (visibilityFlags != 0L) {
            dirtyFlags |= spaceShown ? 131072L : 65536L;
         }

         if ((dirtyFlags & 0x3411L) != 0L) {
            dirtyFlags |= blocked ? 536870912L : 268435456L;
         }

         spaceVisibility = spaceShown ? 0 : 8;
         secondaryVisibility = !blocked ? 0 : hiddenVisibility;
      } else {
         secondaryVisibility = 0;
         spaceVisibility = 0;
      }

      // Apply phase: each view is written only when its mask meets the flags, so values left at
      // defaults for skipped groups never reach the views.
      if ((dirtyFlags & 0x3000L) != 0L) {
         this.primaryButton.setVisibility(downloadVisibility);
         TextViewBindingAdapter.setText(this.priceText, formatText);
      }

      if ((dirtyFlags & 0x2800L) != 0L) {
         this.shareButton.setImageDrawable(shareDrawable);
      }

      if ((dirtyFlags & 0x3004L) != 0L) {
         this.fab.setImageDrawable(favoriteDrawable);
      }

      if ((dirtyFlags & 0x3100L) != 0L) {
         this.mboundView1.setVisibility(hdVisibility);
      }

      if ((dirtyFlags & 0x3411L) != 0L) {
         // Both views use the 0x3411 mask because both derive from shared, allowUpload and
         // blockedSkin.
         this.mboundView11.setVisibility(spaceVisibility);
         this.secondaryButton.setVisibility(secondaryVisibility);
      }

      if ((dirtyFlags & 0x3010L) != 0L) {
         this.mboundView6.setVisibility(sharedLayoutVisibility);
      }

      if ((dirtyFlags & 0x3080L) != 0L) {
         // Only the top padding changes, while left, right and bottom are kept. With the rounding
         // below, 2.6 becomes 3, 0.3 becomes 1 and -0.3 becomes -1.
         View view = this.priceText;
         // Rounds to whole pixels, keeping a non-zero offset at least one pixel
         int rounded = (int)(addTimePadding + 0.5F);
         int paddingTop = rounded != 0 ? rounded : addTimePadding == 0.0F ? 0 : addTimePadding > 0.0F ? 1 : -1;
         view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
         this.captionText.setVisibility(addTimeVisibility);
      }

      if ((dirtyFlags & 0x3002L) != 0L) {
         TextViewBindingAdapter.setText(this.infoText, modelText);
      }

      if ((dirtyFlags & 0x3200L) != 0L) {
         TextViewBindingAdapter.setText(this.labelText, downloadsText);
      }

      if ((dirtyFlags & 0x3020L) != 0L) {
         TextViewBindingAdapter.setText(this.valueText, favoritesText);
      }

      if ((dirtyFlags & 0x3008L) != 0L) {
         TextViewBindingAdapter.setText(this.statusText, viewsText);
      }

      if ((dirtyFlags & 0x3040L) != 0L) {
         TextViewBindingAdapter.setText(this.captionText, timeText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8192L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // localFieldId is the id given to updateRegistration in executeBindings; the casts leave the
      // object unused and only fail if its type differs.
      switch(localFieldId) {
      case 0: {
         k field = (k)object;
         return this.onAllowUploadChanged(fieldId);
      }
      case 1: {
         k field = (k)object;
         return this.onModelChanged(fieldId);
      }
      case 2: {
         j_2 field = (j_2)object;
         return this.onInFavoriteChanged(fieldId);
      }
      case 3: {
         k field = (k)object;
         return this.onViewsChanged(fieldId);
      }
      case 4: {
         k field = (k)object;
         return this.onSharedChanged(fieldId);
      }
      case 5: {
         k field = (k)object;
         return this.onFavoritesChanged(fieldId);
      }
      case 6: {
         k field = (k)object;
         return this.onTimeChanged(fieldId);
      }
      case 7: {
         j_2 field = (j_2)object;
         return this.onShowAddTimeChanged(fieldId);
      }
      case 8: {
         k field = (k)object;
         return this.onIsHdChanged(fieldId);
      }
      case 9: {
         k field = (k)object;
         return this.onDownloadsChanged(fieldId);
      }
      case 10: {
         k field = (k)object;
         if (fieldId == 0) {
            synchronized(this) {
               // Bit 1024 lies inside 0x3411, so the next pass recomputes the space and the
               // secondary button.
               this.mDirtyFlags |= 1024L;
               return true;
            }
         }
         break;
      }
      default:
         break;
      }

      return false;
   }

   @Override
   public final void setIsSubscribed(Boolean isSubscribed) {
      // The value is stored before bit 2048 is set, and executeBindings reads it without the lock.
      this.isSubscribed = isSubscribed;
      synchronized(this) {
         this.mDirtyFlags |= 2048L;
      }

      // Notifies listeners of this binding's property change, and requestRebind schedules
      // executeBindings.
      this.notifyPropertyChanged(22);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(SkinItemViewModel viewModel) {
      // A new viewModel sets bit 4096, which is inside every field mask, so the next pass re-reads
      // and re-registers all of its fields, including the unregistered format and hideDownload
      // values.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4096L;
      }

      this.notifyPropertyChanged(32);
      this.requestRebind();
   }

   public final boolean onAllowUploadChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onDownloadsChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
      return false;
   }

   public final boolean onFavoritesChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void setViewModelGetUserIsSubscribed(Boolean viewModelGetUserIsSubscribed) {
      // Forwards to setIsSubscribed, so both setters set the same dirty bit and send the same
      // property notification.
      this.setIsSubscribed(viewModelGetUserIsSubscribed);
   }
}
