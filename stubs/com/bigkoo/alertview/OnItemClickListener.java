// Stand-in for the AlertView library (com.bigkoo:alertview), which no registry here serves.
// Own code written from the app's callers; only the members the app calls.
package com.bigkoo.alertview;

/**
 * Told which entry of an {@link AlertView} was chosen. {@code o} is the AlertView itself;
 * positions run over the destructive entries, then the other entries, from 0; the cancel
 * entry reports -1.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
