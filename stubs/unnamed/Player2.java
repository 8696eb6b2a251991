// Stand-in for the player type that unnamed/Builder builds (its library is unidentified; the name is the restorer's): no members, since Builder calls none.
package unnamed;

public interface Player2 {
}
