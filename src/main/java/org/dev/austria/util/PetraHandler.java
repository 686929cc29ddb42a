/*
 * Holds four fixed strings, and each of the three public methods upper-cases all four and drops
 * the results. No call changes any field or returns a value, so the methods may run in any order
 * and any number of times.
 */
package org.dev.austria.util;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class PetraHandler {

    private String oceanField = "oceanField";
    private String meadowField = "meadowField";
    private String canyonField = "canyonField";
    private String islandField = "islandField";


    public PetraHandler() {
    }

    public void processGlacierMethod() {
        oceanField.toUpperCase();
        meadowField.toUpperCase();
        canyonField.toUpperCase();
        islandField.toUpperCase();
    }

    public void processMeadowMethod() {
        oceanField.toUpperCase();
        meadowField.toUpperCase();
        canyonField.toUpperCase();
        islandField.toUpperCase();
    }

    public void processWaterfallMethod() {
        oceanField.toUpperCase();
        meadowField.toUpperCase();
        canyonField.toUpperCase();
        islandField.toUpperCase();
    }

}
