// Stand-in for Play Billing's obfuscated constructor-marker class that unnamed/ProductInfo2's builder takes (callers pass null): no members.
package unnamed;

public final class BuilderMarker {
    private BuilderMarker() {
    }
}
