/*
 * Keeps three string fields initialised from literals and provides four no-argument methods that
 * each convert all three to upper case. Because Java strings are immutable and nothing is assigned
 * back, every call leaves the fields as they were, and calls may come in any order.
 */
package net.pelnovia.azerbaijan.handler;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AcropolisController {

    private String mountainField = "mountainField";
    private String waterfallField = "waterfallField";
    private String oasisField = "oasisField";


    public AcropolisController() {
    }

    public void processMarshMethod() {
        mountainField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
    }

    public void processCanyonMethod() {
        mountainField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
    }

    public void processDesertMethod() {
        mountainField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
    }

    public void processLagoonMethod() {
        mountainField.toUpperCase();
        waterfallField.toUpperCase();
        oasisField.toUpperCase();
    }

}
