/*
 * Keeps six string fields set from literals and offers three no-argument methods that each convert
 * all six to upper case in the same order. Nothing is returned or stored, and strings are
 * immutable, so no call changes the object's state or depends on an earlier call.
 */
package io.sys.bhutan.engine;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class ChristRedeemerController {

    private String reefField = "reefField";
    private String forestField = "forestField";
    private String beachField = "beachField";
    private String springField = "springField";
    private String tundraField = "tundraField";
    private String geyserField = "geyserField";


    public ChristRedeemerController() {
    }

    public void processWaterfallMethod() {
        // Each field starts from a non-null literal, so these calls cannot throw a
        // NullPointerException.
        reefField.toUpperCase();
        forestField.toUpperCase();
        beachField.toUpperCase();
        springField.toUpperCase();
        tundraField.toUpperCase();
        geyserField.toUpperCase();
    }

    public void processMeadowMethod() {
        reefField.toUpperCase();
        forestField.toUpperCase();
        beachField.toUpperCase();
        springField.toUpperCase();
        tundraField.toUpperCase();
        geyserField.toUpperCase();
    }

    public void processCliffMethod() {
        reefField.toUpperCase();
        forestField.toUpperCase();
        beachField.toUpperCase();
        springField.toUpperCase();
        tundraField.toUpperCase();
        geyserField.toUpperCase();
    }

}
