/*
 * Reads the endpoint URL, client name and key pair from a preference store once, at construction,
 * and lazily builds one configured ElasticComputingCloudInterface from them. getEC2 returns null
 * whenever any of the four settings is null or empty; otherwise it builds the instance once and
 * reuses it.
 */
package jp.co.evnotec.aws.core;

import jp.co.evnotec.aws.api.AWSServiceProvider;
import jp.co.evnotec.aws.api.ElasticComputingCloudInterface;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;

public class EC2ServiceProvider {
    private ElasticComputingCloudInterface ec2;

    private String url;
    private String client;
    private String accessKey;
    private String secretKey;

    /**
     * Later changes to the store are not seen by this provider.
     */
    public EC2ServiceProvider(IPreferenceStore store) {
        this.url = store.getString("service_url");
        this.client = store.getString("client");
        this.accessKey = store.getString("access_key");
        this.secretKey = store.getString("secret_key");
    }

    public ElasticComputingCloudInterface getEC2() throws CoreException {
        if (ec2 == null) {
            if (canGetEC2()) {
                ec2 = AWSServiceProvider.getInstance().getEC2Interface(client);
                // The URL is applied before the keys are set.
                ec2.configureUrl(url);
                ec2.configure(accessKey, secretKey);
            }
        }
        return ec2;
    }

    public boolean canGetEC2() {
        return !(isNullOrEmpty(accessKey) || isNullOrEmpty(secretKey) || isNullOrEmpty(url) || isNullOrEmpty(client));
    }

    private boolean isNullOrEmpty(String in) {
        return in == null || in.isEmpty();
    }
}
