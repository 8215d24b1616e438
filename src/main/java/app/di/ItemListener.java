/*
 * Receives item updates carrying an integer state and, for full changes, a force flag.
 */
package app.di;

import app.model.StatusItem;

public interface ItemListener {
   void onItemChanged(StatusItem item, int state, boolean force);

   void onItemStateChanged(StatusItem item, int state);
}
