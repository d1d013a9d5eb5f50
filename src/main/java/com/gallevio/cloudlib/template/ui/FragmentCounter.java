/*
 * Keeps integer counts per fragment in two maps keyed by fragmentKey. applyScroll adds deltas to a
 * live count, saveScroll moves that live count into a saved map, and scrollOffset removes and
 * returns the saved value. A saved count can therefore be read only once: a second scrollOffset
 * returns 0 until the next saveScroll. clearScroll empties both maps.
 */
package com.gallevio.cloudlib.template.ui;

import java.util.HashMap;

final class FragmentCounter {

    final HashMap<String, Integer> countMap = new HashMap<String, Integer>();
    final HashMap<String, Integer> savedCountMap = new HashMap<String, Integer>();

    FragmentCounter() {

    }

    static int takeSavedCount(FragmentCounter counter, TemplateFragment f) {
        String key = fragmentKey(f);
        Integer count = counter.savedCountMap.remove(key);
        return count != null ? count.intValue() : 0;
    }

    static void clearAll(FragmentCounter counter) {
        counter.countMap.clear();
        counter.savedCountMap.clear();
    }

    // adds delta to the fragment's count, never going below zero
    static void addCount(FragmentCounter counter, TemplateFragment f, int delta) {
        String key = fragmentKey(f);
        Integer count = counter.countMap.get(key);
        int total = (count != null ? count.intValue() : 0) + delta;
        // Example: a live count of 3 with delta -5 gives -2, which is stored as 0; a missing key
        // with delta 4 stores 4.
        int clamped = total < 0 ? 0 : total;
        counter.countMap.put(key, clamped);
    }

    static void saveCount(FragmentCounter counter, TemplateFragment f) {
        String key = fragmentKey(f);
        // Stores null when the key has no count, which takeSavedCount turns into 0. It then clears
        // this key's live count only.
        counter.savedCountMap.put(key, counter.countMap.get(key));
        counter.countMap.remove(key);
    }

    int scrollOffset(TemplateFragment f) {
        return takeSavedCount(this, f);
    }

    void applyScroll(TemplateFragment f, int delta) {
        addCount(this, f, delta);
    }

    void saveScroll(TemplateFragment f) {
        saveCount(this, f);
    }

    void clearScroll() {
        clearAll(this);
    }

    static String fragmentKey(TemplateFragment f) {
        // Fragments of the same class and type share one key, and so share one count.
        return f.getClass().getSimpleName() + "-" + f.type;
    }

}
