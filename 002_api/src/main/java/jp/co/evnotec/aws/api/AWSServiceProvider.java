/*
 * Lazily builds one shared registry of EC2 client implementations that plug-ins contribute through
 * an Eclipse extension point, keyed by each contribution's "name" attribute. Both public lookups
 * load the registry first whenever the map is empty, so the first call reads the extension
 * registry. A contribution whose class cannot be created is printed and skipped. getEC2Interface
 * returns one client by name, and getEC2Instances turns the whole map into label and name rows for
 * display.
 */
package jp.co.evnotec.aws.api;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

/**
 * Amazon Webサービスの操作インタフェースを抽象化したクラス
 */
public class AWSServiceProvider {

	private static final String EC2CLIENT = "jp.co.evnotec.aws.api.ec2client";

	/**
	 * Filled only by loadEC2Interface; a later contribution with the same name replaces the
	 * earlier entry.
	 */
	private Map<String, ElasticComputingCloudInterface> ec2map = new HashMap<String, ElasticComputingCloudInterface>();

	private static AWSServiceProvider instance = null;

	/**
	 * インスタンスを取得する
	 * @return インスタンス
	 */
	public final static AWSServiceProvider getInstance() {
		if (instance == null) {
			instance = new AWSServiceProvider();
		}
		return instance;
	}

	/**
	 * 拡張ポイントからEC2インタフェースをロードする
	 */
	private void loadEC2Interface() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(EC2CLIENT);

		IExtension[] extensions = point.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement [] elements = extension.getConfigurationElements();
			for (IConfigurationElement elem : elements) {
				try {
					// Creates an instance of the class named in the contribution's "class"
					// attribute; name and description are then copied from the same element.
					ElasticComputingCloudInterface ec2 = (ElasticComputingCloudInterface)elem.createExecutableExtension("class");
					ec2.setName(elem.getAttribute("name"));
					ec2.setDescription(elem.getAttribute("desc"));
					ec2map.put(ec2.getName(), ec2);
				} catch (InvalidRegistryObjectException e) {
					e.printStackTrace();
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * EC2インタフェース
	 * @param name ID
	 * @return EC2インタフェース
	 */
	public ElasticComputingCloudInterface getEC2Interface(String name) {
		// An empty map means not yet loaded, so if nothing loads, every call reads the registry
		// again.
		if (ec2map.isEmpty()) {
			loadEC2Interface();
		}

		// Gives null for a name no contribution registered.
		return ec2map.get(name);
	}

	/**
	 * EC2インスタンスリスト
	 * @return [表示文字列, 名前] の配列
	 */
	public String[][] getEC2Instances() {
		if (ec2map.isEmpty()) {
			loadEC2Interface();
		}

		// One row per entry, and each row has a display label and a name.
		String[][] rv = new String[ec2map.keySet().size()][2];

		Collection<ElasticComputingCloudInterface> values = ec2map.values();
		int i = 0;
		for (ElasticComputingCloudInterface ec2 : values) {
			rv[i][1] = ec2.getName();
			// For example, name "a" with description "x" gives {"a --- x", "a"}; column 1 is the
			// key that getEC2Interface accepts.
			rv[i][0] = ec2.getName() + " --- " + ec2.getDescription();
			i++;
		}

		return rv;
	}
}
