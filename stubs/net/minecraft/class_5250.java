package net.minecraft;

/** Stand-in for Minecraft's MutableText (host). */
public class class_5250 extends class_2561 {
    class_5250(String content) {
        super(content);
    }

    public class_5250 method_10852(class_2561 text) {
        method_10855().add(text);
        return this;
    }

    /**
     * The style is ignored here, unlike Minecraft, which sets it on the text.
     */
    public class_5250 method_27696(class_2583 style) {
        return this;
    }
}
