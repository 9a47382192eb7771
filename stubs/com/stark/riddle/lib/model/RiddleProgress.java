// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.stark.riddle.lib.model.RiddleConst.FuncType;

/**
 * Progress per function and kind, kept across restarts. For riddles and sayings the value is the
 * number (from 1) of the highest open level: level 1 is open before anything is played, and
 * finishing level n stores n + 1.
 */
public class RiddleProgress {

    public static final Store store = new Store();

    public static String getKey(FuncType funcType, String kind) {
        return funcType.name() + "_" + kind;
    }

    public static int getProgress(FuncType funcType, String kind) {
        return store.getInt(getKey(funcType, kind), 1);
    }

    /** How many levels are open: positions below it (from 0) open. */
    public static int getUnlockedCount(FuncType funcType, String kind) {
        return getProgress(funcType, kind);
    }

    /** The first locked position (from 0). */
    public static int getUnlockIndex(FuncType funcType, String kind) {
        return getProgress(funcType, kind);
    }

    /** Integers by key in the SharedPreferences file "riddle_progress". */
    public static class Store {

        public void put(String key, int value) {
            getSp().edit().putInt(key, value).apply();
        }

        public int getInt(String key, int defValue) {
            return getSp().getInt(key, defValue);
        }

        private SharedPreferences getSp() {
            return Utils.getApp().getSharedPreferences("riddle_progress", Context.MODE_PRIVATE);
        }
    }
}
