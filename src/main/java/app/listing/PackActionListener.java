package app.listing;

import app.skin.model.NorvaTra;

/**
 * Receives the action chosen on the pack at adapter position i; markRefreshPending asks for the
 * pack list to be refreshed when the screen comes back.
 */
public interface PackActionListener {
    void onPackAction(int i, NorvaTra norvaTra, ItemAction action);

    void markRefreshPending();
}
