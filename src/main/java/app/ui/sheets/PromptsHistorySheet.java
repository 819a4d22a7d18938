/*
 * Builds a RecyclerView in code and starts a read of the prompts table on App.executor. The rows
 * are handed to the main thread, where they replace the adapter's list. A tapped row posts a
 * fragment result on the parent manager and dismisses the sheet.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrator.skinland.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with the AI prompts used before, newest first. Tapping one sends it as "prompt"
 * under the request key "PromptsHistorySheet" and closes the sheet.
 */
public class PromptsHistorySheet extends BottomSheetDialogFragment {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread: the adapter reads it, and the block posted by
     * loadPrompts replaces its contents.
     */
    public final List<String> prompts = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new PromptAdapter());
        // The adapter is set before the load starts, so the posted refresh finds one to notify;
        // each newly created view starts a new load.
        App.executor.execute(this::loadPrompts);
        return recyclerView;
    }

    /** Reads the history off the main thread, then shows it. */
    public void loadPrompts() {
        List<String> history = DBUtil.performBlocking(App.roomDb, true, false, connection -> {
            List<String> list = new ArrayList<>();
            // Larger ids come first; try-with-resources closes the statement even if a step
            // throws.
            try (SQLiteStatement statement = connection.prepare("SELECT prompt FROM prompts ORDER BY id DESC")) {
                while (statement.step()) list.add(statement.getText(0));
            }
            return list;
        });
        mainHandler.post(() -> {
            // Clearing before adding makes a repeated load replace the rows rather than append a
            // second copy.
            prompts.clear();
            prompts.addAll(history);
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public void onPromptSelected(String prompt) {
        // getParentFragmentManager throws once the fragment is detached, so taps arriving after
        // that are dropped.
        if (!isAdded()) return;
        Bundle result = new Bundle();
        result.putString("prompt", prompt);
        getParentFragmentManager().setFragmentResult("PromptsHistorySheet", result);
        dismiss();
    }

    public final class PromptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String prompt = prompts.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(prompt);
            // The lambda captures this row's text; rebinding a recycled holder replaces the
            // listener.
            holder.itemView.setOnClickListener(v -> onPromptSelected(prompt));
        }

        @Override
        public int getItemCount() {
            return prompts.size();
        }
    }
}
