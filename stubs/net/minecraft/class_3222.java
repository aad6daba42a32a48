package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity (host). */
public record class_3222(String name) {
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
