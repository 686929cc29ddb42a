/*
 * Holds three string fields from literals and offers four no-argument methods that each upper-case
 * all three. Since strings are immutable and the results are not assigned, no method changes the
 * fields, so calls need no particular order.
 */
package net.lorronia.angola.engine;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AcropolisHandler {

    private String desertField = "desertField";
    private String meadowField = "meadowField";
    private String oceanField = "oceanField";


    public AcropolisHandler() {
    }

    public void processTundraMethod() {
        // Yields "DESERTFIELD" under an English locale, left unstored.
        desertField.toUpperCase();
        meadowField.toUpperCase();
        oceanField.toUpperCase();
    }

    public void processLakeMethod() {
        desertField.toUpperCase();
        meadowField.toUpperCase();
        oceanField.toUpperCase();
    }

    public void processRiverMethod() {
        desertField.toUpperCase();
        meadowField.toUpperCase();
        oceanField.toUpperCase();
    }

    public void processLagoonMethod() {
        desertField.toUpperCase();
        meadowField.toUpperCase();
        oceanField.toUpperCase();
    }

}
