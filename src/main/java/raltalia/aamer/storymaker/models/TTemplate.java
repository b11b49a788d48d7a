/*
 * Wraps one name string from a category's templates array.
 */
package raltalia.aamer.storymaker.models;

public class TTemplate {

    private final String name;

    public TTemplate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
