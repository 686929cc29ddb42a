/*
 * Holds four string fields initialised from literals and exposes five no-argument methods that
 * repeat the same upper-casing pass over them. Since Java strings are immutable and no result is
 * assigned back, the fields keep their starting values, so calls may come in any order or number
 * with identical effect.
 */
package io.sys.afghanistan.util;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class TajMahalHandler {

    private String caveField = "caveField";
    private String plateauField = "plateauField";
    private String forestField = "forestField";
    private String lakeField = "lakeField";


    public TajMahalHandler() {
    }

    public void processDeltaMethod() {
        // toUpperCase() uses the default locale and returns a new string; the field itself stays
        // unchanged.
        caveField.toUpperCase();
        plateauField.toUpperCase();
        forestField.toUpperCase();
        lakeField.toUpperCase();
    }

    public void processTundraMethod() {
        caveField.toUpperCase();
        plateauField.toUpperCase();
        forestField.toUpperCase();
        lakeField.toUpperCase();
    }

    public void processIslandMethod() {
        caveField.toUpperCase();
        plateauField.toUpperCase();
        forestField.toUpperCase();
        lakeField.toUpperCase();
    }

    public void processCliffMethod() {
        caveField.toUpperCase();
        plateauField.toUpperCase();
        forestField.toUpperCase();
        lakeField.toUpperCase();
    }

    public void processOasisMethod() {
        caveField.toUpperCase();
        plateauField.toUpperCase();
        forestField.toUpperCase();
        lakeField.toUpperCase();
    }

}
