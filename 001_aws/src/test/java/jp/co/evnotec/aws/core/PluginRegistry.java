package jp.co.evnotec.aws.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;

/**
 * Plays the host's part outside OSGi: the Equinox extension registry, fed the plug-ins'
 * plugin.xml as they ship them, becomes the registry that Platform.getExtensionRegistry() returns.
 */
public class PluginRegistry {

    public static void install() throws IOException, CoreException {
        Object token = new Object();
        IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
        Enumeration<URL> plugins = PluginRegistry.class.getClassLoader().getResources("plugin.xml");
        while (plugins.hasMoreElements()) {
            URL plugin = plugins.nextElement();
            Manifest manifest;
            try (InputStream in = new URL(plugin, "META-INF/MANIFEST.MF").openStream()) {
                manifest = new Manifest(in);
            }
            String id = String.valueOf(manifest.getMainAttributes().getValue("Bundle-SymbolicName")).split(";")[0];
            if (id.startsWith("jp.co.evnotec.aws")) {
                try (InputStream in = plugin.openStream()) {
                    registry.addContribution(in, new RegistryContributor(id, id, null, null), false,
                            plugin.toString(), null, token);
                }
            }
        }
        RegistryFactory.setDefaultRegistryProvider(() -> registry);
    }
}
