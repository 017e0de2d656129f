// Stand-in for the JPEXS FFDec library: a tag that holds texts.
package com.jpexs.decompiler.flash.tags.base;

import java.util.List;

public interface TextTag {
    List<String> getTexts();
}
