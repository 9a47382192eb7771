// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

/** The songs the user imported, kept across restarts; a song imported twice is listed once. */
public class MidImportFileManager extends BaseCollectManager<MidFileBean> {

    private static MidImportFileManager sInstance;

    public static synchronized MidImportFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new MidImportFileManager();
        }
        return sInstance;
    }

    public List<MidFileBean> getFileBeanList() {
        return getCollectList();
    }

    public void addMidFileBeans(List<MidFileBean> beans) {
        for (MidFileBean bean : beans) {
            add(bean);
        }
    }

    @Override
    public String getSpName() {
        return "mid_import";
    }

    @Override
    public String getKey() {
        return "files";
    }

    @Override
    public Type getListType() {
        return new TypeToken<List<MidFileBean>>() {
        }.getType();
    }
}
