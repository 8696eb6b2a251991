/*
 * Returns the string CrosstownIntentKey derives from BillingClientManagerSource's current value.
 */
package unnamed;

public final class ResourceStringProvider implements DiscoveryManagerFactory {
	public static String fetchValue() {
		return CrosstownIntentKey.createDiscoveryManager(BillingClientManagerSource.getValue());
	}
}
