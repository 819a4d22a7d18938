/*
 * Builds a full-size ImageView in code and fills it from the drawable whose resource name comes in
 * the arguments. A missing argument or an unknown name leaves the view empty.
 */
package app.skins.common.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * One info page: shows the drawable named by the "imageName" argument, fitted to the page.
 */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        String imageName = getArguments() != null ? getArguments().getString("imageName") : null;
        if (imageName != null) {
            // getIdentifier resolves the name at runtime in this app's package and returns 0 when
            // no drawable has it, so an unknown name leaves the image unset instead of failing.
            int resId = getResources().getIdentifier(imageName, "drawable", requireContext().getPackageName());
            if (resId != 0) imageView.setImageResource(resId);
        }
        return imageView;
    }
}
