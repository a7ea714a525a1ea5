/*
 * Holds one name row (id, name, meaning) with a copy constructor; equality compares ids only, so
 * copies match their originals in list lookups.
 */
package names;

public class BabyName {
    public int id;
    public String name;
    public String meaning;

    public BabyName(int id, String name, String meaning) {
        this.id = id;
        this.name = name;
        this.meaning = meaning;
    }

    public BabyName(BabyName babyName) {
        this.id = babyName.id;
        this.name = babyName.name;
        this.meaning = babyName.meaning;
    }

    @Override
    public boolean equals(Object obj) {
        BabyName anotherObj = (BabyName) obj;
        return this.id == anotherObj.id;
    }
}
