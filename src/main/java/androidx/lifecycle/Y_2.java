package androidx.lifecycle;

import kotlinx.coroutines.flow.Flow;

/**
 * The app's static LiveData helper that the shrinker merged under this name: a Flow as LiveData
 * (lifecycle's FlowLiveDataConversions.asLiveData).
 */
public final class Y_2 {
    private Y_2() {
    }

    public static LiveData a(Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
