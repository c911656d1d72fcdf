/*
 * Ties a proxy configurator to the OSGi bundle lifecycle: bundle start runs init, and bundle stop
 * runs stop.
 */
package jp.co.evnotec.aws.api;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * APIプラグインのアクティベータ
 */
public class Activator implements BundleActivator {

	/**
	 * Created with the activator, so start and stop act on the same configurator.
	 */
	private ProxyConfigurator proxyConfigurator = new ProxyConfigurator();

	@Override
	public void start(BundleContext context) throws Exception {
		this.proxyConfigurator.init();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		this.proxyConfigurator.stop();
	}
}
