/*
 * Holds a named setting with enabled and visible flags and a count. All four are set in the
 * constructor; only name and enabled have getters and setters.
 */
package in.torvidex.quizbucks.model;

public class Settings2 {

    String name;
    boolean enabled;
    boolean visible;
    int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Settings2(String name, boolean enabled, boolean visible, int count) {
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
        this.count = count;
    }
}
