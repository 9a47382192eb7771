// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.model;

import stark.common.basic.utils.AssetUtil;

/** A song: its name and the Uri of its MIDI file (an asset Uri or a content Uri). */
public class MidFileBean {

    private String fileUriStr;
    private String fileName;

    public boolean isAssetFile() {
        return fileUriStr != null && fileUriStr.startsWith(AssetUtil.ASSET_URI_PREFIX);
    }

    public String getFileUriStr() {
        return fileUriStr;
    }

    public void setFileUriStr(String fileUriStr) {
        this.fileUriStr = fileUriStr;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
