package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Text (host). */
public class class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();

    class_2561(String content) {
        this.content = content;
    }

    public static class_5250 method_43473() {
        return method_43470("");
    }

    public static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    public List<class_2561> method_10855() {
        return siblings;
    }

    /**
     * The copy folds siblings into its content and keeps no style, unlike Minecraft's copy.
     */
    public class_5250 method_27661() {
        return method_43470(getString());
    }

    public String getString() {
        return content + String.join("", siblings.stream().map(class_2561::getString).toList());
    }
}
