/*
 * Stores six string fields from literals and provides three identical no-argument methods that
 * upper-case every field in declaration order. The new strings go unassigned and Java strings are
 * immutable, so the fields never change and the methods share no evolving state.
 */
package io.sys.bosnia.engine;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class ColosseumProvider {

    private String springField = "springField";
    private String geyserField = "geyserField";
    private String waterfallField = "waterfallField";
    private String oasisField = "oasisField";
    private String deltaField = "deltaField";
    private String beachField = "beachField";


    public ColosseumProvider() {
    }

    public void processSpringMethod() {
        // With an English default locale, "springField" yields the new string "SPRINGFIELD", which
        // is not kept.
        springField.toUpperCase();
        geyserField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
        deltaField.toUpperCase();
        beachField.toUpperCase();
    }

    public void processIslandMethod() {
        springField.toUpperCase();
        geyserField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
        deltaField.toUpperCase();
        beachField.toUpperCase();
    }

    public void processValleyMethod() {
        springField.toUpperCase();
        geyserField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
        deltaField.toUpperCase();
        beachField.toUpperCase();
    }

}
