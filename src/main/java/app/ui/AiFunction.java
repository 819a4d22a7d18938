/*
 * Packs three unrelated two-argument functions into one Function2, chosen by kind, each with its
 * own captured value. Kind 0 handles a tap on a variant: it selects that variant's model and
 * rebuilds the variants list with one item marked. Kind 1 finds the next delimiter for a
 * delimited-range sequence. Any other kind folds one coroutine context element into a running
 * count and checks that flow emissions come from the collector's own coroutine.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.checks.Preconditions;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.view_models.SelectedModel;

import java.util.ArrayList;
import java.util.List;

public final class AiFunction implements Function2 {
    public final int kind;
    public final Object captured;

    public AiFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object, Object flowCollector) {
        int kind = this.kind;
        Object result = null;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                ActivityAi activity = (ActivityAi) captured;
                VariantItem item = (VariantItem) object;
                // The second argument is the tapped position, compared with each item's index to
                // set its selected flag.
                int intValue = ((Integer) flowCollector).intValue();
                int initMarker = ActivityAi.initMarker;
                Preconditions.checkNotNullParameter(item, "variantItem");
                activity.getViewModel().setSelectedModel(new SelectedModel(item.model, item.armsType));
                Object variants;
                Object current = variants = activity.getViewModel().getVariantsList().getValue();
                if ((List) variants != null) {
                    // Rebuilds the list so only the tapped variant is marked selected.
                    Iterable iterable = (Iterable) current;
                    // Sizes the new list from the old one, or 10 when the iterable's size is not
                    // known.
                    ArrayList<VariantItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // The index only goes negative after counting past Integer.MAX_VALUE, and
                        // then this throws instead of wrapping.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        VariantItem variant = (VariantItem) element;
                        // Only the item at the tapped position is marked, and a position outside
                        // the list leaves every item unmarked.
                        boolean selected = index == intValue;
                        Drawable drawable = variant.drawable;
                        Bitmap model = variant.model;
                        String armsType = variant.armsType;
                        Preconditions.checkNotNullParameter(armsType, "armsType");
                        list.add(new VariantItem(drawable, model, armsType, selected));
                        index = nextIndex;
                    }
                    activity.getViewModel().setVariantsList(list);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                char[] delimiters = (char[]) captured;
                CharSequence sequence = (CharSequence) object;
                int intValue = ((Integer) flowCollector).intValue();
                Preconditions.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Searches case-sensitively from the given start for any captured delimiter. For
                // "a,b" with ',' from 0 it returns (1, 1), a one-character match at index 1, and
                // it returns null once no delimiter remains.
                int index = StringsKt.indexOfAny(sequence, delimiters, intValue, false);
                if (index >= 0) {
                    Integer start = index;
                    Integer step = 1;
                    result = new Pair(start, step);
                }
                return result;
            }
            default: {
                // Counts matching context elements and rejects emissions from a foreign coroutine.
                SafeCollector collector = (SafeCollector) captured;
                int intValue = ((Integer) object).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) flowCollector;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element other = collector.collectContext.get(key);
                // For the Job key, walks up from the emitting job through ScopeCoroutine parents
                // until it reaches the collector's job or a job that is not a ScopeCoroutine;
                // ending anywhere else throws. If the chain runs out, result is null, which passes
                // only when the collector has no Job.
                if (key == Job.Key) {
                    Job job = (Job) other;
                    Job current = (Job) element;
                    while (current != null) {
                        if (current == job || !(current instanceof ScopeCoroutine)) {
                            result = current;
                            break;
                        }
                        ScopeCoroutine node = (ScopeCoroutine) current;
                        current = node.getParent();
                    }

                    if (result != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (job != null) {
                        // A matching Job adds 1 only when the collector has one, and with no Job
                        // the count stays as it was.
                        intValue++;
                    }
                } else if (element != other) {
                    // For any other key, an element that is not the very instance in the
                    // collector's context sets the count to Integer.MIN_VALUE. Two matching
                    // elements counted from 0 give 2 instead.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
        }
    }
}
