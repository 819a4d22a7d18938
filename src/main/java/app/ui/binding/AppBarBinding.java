/*
 * Abstract binding base that holds a screen's AppBarLayout, NestedScrollView and Toolbar plus
 * title and subtitle strings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import d0.r_2;
import d0.f_2;

public abstract class AppBarBinding extends r_2 {
   public String title;
   public String subtitle;
   public final AppBarLayout appBar;
   public final NestedScrollView scrollView;
   public final Toolbar toolbar;

   public AppBarBinding(f_2 component, View view, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
      super(component, view, 0);
      this.appBar = appBar;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
   }

   /**
    * Only title has an abstract setter; subtitle is a plain public field.
    */
   public abstract void setTitle(String title);
}
