package net.minecraft;

/** Stand-in for Minecraft's Style (host). */
public class class_2583 {
    public static final class_2583 field_24360 = new class_2583();
}
