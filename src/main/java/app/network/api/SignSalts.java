/*
 * Holds the salt strings that SignParamHandler picks from by random index when signing.
 */
package app.network.api;

public class SignSalts {

    public final static String[] salts = new String[]{
            "",
            "",
            "",
            ""
    };
}
