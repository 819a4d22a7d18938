/*
 * Abstract binding base for the My skins list screen, holding its thumbnail surface, progress
 * container, generating layout, list and refresh layout, plus a nullable loading value. The
 * constructor stores each of four views under two names, so a primary field and its alias always
 * refer to the same object. inflate builds the fragment_myskins layout through g_2.a.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import com.welrator.skinland.R;

import d0.g_2;
import d0.r_2;
import d0.f_2;

public abstract class SkinListBaseBinding extends r_2 {
   public static final int NO_FLAGS = 0;
   public Boolean loading;
   public final BmSurfaceView skinView;
   public final FrameLayout progressContainer;
   public final LinearLayout generatingLayout;
   public final RecyclerView listView;
   public final SwipeRefreshLayout refreshLayout;
   /** The names the My skins screen uses for the thumbnail surface, list, refresh layout and root. */
   public final BmSurfaceView bmSurface;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeToRefresh;
   public final FrameLayout fragmentMainLayout;

   public SkinListBaseBinding(f_2 component, View view, BmSurfaceView skinView, FrameLayout progressContainer, LinearLayout generatingLayout, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
      super(component, view, 0);
      this.skinView = skinView;
      this.progressContainer = progressContainer;
      this.generatingLayout = generatingLayout;
      this.listView = listView;
      this.refreshLayout = refreshLayout;
      // fragmentMainLayout is given progressContainer, not a separate root, so changes through
      // either name affect the same FrameLayout.
      this.bmSurface = skinView;
      this.recyclerView = listView;
      this.swipeToRefresh = refreshLayout;
      this.fragmentMainLayout = progressContainer;
   }

   /**
    * The result is returned as SkinListBaseBinding, so the object g_2.a produces for this layout
    * must be of that type.
    */
   public static SkinListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return g_2.a(R.layout.fragment_myskins, inflater, parent, attachToParent);
   }
}
