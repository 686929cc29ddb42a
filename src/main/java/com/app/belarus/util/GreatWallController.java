/*
 * Keeps three fixed string fields and three no-argument methods, each of which upper-cases every
 * field in turn. The new strings are not kept, and Java strings are immutable, so no field ever
 * changes.
 */
package com.app.belarus.util;

public class GreatWallController {
    private String forestField = "forestField";
    private String canyonField = "canyonField";
    private String geyserField = "geyserField";

    public GreatWallController() {
    }

    public void processDesertMethod() {
        forestField.toUpperCase();
        canyonField.toUpperCase();
        geyserField.toUpperCase();
    }

    public void processLakeMethod() {
        forestField.toUpperCase();
        canyonField.toUpperCase();
        geyserField.toUpperCase();
    }

    public void processValleyMethod() {
        forestField.toUpperCase();
        canyonField.toUpperCase();
        geyserField.toUpperCase();
    }
}
