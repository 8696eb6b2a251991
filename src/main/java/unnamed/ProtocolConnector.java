/*
 * Service that exists only for the two names in ALIASES. It keeps the host and listener given to
 * start, and stop later passes them to DiscoveryUtil.handleLostDevices. Network events switch it
 * between the started hook and stop(false). Calling stop before start passes null for both stored
 * references.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ProtocolConnector extends AbstractService {

	private final String name;
	private final String alias;
	private ServiceHost serviceHost;
	private RegistryClient listener;

	/**
	 * Maps each accepted service name to the alias that getAlias reports.
	 */
	private static final Map<String, String> ALIASES = new HashMap<>();

	static {
		ALIASES.put("inet", "icinet");
		ALIASES.put("cloud", "ictcomm");
	}

	private ProtocolConnector(String name, String alias) {
		this.name = name;
		this.alias = alias;
	}

	/**
	 * Returns null for any name other than "inet" or "cloud", so callers must check before use.
	 */
	public static ProtocolConnector create(String name) {
		String alias = ALIASES.get(name);
		if (alias != null) {
			return new ProtocolConnector(name, alias);
		}
		return null;
	}

	@Override
	public void onNetworkChanged(NetworkEvent event) {
		if (event.isConnected()) {
			onStarted();
		} else {
			// Losing the network counts as a non-forced stop, so lost devices are reported through
			// the same path as stop.
			stop(false);
		}
	}

	@Override
	public String getAlias() {
		return this.alias;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void start(ServiceHost serviceHost, RegistryClient listener, ServiceOptions options) throws ServiceException {
		// Stored before onStarted so that a later stop or network-loss event has the host and
		// listener to report to.
		this.serviceHost = serviceHost;
		this.listener = listener;
		onStarted();
	}

	@Override
	public void stop(boolean force) {
		DiscoveryUtil.handleLostDevices(this, this.serviceHost, this.listener);
	}

	private void onStarted() {
	}
}
