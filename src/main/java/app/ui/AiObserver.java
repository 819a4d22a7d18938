/*
 * Packs six observers of the AI screen's view-model values into one Function1, chosen by kind,
 * each reacting by updating ActivityAi's views, renderer or view model. Kind 0 calls loadAiConfig
 * when needed, 1 fills the prompt field, 2 loads or pauses the skin preview, and 3 refreshes the
 * variants adapter. Kind 4 maps the preview state onto the surface view, 5 handles AI job results,
 * and any other kind reacts to a success flag.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdManager;
import app.checks.Preconditions;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.models.AiJobStatus;
import com.welrator.skinland.view_models.PreviewState;
import com.welrator.skinland.view_models.SelectedModel;
import com.welrator.skinland.view_models.UiState;

import java.util.List;

public final class AiObserver implements Function1 {
    public final int kind;
    public final ActivityAi activity;

    public AiObserver(ActivityAi activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int clickKind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActivityAi target = this.activity;
        switch (clickKind) {
            case 0: {
                Boolean enabled = (Boolean) obj;
                int initMarker = ActivityAi.initMarker;
                // Calls loadAiConfig only when the flag is true and the stored key is empty, so it
                // is not called again once a key is stored.
                if (enabled && target.getViewModel().getKey().length() == 0) {
                    target.loadAiConfig();
                }
                return unit;
            }
            case 1: {
                String selectedText = (String) obj;
                int initMarker = ActivityAi.initMarker;
                Preconditions.checkNotNullParameter(selectedText, "selectedText");
                target.getPromptField().setText(selectedText);
                return unit;
            }
            case 2: {
                SelectedModel model = (SelectedModel) obj;
                int initMarker = ActivityAi.initMarker;
                if (model != null) {
                    // isAlex is true only when the value equals Boolean.TRUE, so a null value
                    // loads the skin with isAlex false.
                    boolean isAlex = Preconditions.areEqual(target.getViewModel().isAlex().getValue(), Boolean.TRUE);
                    target.getRenderer().loadSkin(model.getBitmap(), isAlex, true);
                    target.getGlSurfaceView().onResume();
                } else {
                    // A null model pauses the GL surface, so it stops rendering until a model
                    // arrives.
                    target.getGlSurfaceView().onPause();
                }
                return unit;
            }
            case 3: {
                List list = (List) obj;
                int initMarker = ActivityAi.initMarker;
                VariantAdapter adapter = target.variantsAdapter;
                // Reading the adapter before the activity assigns it throws, naming the property
                // adapterVariants.
                if (adapter == null) {
                    Preconditions.throwUninitializedPropertyAccessException("adapterVariants");
                    throw null;
                }
                // A null list is rejected here instead of being stored in the adapter.
                Preconditions.checkNotNull(list);
                adapter.items = list;
                // Reports a full reset, since the new list may differ in size from the old one.
                adapter.notifyDataSetChanged();
                return unit;
            }
            case 4: {
                PreviewState state = (PreviewState) obj;
                int initMarker = ActivityAi.initMarker;
                // A null state throws NoWhenBranchMatchedException, and so does any unlisted
                // value.
                if (state == null) {
                    throw new NoWhenBranchMatchedException();
                }
                switch (state) {
                    case Empty:
                        // Empty hides the surface and clears the selected model. Generating shows
                        // the surface with rendering paused, and Preview shows it with rendering
                        // resumed.
                        target.getViewModel().getShowSurfaceView().set(false);
                        target.getViewModel().setSelectedModel(null);
                        return unit;
                    case Generating:
                        target.getViewModel().getShowSurfaceView().set(true);
                        target.getGlSurfaceView().onPause();
                        return unit;
                    case Preview:
                        target.getViewModel().getShowSurfaceView().set(true);
                        target.getGlSurfaceView().onResume();
                        return unit;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            case 5: {
                UiState uiState = (UiState) obj;
                int initMarker = ActivityAi.initMarker;
                // A DataState with items loads them in SkinLoadCoroutine on the IO dispatcher
                // within the activity's lifecycle scope. A DataState with null items is ignored.
                if (uiState instanceof UiState.DataState) {
                    List<AiJobStatus.OutputItem> items = ((UiState.DataState) uiState).getItems();
                    if (items != null) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(target);
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new SkinLoadCoroutine(target, items).run(continuation));

                        return unit;
                    }
                    return unit;
                } else if (uiState instanceof UiState.ErrorState) {
                    // An ErrorState shows a string resource and sets the preview state back to
                    // Empty, which kind 4 handles by hiding the surface.
                    String message = target.getString(2131886120);
                    Preconditions.checkNotNullExpressionValue(message, "getString(...)");
                    target.showToast(message);
                    target.getViewModel().setAIViewState(PreviewState.Empty);
                    return unit;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            default: {
                Boolean success = (Boolean) obj;
                int initMarker = ActivityAi.initMarker;
                // A null flag does nothing. False resets the preview to Empty and shows a string
                // resource, and both true and false then clear AdManager.loadingState.
                if (success != null) {
                    if (!success.booleanValue()) {
                        target.getViewModel().setAIViewState(PreviewState.Empty);
                        String message2 = target.getString(2131886419);
                        Preconditions.checkNotNullExpressionValue(message2, "getString(...)");
                        target.showToast(message2);
                    }
                    AdManager.loadingState.setValue(null);
                    return unit;
                }
                return unit;
            }
        }
    }
}
