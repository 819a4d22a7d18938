package diff;

/**
 * Told when a list may be shown again: after an adapter's diff task has applied a new item list
 * (SkinTaskRunner kinds 26 and 27), or when a fragment resumes its list display.
 */
public interface DisplayResumeListener {
    void resumeDisplay();
}
