package diff;

/** Told when a list's new items have been applied and shown. */
public interface DisplayResumeListener {
    void resumeDisplay();
}
