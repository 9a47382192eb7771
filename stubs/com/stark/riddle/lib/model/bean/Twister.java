// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model.bean;

import stark.common.basic.bean.BaseBean;

/** One tongue twister of a kind: its text (des) and the sounds it drills (key). */
public class Twister extends BaseBean {

    private final String twisterKind;
    private final String twisterDes;
    private final String twisterKey;

    public Twister(String kind, String des, String key) {
        twisterKind = kind;
        twisterDes = des;
        twisterKey = key;
    }

    public String getTwisterKind() {
        return twisterKind;
    }

    public String getTwisterDes() {
        return twisterDes;
    }

    public String getTwisterKey() {
        return twisterKey;
    }
}
