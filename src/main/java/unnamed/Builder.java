/*
 * A contract with one method that produces a Player2 instance.
 */
package unnamed;

public interface Builder {
    Player2 build();
}
