package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutorService;

/**
 * A grid whose rows can show 3D previews drawn off screen: renderExecutor runs the preview jobs
 * (the screens shut it down on pause and make a new one on resume), and rendering says whether
 * rows ask for previews at all.
 */
public abstract class BaseRenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ExecutorService renderExecutor;
    public boolean rendering;

    public void resumeRendering() {
        rendering = true;
    }

    public void pauseRendering() {
        rendering = false;
    }
}
