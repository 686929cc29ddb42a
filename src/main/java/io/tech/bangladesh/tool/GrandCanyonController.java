/*
 * Holds three string fields set from literals and offers three no-argument methods that each
 * upper-case all three. Since strings are immutable and nothing is assigned back, repeated calls
 * leave the fields as they were.
 */
package io.tech.bangladesh.tool;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class GrandCanyonController {

    private String forestField = "forestField";
    private String oasisField = "oasisField";
    private String canyonField = "canyonField";


    public GrandCanyonController() {
    }

    public void processIslandMethod() {
        forestField.toUpperCase();
        oasisField.toUpperCase();
        canyonField.toUpperCase();
    }

    public void processTundraMethod() {
        forestField.toUpperCase();
        oasisField.toUpperCase();
        canyonField.toUpperCase();
    }

    public void processCaveMethod() {
        forestField.toUpperCase();
        oasisField.toUpperCase();
        canyonField.toUpperCase();
    }

}
