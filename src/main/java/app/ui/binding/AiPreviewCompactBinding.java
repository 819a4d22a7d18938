/*
 * Binds the compact AI preview layout to an AiGenerationViewModel and an alexFlag value through
 * dirty bits. Setters and onFieldChange record which inputs changed by ORing bits into dirtyFlags
 * and request a rebind; executeBindings then takes the bits, re-reads only the affected sources
 * and writes only the matching view groups. The four observed sources (job status, PreviewState
 * LiveData, RTL value, isAlex LiveData) are registered under local ids 0 to 3, which onFieldChange
 * maps back to bits 0x1, 0x2, 0x4 and 0x8. Bit 0x40 from invalidateAll is part of every mask.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.AiGenerationViewModel;
import com.welrator.skinland.view_models.PreviewState;

import d0.r_2;
import d0.j_2;
import d0.k;

public final class AiPreviewCompactBinding extends MainScreenBinding {
   /**
    * Maps layout view ids to slots 13 to 21 of the 22-slot array requested in the public
    * constructor.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   // Dirty bits: 0x1 job status, 0x2 view state, 0x4 RTL, 0x8 alex model,
   // 0x10 alex flag, 0x20 view model, 0x40 full rebind.
   public long dirtyFlags = -1L;
   /**
    * rootLayout3 (slot 4) is shown only while generating, and statusText (slot 5) receives the job
    * status text.
    */
   public final ConstraintLayout rootLayout3;
   public final TextView statusText;

   static {
      viewIdIndexes.put(2131296365, 13);
      viewIdIndexes.put(2131296967, 14);
      viewIdIndexes.put(2131296871, 15);
      viewIdIndexes.put(2131296404, 16);
      viewIdIndexes.put(2131296423, 17);
      viewIdIndexes.put(2131296431, 18);
      viewIdIndexes.put(2131296799, 19);
      viewIdIndexes.put(2131296803, 20);
      viewIdIndexes.put(2131296804, 21);
   }

   public AiPreviewCompactBinding(View view) {
      this(view, r_2.mapBindings(view, 22, null, viewIdIndexes));
   }

   private AiPreviewCompactBinding(View view, Object[] bindings) {
      // Slot order differs from the wider layout, so each index must match what this layout puts
      // in that slot; a wrong view type fails with ClassCastException.
      super(null, view, (AppBarLayout)bindings[13], (BmSurfaceView)bindings[16], (AppCompatButton)bindings[10],
            (ImageButton)bindings[17], (AppCompatButton)bindings[9], (ToggleButton)bindings[8],
            (ImageButton)bindings[18], (ImageButton)bindings[3], (AppCompatButton)bindings[12],
            (ToggleButton)bindings[7], (SkinGLSurfaceView)bindings[2], (CoordinatorLayout)bindings[0],
            (LinearLayout)bindings[20], (EditText)bindings[21], (RecyclerView)bindings[6],
            (ConstraintLayout)bindings[1], (RecyclerView)bindings[11], (Toolbar)bindings[14]);
      this.startButton.setTag((Object)null);
      this.loginButton.setTag((Object)null);
      this.themeToggle.setTag((Object)null);
      this.settingsButton.setTag((Object)null);
      this.saveButton.setTag((Object)null);
      this.muteToggle.setTag((Object)null);
      this.skinView.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.rootLayout3 = (ConstraintLayout)bindings[4];
      this.rootLayout3.setTag((Object)null);
      this.statusText = (TextView)bindings[5];
      this.statusText.setTag((Object)null);
      this.listView.setTag((Object)null);
      this.root.setTag((Object)null);
      this.radioGroup3.setTag((Object)null);
      // Runs after all fields are assigned so the first executeBindings sees every view;
      // invalidateAll replaces the -1 initial dirtyFlags with 0x40.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Taking and clearing the flags in one locked step keeps a change that arrives mid-update
      // from being lost; its bit is set again for the next pass.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Boolean alexFlagValue = this.alexFlag;
      AiGenerationViewModel model = this.viewModel;
      // 0x50 is the alexFlag bit plus the full-rebind bit, the only bits that pick the settings
      // icon.
      long alexFlagDirty = dirty & 0x50L;
      Drawable settingsDrawable;
      if(alexFlagDirty != 0L) {
         boolean alexFlagSet = r_2.safeUnbox(alexFlagValue);
         if(alexFlagDirty != 0L) {
            // Extra bits above 0x40 go into the local copy only and do not match any mask tested
            // later.
            dirty |= alexFlagSet ? 1073741824L : 536870912L;
         }
         Context context;
         int drawableId;
         if(alexFlagSet) {
            context = this.settingsButton.getContext();
            drawableId = 2131231052;
         } else {
            context = this.settingsButton.getContext();
            drawableId = 2131231046;
         }
         settingsDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
      } else {
         settingsDrawable = null;
      }
      int emptyListVisibility;
      int contentVisibility;
      int skinViewVisibility;
      int loginVisibility;
      Drawable muteToggleBackground;
      boolean notAlex;
      Drawable themeToggleBackground;
      String statusTextValue;
      boolean alex;
      boolean notGenerating;
      int previewVisibility;
      int generatingVisibility;
      // 0x6f leaves out only 0x10; when alexFlag alone changed, none of these sources are read.
      if((dirty & 0x6fL) != 0L) {
         if((dirty & 0x61L) != 0L) {
            k jobStatusText;
            if(model != null) {
               jobStatusText = model.getJobStatusText();
            } else {
               jobStatusText = null;
            }
            // Registered under local id 0, which onFieldChange sends to onJobStatusChange; a null
            // model gives a null text.
            this.updateRegistration(jobStatusText, 0);
            if(jobStatusText != null) {
               statusTextValue = (String)jobStatusText.b;
            } else {
               statusTextValue = null;
            }
         } else {
            statusTextValue = null;
         }
         // 0x62 is view state 0x2, view model 0x20 and full rebind 0x40.
         long viewStateDirty = dirty & 0x62L;
         if(viewStateDirty != 0L) {
            LiveData aiViewState;
            if(model != null) {
               aiViewState = model.getAIViewState();
            } else {
               aiViewState = null;
            }
            // Local id 1 is the id onAiViewStateChange answers for.
            this.updateLiveDataRegistration(1, aiViewState);
            PreviewState state;
            if(aiViewState != null) {
               state = (PreviewState)aiViewState.getValue();
            } else {
               state = null;
            }
            // With no model or no value, all three are false: content shown, listView gone,
            // skinView and loginButton shown, startButton, rootLayout3, saveButton and radioGroup3
            // gone.
            boolean isEmpty = state == PreviewState.Empty;
            boolean isGenerating = state == PreviewState.Generating;
            boolean isPreview = state == PreviewState.Preview;
            if(viewStateDirty != 0L) {
               dirty |= isEmpty ? 5120L : 2560L;
            }
            if((dirty & 0x62L) != 0L) {
               dirty |= isGenerating ? 335626240L : 167813120L;
            }
            if((dirty & 0x62L) != 0L) {
               dirty |= isPreview ? 4194304L : 2097152L;
            }
            // previewVisibility feeds both saveButton and radioGroup3, so here the save button is
            // gone (8) rather than invisible outside Preview. Example for Preview: both get 0,
            // skinView 0, loginButton 0, toggles enabled.
            previewVisibility = 8;
            emptyListVisibility = isEmpty ? 0 : 8;
            contentVisibility = isEmpty ? 8 : 0;
            // Generating sets skinView to 4 (INVISIBLE), keeping its space, while startButton and
            // rootLayout3 become 0 and loginButton 8.
            skinViewVisibility = isGenerating ? 4 : 0;
            generatingVisibility = isGenerating ? 0 : 8;
            notGenerating = !isGenerating;
            loginVisibility = isGenerating ? 8 : 0;
            if(isPreview) {
               previewVisibility = 0;
            }
         } else {
            // Never written to views: the write step for these values requires the same 0x62 bits.
            previewVisibility = 0;
            loginVisibility = 0;
            contentVisibility = 0;
            emptyListVisibility = 0;
            skinViewVisibility = 0;
            generatingVisibility = 0;
            notGenerating = false;
         }
         long rtlDirty = dirty & 0x64L;
         if(rtlDirty != 0L) {
            j_2 rtl;
            if(model != null) {
               rtl = model.isRTL();
            } else {
               rtl = null;
            }
            // Local id 2 is the id onRtlChange answers for; field b supplies the flag, false if
            // anything on the path is null.
            this.updateRegistration(rtl, 2);
            boolean isRtl;
            if(rtl != null) {
               isRtl = rtl.b;
            } else {
               isRtl = false;
            }
            if(rtlDirty != 0L) {
               dirty |= isRtl ? 17825792L : 8912896L;
            }
            Context context = this.muteToggle.getContext();
            // muteToggle and themeToggle take the two drawables in opposite order and RTL swaps
            // them, so the pair stays mirrored.
            muteToggleBackground = isRtl ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230932) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230931);
            if(isRtl) {
               themeToggleBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.themeToggle.getContext(), 2131230931);
            } else {
               themeToggleBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.themeToggle.getContext(), 2131230932);
            }
         } else {
            themeToggleBackground = null;
            muteToggleBackground = null;
         }
         long alexDirty = dirty & 0x68L;
         if(alexDirty != 0L) {
            LiveData alexData;
            if(model != null) {
               alexData = model.isAlex();
            } else {
               alexData = null;
            }
            // Local id 3 is handled inline in onFieldChange and sets bit 0x8.
            this.updateLiveDataRegistration(3, alexData);
            alex = r_2.safeUnbox(alexData != null ? (Boolean)alexData.getValue() : null);
            if(alexDirty != 0L) {
               dirty |= alex ? 262400L : 131200L;
            }
            // themeToggle is checked from notAlex and muteToggle from alex, so exactly one of them
            // ends up checked.
            notAlex = !alex;
         } else {
            alex = false;
            notAlex = false;
         }
      } else {
         // Only 0x10 can be set here, and every write step except the settings icon needs a bit
         // from 0x6f, so these defaults are not applied.
         generatingVisibility = 0;
         notGenerating = false;
         previewVisibility = 0;
         loginVisibility = 0;
         contentVisibility = 0;
         emptyListVisibility = 0;
         skinViewVisibility = 0;
         alex = false;
         notAlex = false;
         themeToggleBackground = null;
         muteToggleBackground = null;
         statusTextValue = null;
      }
      if((dirty & 0x62L) != 0L) {
         this.startButton.setVisibility(generatingVisibility);
         this.loginButton.setVisibility(loginVisibility);
         // Both toggles can be changed only while not Generating.
         this.themeToggle.setEnabled(notGenerating);
         this.saveButton.setVisibility(previewVisibility);
         this.muteToggle.setEnabled(notGenerating);
         this.skinView.setVisibility(skinViewVisibility);
         this.rootLayout3.setVisibility(generatingVisibility);
         this.listView.setVisibility(emptyListVisibility);
         this.root.setVisibility(contentVisibility);
         this.radioGroup3.setVisibility(previewVisibility);
      }
      if((dirty & 0x68L) != 0L) {
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.themeToggle, notAlex);
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteToggle, alex);
      }
      if((dirty & 0x64L) != 0L) {
         this.themeToggle.setBackground(themeToggleBackground);
         this.muteToggle.setBackground(muteToggleBackground);
      }
      if((dirty & 0x50L) != 0L) {
         this.settingsButton.setImageDrawable(settingsDrawable);
      }
      if((dirty & 0x61L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Pending while any bit, including 0x40 from invalidateAll, is set.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites instead of ORing, since 0x40 is in every mask and forces a full recompute.
         this.dirtyFlags = 64L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Switches on the local id used at registration; only fieldId 0 marks a source dirty, and
      // only that case returns true.
      switch(localFieldId) {
      case 0:
         return this.onJobStatusChange(fieldId);
      case 1:
         return this.onAiViewStateChange(fieldId);
      case 2:
         return this.onRtlChange(fieldId);
      case 3:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
               return true;
            }
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public final void setAlexFlag(Boolean alexFlag) {
      // Stored before the bit is set so the rebind reads the new value; 0x10 touches only the
      // settings icon.
      this.alexFlag = alexFlag;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(22);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(AiGenerationViewModel viewModel) {
      // 0x20 appears in every mask but 0x50, so a new model re-registers all sources and refreshes
      // every group except the icon.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }
      this.notifyPropertyChanged(32);
      this.requestRebind();
   }

   /**
    * Called via onFieldChange for local id 1.
    */
   public final boolean onAiViewStateChange(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   public final boolean onRtlChange(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onJobStatusChange(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }
}
