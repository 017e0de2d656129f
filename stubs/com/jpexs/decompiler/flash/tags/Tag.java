// Stand-in for the JPEXS FFDec library: an SWF tag record, kept as read.
package com.jpexs.decompiler.flash.tags;

public class Tag {
    public final int code;
    protected final byte[] data;
    protected boolean modified;

    public Tag(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public String getTagName() {
        return "Tag" + code;
    }

    public String getName() {
        return getTagName();
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public byte[] getData() {
        return data;
    }
}
