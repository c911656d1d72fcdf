package jp.co.evnotec.aws.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.util.List;

import jp.co.evnotec.aws.api.ElasticComputingCloudInterface;
import jp.co.evnotec.aws.api.transport.EC2AvailabilityZone;
import jp.co.evnotec.aws.stubs.EC2StandIn;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

public class EC2EucalyptusTest {

    @Test
    public void testConnectStringFileFile() throws IOException,
            GeneralSecurityException, URISyntaxException, CoreException {
        PluginRegistry.install();
        EC2StandIn standIn = new EC2StandIn("zone-1a,zone-1b");
        String url = "http://127.0.0.1:" + standIn.start(0) + "/services/Eucalyptus";
        try {
            // keys and values are parallel arrays, and the blanking loop below relies on index i
            // matching in both to restore each setting.
            String[] keys = { "service_url", "client", "access_key", "secret_key" };
            String[] values = { url, "typica", "access", "secret" };
            PreferenceStore store = new PreferenceStore();
            for (int i = 0; i < keys.length; i++) {
                store.setValue(keys[i], values[i]);
            }
            ElasticComputingCloudInterface ec2 = new EC2ServiceProvider(store).getEC2();
            assertEquals("typica", ec2.getName());
            List<EC2AvailabilityZone> zones = ec2.describeAvailabilityZones(null);
            assertEquals(2, zones.size());
            assertEquals("zone-1b", zones.get(1).getZoneName());

            // Each pass blanks one key, checks that a fresh provider rejects it, then restores it,
            // so only one key is empty at a time; the message names that key.
            for (int i = 0; i < keys.length; i++) {
                store.setValue(keys[i], "");
                EC2ServiceProvider provider = new EC2ServiceProvider(store);
                assertFalse(keys[i], provider.canGetEC2());
                assertNull(keys[i], provider.getEC2());
                store.setValue(keys[i], values[i]);
            }
        } finally {
            standIn.stop();
        }
    }
}
