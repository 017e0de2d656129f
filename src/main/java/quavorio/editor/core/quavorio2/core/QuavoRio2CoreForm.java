/*
 * Holds the Game Picker texts that the editor exchanges as JSON.
 */
package quavorio.editor.core.quavorio2.core;

public class QuavoRio2CoreForm {
    //Game Picker
    public String back = "";
    public String phoneOrTablet = "";
}
