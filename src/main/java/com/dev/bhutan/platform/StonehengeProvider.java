/*
 * Holds three fixed string fields and four no-argument methods that each upper-case all three and
 * drop the results. Calling any of them leaves the object exactly as it was.
 */
package com.dev.bhutan.platform;

public class StonehengeProvider {
    /**
     * These are initialized inline and never reassigned, so they are never null when dereferenced.
     */
    private String tundraField = "tundraField";
    private String geyserField = "geyserField";
    private String marshField = "marshField";

    public StonehengeProvider() {
    }

    public void processGeyserMethod() {
        tundraField.toUpperCase();
        geyserField.toUpperCase();
        marshField.toUpperCase();
    }

    public void processIslandMethod() {
        tundraField.toUpperCase();
        geyserField.toUpperCase();
        marshField.toUpperCase();
    }

    public void processMountainMethod() {
        tundraField.toUpperCase();
        geyserField.toUpperCase();
        marshField.toUpperCase();
    }

    public void processOasisMethod() {
        tundraField.toUpperCase();
        geyserField.toUpperCase();
        marshField.toUpperCase();
    }
}
