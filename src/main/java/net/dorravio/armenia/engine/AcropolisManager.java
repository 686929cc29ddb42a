/*
 * Keeps five string fields initialised from literals and provides five no-argument methods that
 * all repeat one upper-casing pass over those fields. No converted value is kept or returned, and
 * Java strings are immutable, so the fields hold their original text after any sequence of calls
 * and no call order is required.
 */
package net.dorravio.armenia.engine;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AcropolisManager {

    private String caveField = "caveField";
    private String forestField = "forestField";
    private String volcanoField = "volcanoField";
    private String lagoonField = "lagoonField";
    private String glacierField = "glacierField";


    public AcropolisManager() {
    }

    public void processReefMethod() {
        // toUpperCase() follows the default locale and never alters the string it is called on;
        // the literal values rule out a NullPointerException.
        caveField.toUpperCase();
        forestField.toUpperCase();
        volcanoField.toUpperCase();
        lagoonField.toUpperCase();
        glacierField.toUpperCase();
    }

    public void processDeltaMethod() {
        caveField.toUpperCase();
        forestField.toUpperCase();
        volcanoField.toUpperCase();
        lagoonField.toUpperCase();
        glacierField.toUpperCase();
    }

    public void processMeadowMethod() {
        caveField.toUpperCase();
        forestField.toUpperCase();
        volcanoField.toUpperCase();
        lagoonField.toUpperCase();
        glacierField.toUpperCase();
    }

    public void processDesertMethod() {
        caveField.toUpperCase();
        forestField.toUpperCase();
        volcanoField.toUpperCase();
        lagoonField.toUpperCase();
        glacierField.toUpperCase();
    }

    public void processOasisMethod() {
        caveField.toUpperCase();
        forestField.toUpperCase();
        volcanoField.toUpperCase();
        lagoonField.toUpperCase();
        glacierField.toUpperCase();
    }

}
