/*
 * Process-wide holder of the boy, girl and favorite lists that every screen reads and changes.
 */
package names;

import java.util.ArrayList;

public class NameStore {

    public static final NameStore INSTANCE = new NameStore();

    public ArrayList<BabyName> boyNames = new ArrayList<>();
    public ArrayList<BabyName> girlNames = new ArrayList<>();
    public ArrayList<BabyName> favNames = new ArrayList<>();
}
