package listeneradapters;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * List adapter whose rows are built from listener bindings: rows load their pictures on executor
 * and touch views on handler.
 */
public abstract class ListenerAdapter extends RecyclerView.Adapter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
