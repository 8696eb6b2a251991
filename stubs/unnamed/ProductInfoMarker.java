// Stand-in for Play Billing's obfuscated constructor-marker class that unnamed/ProductInfo2 takes (callers pass null): no members.
package unnamed;

public final class ProductInfoMarker {
    private ProductInfoMarker() {
    }
}
