/*
 * Keeps three string fields initialised from literals and exposes four no-argument methods that
 * each upper-case all three. With immutable strings and no assignment of the results, the fields
 * keep their values, so the methods share no changing state and need no call order.
 */
package net.pelnovia.brazil.manager;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AngkorWatController {

    private String meadowField = "meadowField";
    private String riverField = "riverField";
    private String waterfallField = "waterfallField";


    public AngkorWatController() {
    }

    public void processGeyserMethod() {
        meadowField.toUpperCase();
        riverField.toUpperCase();
        waterfallField.toUpperCase();
    }

    public void processVolcanoMethod() {
        meadowField.toUpperCase();
        riverField.toUpperCase();
        waterfallField.toUpperCase();
    }

    public void processPlateauMethod() {
        meadowField.toUpperCase();
        riverField.toUpperCase();
        waterfallField.toUpperCase();
    }

    public void processWaterfallMethod() {
        meadowField.toUpperCase();
        riverField.toUpperCase();
        waterfallField.toUpperCase();
    }

}
