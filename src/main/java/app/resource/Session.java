/*
 * Contract for a named session: start and clear drive it, three flags report active, cancelled and
 * ready, listeners can be added and removed, and it exposes pending keys, a count, Feature results
 * and a dump.
 */
package app.resource;

import app.adapters.MultiHandler;
import app.client.SessionListener;
import app.client.StateSource;
import app.common.Feature;

import java.io.PrintWriter;
import java.util.Set;

public interface Session {
   void start();

   void clear();

   void setTag(String tag);

   boolean isActive();

   boolean isCancelled();

   boolean isReady();

   void addListener(MultiHandler handler);

   void removeListener(SessionListener listener);

   void notifyStateChanged(StateSource source, Set keys);

   String getName();

   void dump(String prefix, PrintWriter writer);

   Set getPendingKeys();

   int getCount();

   Feature[] getResults();
}
