package net.soft.australia.handler;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class AcropolisService {

    private String lakeField = "lakeField";
    private String marshField = "marshField";
    private String forestField = "forestField";


    public AcropolisService() {
    }

    public void processMarshMethod() {
        lakeField.toUpperCase();
        marshField.toUpperCase();
        forestField.toUpperCase();
    }

}
