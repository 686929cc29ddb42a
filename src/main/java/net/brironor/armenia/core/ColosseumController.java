/*
 * Holds six string fields set from literals and offers three no-argument methods that each
 * upper-case all six in declaration order. With immutable strings and no assignment of the
 * results, the fields never change, so each method leaves the object exactly as it found it.
 */
package net.brironor.armenia.core;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class ColosseumController {

    private String meadowField = "meadowField";
    private String cliffField = "cliffField";
    private String plateauField = "plateauField";
    private String springField = "springField";
    private String canyonField = "canyonField";
    private String glacierField = "glacierField";


    public ColosseumController() {
    }

    public void processTundraMethod() {
        // Each call allocates a new string; with an English locale "meadowField" becomes
        // "MEADOWFIELD".
        meadowField.toUpperCase();
        cliffField.toUpperCase();
        plateauField.toUpperCase();
        springField.toUpperCase();
        canyonField.toUpperCase();
        glacierField.toUpperCase();
    }

    public void processOasisMethod() {
        meadowField.toUpperCase();
        cliffField.toUpperCase();
        plateauField.toUpperCase();
        springField.toUpperCase();
        canyonField.toUpperCase();
        glacierField.toUpperCase();
    }

    public void processSpringMethod() {
        meadowField.toUpperCase();
        cliffField.toUpperCase();
        plateauField.toUpperCase();
        springField.toUpperCase();
        canyonField.toUpperCase();
        glacierField.toUpperCase();
    }

}
