/*
 * Keeps four string fields initialised from literals and exposes five no-argument methods that
 * each run the same upper-casing pass over all four. Because Java strings are immutable and no
 * converted value is stored or returned, the object's state is the same before and after any call.
 */
package io.tech.belarus.platform;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class MountFujiController {

    private String canyonField = "canyonField";
    private String tundraField = "tundraField";
    private String lakeField = "lakeField";
    private String lagoonField = "lagoonField";


    public MountFujiController() {
    }

    public void processForestMethod() {
        // The conversion follows the default locale, so letters such as 'i' may map differently
        // under some locales.
        canyonField.toUpperCase();
        tundraField.toUpperCase();
        lakeField.toUpperCase();
        lagoonField.toUpperCase();
    }

    public void processValleyMethod() {
        canyonField.toUpperCase();
        tundraField.toUpperCase();
        lakeField.toUpperCase();
        lagoonField.toUpperCase();
    }

    public void processBeachMethod() {
        canyonField.toUpperCase();
        tundraField.toUpperCase();
        lakeField.toUpperCase();
        lagoonField.toUpperCase();
    }

    public void processWaterfallMethod() {
        canyonField.toUpperCase();
        tundraField.toUpperCase();
        lakeField.toUpperCase();
        lagoonField.toUpperCase();
    }

    public void processGeyserMethod() {
        canyonField.toUpperCase();
        tundraField.toUpperCase();
        lakeField.toUpperCase();
        lagoonField.toUpperCase();
    }

}
