// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.ui.bean;

/** A kind shown in the list of kinds. */
public class KindItem {

    private final String name;

    public KindItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
