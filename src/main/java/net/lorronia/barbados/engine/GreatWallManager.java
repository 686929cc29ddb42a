/*
 * Stores three string fields set from literals and exposes four no-argument methods that each
 * upper-case all three in the same order. The new strings are neither kept nor returned, and
 * strings are immutable, so the fields stay unchanged across calls.
 */
package net.lorronia.barbados.engine;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class GreatWallManager {

    private String springField = "springField";
    private String reefField = "reefField";
    private String canyonField = "canyonField";


    public GreatWallManager() {
    }

    public void processCanyonMethod() {
        springField.toUpperCase();
        reefField.toUpperCase();
        canyonField.toUpperCase();
    }

    public void processForestMethod() {
        springField.toUpperCase();
        reefField.toUpperCase();
        canyonField.toUpperCase();
    }

    public void processGlacierMethod() {
        springField.toUpperCase();
        reefField.toUpperCase();
        canyonField.toUpperCase();
    }

    public void processBeachMethod() {
        springField.toUpperCase();
        reefField.toUpperCase();
        canyonField.toUpperCase();
    }

}
