/*
 * Binds the AI preview screen's views to an AiGenerationViewModel and an alexFlag value through
 * dirty bits. Setters and onFieldChange only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources whose bits are set
 * (job status text, PreviewState LiveData, RTL value, isAlex LiveData), then writes visibility,
 * enabled, checked, background, icon and text per group. Sources are registered under local ids 0
 * to 3, the same ids onFieldChange switches on. Bit 0x40, set by invalidateAll, is in every mask,
 * so it recomputes everything.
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

public final class AiPreviewBinding extends MainScreenBinding {
   /**
    * Maps layout view ids to slots 13 to 21 of the 22-slot array that mapBindings is asked for in
    * the public constructor.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   // Dirty bits: 0x1 job status, 0x2 view state, 0x4 RTL, 0x8 alex model,
   // 0x10 alex flag, 0x20 view model, 0x40 full rebind.
   public long dirtyFlags = -1L;
   /**
    * Held here rather than in the superclass: rootLayout2 from slot 10 is shown only while
    * generating, and statusText from slot 11 shows the job status text.
    */
   public final ConstraintLayout rootLayout2;
   public final TextView statusText;

   static {
      viewIdIndexes.put(2131296365, 13);
      viewIdIndexes.put(2131296967, 14);
      viewIdIndexes.put(2131296871, 15);
      viewIdIndexes.put(2131296404, 16);
      viewIdIndexes.put(2131296803, 17);
      viewIdIndexes.put(2131296804, 18);
      viewIdIndexes.put(2131296423, 19);
      viewIdIndexes.put(2131296431, 20);
      viewIdIndexes.put(2131296799, 21);
   }

   public AiPreviewBinding(View view) {
      this(view, r_2.mapBindings(view, 22, null, viewIdIndexes));
   }

   private AiPreviewBinding(View view, Object[] bindings) {
      // Each slot is cast to the view type the superclass constructor expects in that position, so
      // a layout whose slot holds another view type fails here with ClassCastException.
      super(null, view, (AppBarLayout)bindings[13], (BmSurfaceView)bindings[16], (AppCompatButton)bindings[4],
            (ImageButton)bindings[19], (AppCompatButton)bindings[3], (ToggleButton)bindings[2],
            (ImageButton)bindings[20], (ImageButton)bindings[8], (AppCompatButton)bindings[9],
            (ToggleButton)bindings[1], (SkinGLSurfaceView)bindings[6], (CoordinatorLayout)bindings[0],
            (LinearLayout)bindings[17], (EditText)bindings[18], (RecyclerView)bindings[12],
            (ConstraintLayout)bindings[5], (RecyclerView)bindings[7], (Toolbar)bindings[14]);
      this.startButton.setTag((Object)null);
      this.loginButton.setTag((Object)null);
      this.themeToggle.setTag((Object)null);
      this.settingsButton.setTag((Object)null);
      this.saveButton.setTag((Object)null);
      this.muteToggle.setTag((Object)null);
      this.skinView.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.rootLayout2 = (ConstraintLayout)bindings[10];
      this.rootLayout2.setTag((Object)null);
      this.statusText = (TextView)bindings[11];
      this.statusText.setTag((Object)null);
      this.listView.setTag((Object)null);
      this.root.setTag((Object)null);
      this.radioGroup3.setTag((Object)null);
      // setRootTag and invalidateAll come last, after every view field is assigned, so the first
      // executeBindings finds all views set; invalidateAll also replaces the -1 initial value of
      // dirtyFlags with 0x40.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Copying and clearing under the lock means a change that arrives while views are being
      // updated sets its bit again for the next pass instead of being wiped by this one.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Boolean alexFlagValue = this.alexFlag;
      AiGenerationViewModel model = this.viewModel;
      // 0x50 is the alexFlag bit 0x10 plus the full-rebind bit 0x40; the settings icon is
      // recomputed only then.
      long alexFlagDirty = dirty & 0x50L;
      Drawable settingsDrawable;
      if(alexFlagDirty != 0L) {
         boolean alexFlagSet = r_2.safeUnbox(alexFlagValue);
         if(alexFlagDirty != 0L) {
            // These bits lie above 0x40 and go into the local copy only; every later test masks
            // with 0x6f or a mask inside 0x50 to 0x6f, so they do not change which groups are
            // written.
            dirty |= alexFlagSet ? 4294967296L : 2147483648L;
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
      int saveVisibility;
      int loginVisibility;
      boolean notAlex;
      boolean alex;
      int skinViewVisibility;
      Drawable muteToggleBackground;
      Drawable themeToggleBackground;
      int previewListVisibility;
      int generatingVisibility;
      String statusTextValue;
      boolean notGenerating;
      // 0x6f is every bit except the alexFlag bit 0x10, so when only 0x10 is set this whole block
      // is skipped and only the settings icon is applied below.
      if((dirty & 0x6fL) != 0L) {
         // 0x61 is job status 0x1, view model 0x20 and full rebind 0x40: the text source is
         // re-read when it reports a change or when the model is replaced.
         if((dirty & 0x61L) != 0L) {
            k jobStatusText;
            if(model != null) {
               jobStatusText = model.getJobStatusText();
            } else {
               jobStatusText = null;
            }
            // Local id 0 is the id onFieldChange passes to onJobStatusChange; with a null model,
            // null is passed here and statusTextValue stays null.
            this.updateRegistration(jobStatusText, 0);
            if(jobStatusText != null) {
               statusTextValue = (String)jobStatusText.b;
            } else {
               statusTextValue = null;
            }
         } else {
            statusTextValue = null;
         }
         long viewStateDirty = dirty & 0x62L;
         if(viewStateDirty != 0L) {
            LiveData aiViewState;
            if(model != null) {
               aiViewState = model.getAIViewState();
            } else {
               aiViewState = null;
            }
            // Local id 1 matches onAiViewStateChange, which sets bit 0x2 when this LiveData
            // reports a change.
            this.updateLiveDataRegistration(1, aiViewState);
            PreviewState state;
            if(aiViewState != null) {
               state = (PreviewState)aiViewState.getValue();
            } else {
               state = null;
            }
            // A null model or a null LiveData value leaves all three flags false: listView and
            // radioGroup3 gone, root shown, skinView and loginButton shown, startButton and
            // rootLayout2 gone, save button invisible.
            boolean isEmpty = state == PreviewState.Empty;
            boolean isGenerating = state == PreviewState.Generating;
            boolean isPreview = state == PreviewState.Preview;
            if(viewStateDirty != 0L) {
               dirty |= isEmpty ? 5120L : 2560L;
            }
            if((dirty & 0x62L) != 0L) {
               dirty |= isGenerating ? 1342259200L : 671129600L;
            }
            if((dirty & 0x62L) != 0L) {
               dirty |= isPreview ? 71303168L : 35651584L;
            }
            // Visibility values are the View constants 0 VISIBLE, 4 INVISIBLE, 8 GONE. For
            // Generating: skinView 4, startButton and rootLayout2 0, loginButton 8, toggles
            // disabled, listView 8 and root 0 because the state is not Empty.
            previewListVisibility = 8;
            emptyListVisibility = isEmpty ? 0 : 8;
            contentVisibility = isEmpty ? 8 : 0;
            // The save button defaults to 4, not 8, so outside Preview it is hidden but still
            // takes its place in the layout.
            saveVisibility = 4;
            skinViewVisibility = isGenerating ? 4 : 0;
            generatingVisibility = isGenerating ? 0 : 8;
            notGenerating = !isGenerating;
            loginVisibility = isGenerating ? 8 : 0;
            if(isPreview) {
               previewListVisibility = 0;
            }
            if(isPreview) {
               saveVisibility = 0;
            }
         } else {
            // Placeholders only: the step that writes these values also needs a 0x62 bit, so they
            // never reach a view.
            previewListVisibility = 0;
            loginVisibility = 0;
            contentVisibility = 0;
            emptyListVisibility = 0;
            saveVisibility = 0;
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
            // Local id 2 matches onRtlChange (bit 0x4); the boolean comes from field b of the
            // returned object and is false when the model or that object is null.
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
            // The two toggles get the same pair of drawables in opposite order, and RTL swaps the
            // order, so their backgrounds always mirror each other.
            muteToggleBackground = isRtl ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230932) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230931);
            themeToggleBackground = isRtl ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.themeToggle.getContext(), 2131230931) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.themeToggle.getContext(), 2131230932);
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
            // Local id 3 is handled inline in onFieldChange, which sets bit 0x8.
            this.updateLiveDataRegistration(3, alexData);
            alex = r_2.safeUnbox(alexData != null ? (Boolean)alexData.getValue() : null);
            if(alexDirty != 0L) {
               dirty |= alex ? 262400L : 131200L;
            }
            // notAlex drives themeToggle and alex drives muteToggle below, so exactly one toggle
            // is checked after this step; with a null model themeToggle is the checked one.
            notAlex = !alex;
         } else {
            notAlex = false;
            alex = false;
         }
      } else {
         // Reached when only the alexFlag bit is set; none of these defaults are written, because
         // each write step below except the settings icon needs a bit inside 0x6f.
         statusTextValue = null;
         generatingVisibility = 0;
         notGenerating = false;
         skinViewVisibility = 0;
         loginVisibility = 0;
         contentVisibility = 0;
         emptyListVisibility = 0;
         saveVisibility = 0;
         previewListVisibility = 0;
         notAlex = false;
         alex = false;
         themeToggleBackground = null;
         muteToggleBackground = null;
      }
      // Each write step uses the same mask that computed its values, so a group is only written
      // from freshly computed values.
      if((dirty & 0x62L) != 0L) {
         this.startButton.setVisibility(generatingVisibility);
         this.loginButton.setVisibility(loginVisibility);
         // Both toggles are disabled exactly while the state is Generating.
         this.themeToggle.setEnabled(notGenerating);
         this.saveButton.setVisibility(saveVisibility);
         this.muteToggle.setEnabled(notGenerating);
         this.skinView.setVisibility(skinViewVisibility);
         this.rootLayout2.setVisibility(generatingVisibility);
         this.listView.setVisibility(emptyListVisibility);
         this.root.setVisibility(contentVisibility);
         this.radioGroup3.setVisibility(previewListVisibility);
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
         // Any set bit, including the 0x40 left by invalidateAll, counts as a pending binding.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs: 0x40 alone is enough because every mask in executeBindings
         // includes it.
         this.dirtyFlags = 64L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // localFieldId is the id a source was registered under in executeBindings; for each of the
      // four, only fieldId 0 marks it dirty and returns true, and any other id or fieldId returns
      // false.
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
      // The value is stored before the bit is set, so the requested rebind reads it; bit 0x10 only
      // affects the settings icon.
      this.alexFlag = alexFlag;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(22);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(AiGenerationViewModel viewModel) {
      // Bit 0x20 is in every mask except 0x50, so a new model re-reads and re-registers all four
      // sources and rewrites every view group except the settings icon.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }
      this.notifyPropertyChanged(32);
      this.requestRebind();
   }

   /**
    * Reached through onFieldChange for local id 1.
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
