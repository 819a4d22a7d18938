/*
 * Dialog fragment that shows a grid of skin colours and can highlight the colour passed in its
 * arguments. onCreate reads that colour. onCreateDialog inflates the list panel, attaches
 * ColorsClickListener to both header buttons, fills the RecyclerView through ColorsAdapter with a
 * CallbackHandler for item events, and scrolls toward the current colour. onStart then sets the
 * window width. When no colour is given, the header panel is hidden and no scroll starts.
 */
package app.dialogs;

import app.util.BindingInflater;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.R;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.models.SkinColor;

import app.adapters.ColorsAdapter;
import app.ads.CallbackHandler;
import app.image.SpacingItemDecoration;
import app.scroll.PositionSmoothScroller;
import app.ui.binding.ListPanelBinding;

public class ColorsDialog extends DialogFragment {

    /**
     * The current colour from the arguments, or null when none was passed.
     */
    public SkinColor color;
    public ColorsAdapter adapter;

    public RecyclerView colorsRecyclerView;
    public ListPanelBinding binding;

    public CustomStGridLayoutManager customStGridLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if(arguments != null)
            this.color = (SkinColor) arguments.getSerializable("color");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.colors_dimens);
        window.setAttributes(lp);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        if(getActivity() == null || getActivity().isFinishing())
            dismiss();

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(getActivity(), R.style.Theme_MaterialComponents_Dialog_Alert);

        // rightButton gets mode 0 and only dismisses. leftButton gets mode 1 and publishes the
        // result before dismissing.
        ColorsClickListener colorsClickListener = new ColorsClickListener(this,0);
        ColorsClickListener closeClickListener = new ColorsClickListener(this,1);

        binding = (ListPanelBinding) BindingInflater.inflate(R.layout.list_panel_layout, getActivity().getLayoutInflater(), null);
        binding.rightButton.setOnClickListener(colorsClickListener);

        // The drawable from the layout is tinted light gray and set back on the left button.
        Drawable closeDrawable = binding.leftButton.getDrawable();
        closeDrawable.setTint(getActivity().getColor(R.color.lightGray));
        binding.leftButton.setImageDrawable(closeDrawable);

        binding.leftButton.setOnClickListener(closeClickListener);

        final View panel = binding.panel;
        final View emptyView = binding.emptyView;

        // The panel shows a swatch of the current colour only when one exists.
        if(color != null){
            panel.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(color.getColor());
        } else panel.setVisibility(View.GONE);

        colorsRecyclerView = binding.listView;

        // The column count comes from resources, so it can differ between screen configurations.
        final int gridSpans = getResources().getInteger(R.integer.colors_grid_column);
        customStGridLayoutManager = new CustomStGridLayoutManager(gridSpans);
        adapter = new ColorsAdapter(getContext(), color,new CallbackHandler(17, this));
        // Stable ids let the RecyclerView keep item identity across updates. This requires the
        // adapter to return real ids from getItemId.
        adapter.setHasStableIds(true);
        colorsRecyclerView.setLayoutManager(customStGridLayoutManager);
        colorsRecyclerView.setAdapter(adapter);

        // The value returned for 4 and the application context becomes the pixel spacing between
        // grid items.
        final int spacing = com.bumptech.glide.c_2.w(4,
                getActivity().getApplicationContext());
        colorsRecyclerView.addItemDecoration(new SpacingItemDecoration(spacing));

        if(color != null){
            LinearSmoothScroller linearSmoothScroller =
                    new PositionSmoothScroller(2, getActivity());

            // The target position is the id minus one, so a colour with id 5 scrolls to adapter
            // position 4. This relies on ids following adapter order and starting at 1.
            linearSmoothScroller.setTargetPosition(color.getId() - 1);

            // The PositionSmoothScroller created with mode 2 animates the grid to that position.
            customStGridLayoutManager.startSmoothScroll(linearSmoothScroller);
        }

        dialogBuilder.setView(binding.getRoot());

        return dialogBuilder.create();
    }
}
