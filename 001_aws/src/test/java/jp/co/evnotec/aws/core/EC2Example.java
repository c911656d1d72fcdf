package jp.co.evnotec.aws.core;

import jp.co.evnotec.aws.api.AWSServiceProvider;
import jp.co.evnotec.aws.api.ElasticComputingCloudInterface;
import jp.co.evnotec.aws.api.transport.EC2Address;
import jp.co.evnotec.aws.api.transport.EC2AvailabilityZone;
import jp.co.evnotec.aws.api.transport.EC2DescribeAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2Image;
import jp.co.evnotec.aws.api.transport.EC2Instance;
import jp.co.evnotec.aws.api.transport.EC2KeyPair;
import jp.co.evnotec.aws.api.transport.EC2Permission;
import jp.co.evnotec.aws.api.transport.EC2SecurityGroup;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * The plug-ins' caller, doing what Eclipse and its UI would do: it puts the plug-ins into the
 * extension registry, reads the preferences (service_url, client, access_key, secret_key) from
 * the file given, and prints what the EC2 service holds.
 */
public class EC2Example {

    public static void main(String[] args) throws Exception {
        PluginRegistry.install();
        PreferenceStore store = new PreferenceStore(args[0]);
        store.load();

        System.out.println("EC2 clients:");
        for (String[] client : AWSServiceProvider.getInstance().getEC2Instances()) {
            System.out.println("  " + client[0]);
        }
        EC2ServiceProvider provider = new EC2ServiceProvider(store);
        if (!provider.canGetEC2()) {
            System.out.println("A preference is missing in " + args[0]
                    + ": service_url, client, access_key and secret_key are all needed.");
            return;
        }
        ElasticComputingCloudInterface ec2 = provider.getEC2();
        System.out.println("Availability zones:");
        for (EC2AvailabilityZone zone : ec2.describeAvailabilityZones(null)) {
            System.out.println("  " + zone.getZoneName());
        }
        System.out.println("Images:");
        for (EC2Image image : ec2.describeImages(null)) {
            System.out.println("  " + image.getImageId() + " " + image.getArchitecture() + " " + image.getImageLocation());
        }
        System.out.println("Key pairs:");
        for (EC2KeyPair keyPair : ec2.describeKeyPairs(null)) {
            System.out.println("  " + keyPair.getKeyName() + " " + keyPair.getKeyFingerprint());
        }
        System.out.println("Security groups:");
        for (EC2SecurityGroup group : ec2.describeSecurityGroups(null)) {
            System.out.println("  " + group.getName() + " (" + group.getDesc() + ")");
            for (EC2Permission permission : group.getPermissions()) {
                System.out.println("    " + permission.getIpProtocol() + " " + permission.getFromPort() + "-"
                        + permission.getToPort() + " " + permission.getCidrIp());
            }
        }
        System.out.println("Addresses:");
        for (EC2Address address : ec2.describeAddress(new EC2DescribeAddressRequest())) {
            System.out.println("  " + address.getAddress() + " " + address.getInstanceId());
        }
        System.out.println("Instances:");
        for (EC2Instance instance : ec2.describeInstance(new EC2DescribeInstanceRequest())) {
            System.out.println("  " + instance.getId() + " " + instance.getImageId() + " " + instance.getInstanceType()
                    + " state " + instance.getInstanceState() + " " + instance.getPlacement());
        }
    }
}
