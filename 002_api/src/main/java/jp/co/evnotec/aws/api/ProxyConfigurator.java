/*
 * Copies the Eclipse proxy settings into the JVM's standard http and https proxy system
 * properties. init copies the current settings and then registers itself as a listener, each proxy
 * change copies them again, and stop unregisters it. The properties are process-wide, so they
 * affect every connection that reads them.
 */
package jp.co.evnotec.aws.api;

import org.eclipse.core.internal.net.ProxyManager;
import org.eclipse.core.net.proxy.IProxyChangeEvent;
import org.eclipse.core.net.proxy.IProxyChangeListener;
import org.eclipse.core.net.proxy.IProxyData;
import org.eclipse.core.net.proxy.IProxyService;

public class ProxyConfigurator implements IProxyChangeListener {

	/**
	 * コンストラクタ
	 */
	public ProxyConfigurator() {
		super();
	}

	/**
	 * リスナの登録
	 */
	public void init()
	{
		IProxyService manager = ProxyManager.getProxyManager();
		// Copies the settings before registering, so the properties are correct even if no change
		// event ever arrives.
		setSystemProperties(manager);
		manager.addProxyChangeListener(this);
	}

	/**
	 * プロキシ設定
	 */
	private void setSystemProperties(IProxyService manager) {

		if (manager.isProxiesEnabled()) {
			IProxyData[] data = manager.getProxyData();
			String[] nonProxiedHosts = manager.getNonProxiedHosts();

			StringBuilder b = new StringBuilder();
			for (String host : nonProxiedHosts) {
				b.append(host);
				b.append("|");
			}
			System.setProperty("http.nonProxyHosts", b.toString());
			System.setProperty("https.nonProxyHosts", b.toString());

			for (IProxyData proxyData : data) {
				// A hostless entry is skipped and leaves earlier properties for that type as they
				// were.
				if (proxyData.getHost() == null) {
					continue;
				}
				if (IProxyData.HTTP_PROXY_TYPE.equals(proxyData.getType())) {
					System.setProperty("http.proxyHost", proxyData.getHost());
					System.setProperty("http.proxyPort", String.valueOf(proxyData.getPort()));

					if (proxyData.isRequiresAuthentication()) {
						System.setProperty("http.proxyUser", proxyData.getUserId());
						System.setProperty("http.proxyPassword", proxyData.getPassword());
					} else {
						// Clears the credentials so that a user and password from an earlier
						// authenticated proxy do not remain.
						System.clearProperty("http.proxyUser");
						System.clearProperty("http.proxyPassword");
					}
				} else if (IProxyData.HTTPS_PROXY_TYPE.equals(proxyData.getType())) {
					System.setProperty("https.proxyHost", proxyData.getHost());
					System.setProperty("https.proxyPort", String.valueOf(proxyData.getPort()));

					if (proxyData.isRequiresAuthentication()) {
						System.setProperty("https.proxyUser", proxyData.getUserId());
						System.setProperty("https.proxyPassword", proxyData.getPassword());
					} else {
						System.clearProperty("https.proxyUser");
						System.clearProperty("https.proxyPassword");
					}
				}
			}
		} else {
			// With proxies disabled, all ten http and https properties are removed.
			for (String key : new String[] { "nonProxyHosts", "proxyHost", "proxyPort", "proxyUser", "proxyPassword" }) {
				System.clearProperty("http." + key);
				System.clearProperty("https." + key);
			}
		}
	}


	/**
	 * リスナのコールバック
	 */
	@Override
	public void proxyInfoChanged(IProxyChangeEvent event)
	{
		// Ignores the event's contents and reads the full state again from the manager.
		IProxyService manager = ProxyManager.getProxyManager();
		setSystemProperties(manager);
	}

	/**
	 * リスナのアンレジスト
	 */
	public void stop()
	{
		IProxyService manager = ProxyManager.getProxyManager();
		// Properties that are already set stay in place; only later updates stop.
		manager.removeProxyChangeListener(this);
	}
}
