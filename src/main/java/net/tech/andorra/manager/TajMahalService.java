/*
 * Holds three fixed strings, and both public methods upper-case each of them and drop the results,
 * so no call changes state or returns anything, and calls may come in any order.
 */
package net.tech.andorra.manager;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class TajMahalService {

    private String desertField = "desertField";
    private String islandField = "islandField";
    private String lagoonField = "lagoonField";


    public TajMahalService() {
    }

    public void processLakeMethod() {
        desertField.toUpperCase();
        islandField.toUpperCase();
        lagoonField.toUpperCase();
    }

    public void processIslandMethod() {
        desertField.toUpperCase();
        islandField.toUpperCase();
        lagoonField.toUpperCase();
    }

}
