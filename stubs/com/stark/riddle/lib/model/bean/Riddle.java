// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model.bean;

import stark.common.basic.bean.BaseBean;

/** One riddle of a kind: its text (des) and its answer (key). */
public class Riddle extends BaseBean {

    private final int riddleId;
    private final String riddleKind;
    private final String riddleDes;
    private final String riddleKey;

    public Riddle(int id, String kind, String des, String key) {
        riddleId = id;
        riddleKind = kind;
        riddleDes = des;
        riddleKey = key;
    }

    public int getRiddleId() {
        return riddleId;
    }

    public String getRiddleKind() {
        return riddleKind;
    }

    public String getRiddleDes() {
        return riddleDes;
    }

    public String getRiddleKey() {
        return riddleKey;
    }
}
