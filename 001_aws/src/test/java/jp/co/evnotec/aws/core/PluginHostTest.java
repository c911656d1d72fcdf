package jp.co.evnotec.aws.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;

import jp.co.evnotec.aws.stubs.EC2StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts Equinox with the Eclipse bundles the plug-ins require and the api and amazon plug-ins as built.
 */
public class PluginHostTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pluginsInTheHost() throws Exception {
        Properties saved = (Properties) System.getProperties().clone();
        File configuration = folder.newFolder("configuration");
        File prefs = new File(configuration, ".settings/org.eclipse.core.net.prefs");
        prefs.getParentFile().mkdirs();
        Files.writeString(prefs.toPath(), "eclipse.preferences.version=1\n"
                + "org.eclipse.core.net.hasMigrated=true\nproxiesEnabled=true\nsystemProxiesEnabled=false\n"
                + "nonProxiedHosts=localhost|*.example.org\n"
                + "proxyData/HTTP/host=proxy.example.org\nproxyData/HTTP/port=8080\n"
                + "proxyData/HTTPS/host=secure.example.org\nproxyData/HTTPS/port=8443\n");
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("osgi.configuration.area", configuration.toURI().toString());
        properties.put("osgi.instance.area", folder.newFolder("instance").toURI().toString());
        Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(properties);
        framework.start();
        EC2StandIn standIn = new EC2StandIn("zone-1a,zone-1b");
        int port = standIn.start(0);
        try {
            BundleContext context = framework.getBundleContext();
            List<Bundle> bundles = new ArrayList<Bundle>();
            for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (path.matches(".*/(org/eclipse/platform|org/osgi|net/java/dev/jna)/.*|.*/jp\\.co\\.evnotec\\.aws\\.api.*\\.jar")
                        && !path.matches(".*/(org\\.eclipse\\.osgi|org\\.eclipse\\.jface)-.*")) {
                    bundles.add(context.installBundle(new File(path).toURI().toString()));
                }
            }
            Bundle api = null;
            Bundle amazon = null;
            for (Bundle bundle : bundles) {
                bundle.start();
                if (bundle.getSymbolicName().equals("jp.co.evnotec.aws.api")) {
                    api = bundle;
                } else if (bundle.getSymbolicName().equals("jp.co.evnotec.aws.api.amazon")) {
                    amazon = bundle;
                }
            }

            // proxy: the preferences reach the JVM's properties, and so does a change
            assertEquals("proxy.example.org", System.getProperty("http.proxyHost"));
            assertEquals("8080", System.getProperty("http.proxyPort"));
            assertEquals("secure.example.org", System.getProperty("https.proxyHost"));
            assertEquals("8443", System.getProperty("https.proxyPort"));
            assertEquals("localhost|*.example.org|", System.getProperty("http.nonProxyHosts"));
            assertEquals("localhost|*.example.org|", System.getProperty("https.nonProxyHosts"));
            Object proxyService = call(api.loadClass("org.eclipse.core.internal.net.ProxyManager"), "getProxyManager");
            call(proxyService, "setNonProxiedHosts", (Object) new String[] { "*.example.net" });
            assertEquals("*.example.net|", System.getProperty("http.nonProxyHosts"));

            // with the listener gone at stop, and with no proxy set, the plug-in starts without error
            api.stop();
            call(proxyService, "setNonProxiedHosts", (Object) new String[] { "*.example.com" });
            assertEquals("*.example.com", System.getProperty("http.nonProxyHosts"));
            Object[] data = (Object[]) call(proxyService, "getProxyData");
            for (Object proxy : data) {
                call(proxy, "setHost", (Object) null);
            }
            call(proxyService, "setProxyData", (Object) data);
            api.start();
            assertEquals(Bundle.ACTIVE, api.getState());

            // registry: the typica client contributed by the amazon plug-in
            Object provider = call(api.loadClass("jp.co.evnotec.aws.api.AWSServiceProvider"), "getInstance");
            String[][] clients = (String[][]) call(provider, "getEC2Instances");
            assertEquals(1, clients.length);
            assertEquals("typica", clients[0][1]);
            assertEquals("typica --- Amazon EC2 / Eucalyptus (typica)", clients[0][0]);
            assertNull(call(provider, "getEC2Interface", "unknown"));
            Object typica = call(provider, "getEC2Interface", "typica");
            assertEquals(amazon, FrameworkUtil.getBundle(typica.getClass()));

            // that client answers from inside its bundle
            call(typica, "configureUrl", "http://127.0.0.1:" + port + "/services/Eucalyptus");
            call(typica, "configure", "access", "secret");
            List<?> zones = (List<?>) call(typica, "describeAvailabilityZones", (Object) null);
            assertEquals("zone-1b", call(zones.get(1), "getZoneName"));
        } finally {
            standIn.stop();
            framework.stop();
            framework.waitForStop(10000);
            System.setProperties(saved);
        }
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target instanceof Class ? null : target, args);
            }
        }
        throw new NoSuchMethodException(name + Arrays.toString(args));
    }
}
