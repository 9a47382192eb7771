// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model;

public class RiddleConst {

    public enum FuncType {
        RIDDLE, SAYING, TWISTER
    }
}
