package com.welrator.skinland;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Finding things in a screen's view tree, for the job tests. */
public final class ViewTrees {
    private ViewTrees() {
    }

    /** The first list on screen. */
    public static RecyclerView findGrid(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findGrid(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts inside lists (inGrid: v is inside one already). */
    public static void collectGridTexts(View v, boolean inGrid, List<String> out) {
        if (inGrid && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            boolean grid = inGrid || v instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectGridTexts(((ViewGroup) v).getChildAt(i), grid, out);
            }
        }
    }
}
