/*
 * Holds the tag names the editor matches, as the SWF library reports them.
 */
package quavorio.editor.core.quavorio2.core;

public class Quavorio2CoreIds {
    public class GamePicker {
        public static final String BACK = "DefineEditText (58)";
        public static final String PHONE_OR_TABLET = "DefineEditText (33)";
    }
}
