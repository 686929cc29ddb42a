/*
 * Holds seven string fields set from literals and offers three no-argument methods that each
 * upper-case all seven in declaration order. Nothing is stored or returned, and Java strings are
 * immutable, so the object's fields keep their starting text whatever methods run and in whatever
 * order.
 */
package net.pelnovia.bahrain.util;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AngkorWatService {

    private String islandField = "islandField";
    private String lagoonField = "lagoonField";
    private String volcanoField = "volcanoField";
    private String marshField = "marshField";
    private String mountainField = "mountainField";
    private String lakeField = "lakeField";
    private String oceanField = "oceanField";


    public AngkorWatService() {
    }

    public void processRiverMethod() {
        // The default locale governs the conversion; with an English locale "islandField" becomes
        // "ISLANDFIELD", a new string that is not kept.
        islandField.toUpperCase();
        lagoonField.toUpperCase();
        volcanoField.toUpperCase();
        marshField.toUpperCase();
        mountainField.toUpperCase();
        lakeField.toUpperCase();
        oceanField.toUpperCase();
    }

    public void processOasisMethod() {
        islandField.toUpperCase();
        lagoonField.toUpperCase();
        volcanoField.toUpperCase();
        marshField.toUpperCase();
        mountainField.toUpperCase();
        lakeField.toUpperCase();
        oceanField.toUpperCase();
    }

    public void processSpringMethod() {
        islandField.toUpperCase();
        lagoonField.toUpperCase();
        volcanoField.toUpperCase();
        marshField.toUpperCase();
        mountainField.toUpperCase();
        lakeField.toUpperCase();
        oceanField.toUpperCase();
    }

}
