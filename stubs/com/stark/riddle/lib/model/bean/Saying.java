// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model.bean;

import stark.common.basic.bean.BaseBean;

/** One saying of a kind: its text (des) and its answer (key). */
public class Saying extends BaseBean {

    private final int sayingId;
    private final String sayingKind;
    private final String sayingDes;
    private final String sayingKey;

    public Saying(int id, String kind, String des, String key) {
        sayingId = id;
        sayingKind = kind;
        sayingDes = des;
        sayingKey = key;
    }

    public int getSayingId() {
        return sayingId;
    }

    public String getSayingKind() {
        return sayingKind;
    }

    public String getSayingDes() {
        return sayingDes;
    }

    public String getSayingKey() {
        return sayingKey;
    }
}
