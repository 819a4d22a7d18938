package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionSizes;
import app.collections.IndexChecks;
import app.context.ContextElement;
import app.context.ContextKey;
import app.coroutines.JobBase;
import app.coroutines.JobHandle;
import app.coroutines.JobKey;
import app.coroutines.ParentLink;
import app.flow.CheckedCollector;
import app.flowscope.ScopeJob;
import app.functions.BinaryFunction;
import app.lang.Pair;
import app.lang.Unit;
import app.text.StringFunctions;

import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.view_models.SelectedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * kind selects the body: 0 handles a variant tap, 1 finds the next delimiter, and the others fold
 * over coroutine context elements.
 */
public final class AiFunction implements BinaryFunction {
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
                // The second argument is the tapped position, compared against each list index.
                int intValue = ((Integer) flowCollector).intValue();
                int initMarker = ActivityAi.initMarker;
                Intrinsics.checkNotNullParameter(item, "variantItem");
                activity.getViewModel().setSelectedModel(new SelectedModel(item.model, item.armsType));
                Object variants;
                Object current = variants = activity.getViewModel().getVariantsList().getValue();
                if ((List) variants != null) {
                    // Rebuilds the list so only the tapped variant is marked selected.
                    Iterable iterable = (Iterable) current;
                    ArrayList<VariantItem> list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // Guards against the index wrapping negative after Integer.MAX_VALUE
                        // elements.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        VariantItem variant = (VariantItem) element;
                        // For example, tapping position 2 of four variants marks only the third
                        // item. An out-of-range position marks none.
                        boolean selected = index == intValue;
                        Drawable drawable = variant.drawable;
                        Bitmap model = variant.model;
                        String armsType = variant.armsType;
                        Intrinsics.checkNotNullParameter(armsType, "armsType");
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
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Case-sensitive search from intValue. A hit returns (index, 1), since every
                // delimiter is one char. No hit returns null, which ends the ranges.
                int index = StringFunctions.indexOfAny(sequence, delimiters, intValue, false);
                if (index >= 0) {
                    Integer start = index;
                    Integer step = 1;
                    result = new Pair(start, step);
                }
                return result;
            }
            default: {
                // Counts matching context elements and rejects emissions from a foreign coroutine.
                CheckedCollector collector = (CheckedCollector) captured;
                int intValue = ((Integer) object).intValue();
                ContextElement element = (ContextElement) flowCollector;
                ContextKey key = element.getKey();
                ContextElement other = collector.collectContext.get(key);
                // For the job element, walks up through ScopeJob parents until it reaches the
                // collector's job or a job that is not a ScopeJob. The walk must end on the
                // collector's own job.
                if (key == JobKey.KEY) {
                    JobHandle job = (JobHandle) other;
                    JobHandle current = (JobHandle) element;
                    while (current != null) {
                        if (current == job || !(current instanceof ScopeJob)) {
                            result = current;
                            break;
                        }
                        ScopeJob node = (ScopeJob) current;
                        ParentLink parentJob = (ParentLink) JobBase.PARENT_HANDLE.get(node);
                        if (parentJob != null) {
                            current = parentJob.getParent();
                        } else {
                            current = null;
                        }
                    }
                    if (result != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When both jobs are null, the walk ends at null and matches, but nothing is
                    // counted.
                    if (job != null) {
                        intValue++;
                    }
                } else if (element != other) {
                    // Integer.MIN_VALUE marks a mismatch. Later increments keep it negative, for
                    // example MIN_VALUE + 3, far below any real count.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
        }
    }
}
