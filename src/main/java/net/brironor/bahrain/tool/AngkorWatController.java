/*
 * Holds three fixed strings, and both public methods upper-case each of them and drop the results,
 * so no call changes state or returns anything, and calls may come in any order.
 */
package net.brironor.bahrain.tool;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AngkorWatController {

    private String riverField = "riverField";
    private String desertField = "desertField";
    private String volcanoField = "volcanoField";


    public AngkorWatController() {
    }

    public void processGlacierMethod() {
        riverField.toUpperCase();
        desertField.toUpperCase();
        volcanoField.toUpperCase();
    }

    public void processPlateauMethod() {
        riverField.toUpperCase();
        desertField.toUpperCase();
        volcanoField.toUpperCase();
    }

}
