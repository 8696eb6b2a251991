/*
 * Builds a user-agent string from two sources: a set of ProductInfo entries fixed when the object
 * is built, and an AgentRegistry queried on every call. register declares a component that depends
 * on a ProductInfo set. Its factory reads that set from the container and pairs it with the
 * registry's shared instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgent implements UserAgentProvider {

    private final String userAgentBase;
    private final AgentRegistry agentSource;

    DefaultUserAgent(Set<ProductInfo> products, AgentRegistry agentSource) {
        // Formatted once here, so the fixed part does not follow later changes to the set.
        this.userAgentBase = formatAgents(products);

        this.agentSource = agentSource;
    }

    public static Component<UserAgentProvider> register() {
        return Component.builder(UserAgentProvider.class)
                .add(Dependency.setOf(ProductInfo.class))
                .factory((ComponentContainer container) ->
                        DefaultUserAgent.create(container)
        ).build();
    }

    private static UserAgentProvider create(ComponentContainer container) {
        Set<ProductInfo> products = container.setOf(ProductInfo.class);
        return new DefaultUserAgent(products, AgentRegistry.getInstance());
    }

    // Joins the entries as "name/version", separated by spaces.
    private static String formatAgents(Set<ProductInfo> products) {
        StringBuilder sb = new StringBuilder();

        Iterator<ProductInfo> iterator = products.iterator();


        // Order follows the set's iterator. An empty set yields an empty string, and entries a 1
        // and b 2 give a/1 b/2.
        while(iterator.hasNext()) {
            ProductInfo productInfo = iterator.next();
            sb.append(productInfo.getName());
            sb.append('/');
            sb.append(productInfo.getVersion());
            // The space goes only between entries, so there is no trailing space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // With registry entry x/9, a base of a/1 becomes a/1 x/9. An empty registry returns the
        // base alone.
        return agentSource.getAgents().isEmpty() ?
                userAgentBase :
                userAgentBase + ' ' + formatAgents(agentSource.getAgents());

    }
}
