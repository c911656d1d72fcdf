/*
 * Adapts the ElasticComputingCloudInterface operations onto the Jec2 EC2 client, translating
 * between the program's transport objects and the client's result types. Callers must call
 * configureUrl first if they want a custom endpoint, then configure, which builds the one shared
 * Jec2 instance that every later call uses. Each implemented operation follows the same path: read
 * fields from the request, call Jec2, copy the results field by field into new transport objects,
 * and rethrow any EC2Exception wrapped in AwsApiException. Security group listings also flatten IP
 * ranges into a comma-separated string and copy user/group pairs through two private helpers.
 */
package jp.co.evnotec.aws.api.amazon;

import com.xerox.amazonws.ec2.AddressInfo;
import com.xerox.amazonws.ec2.AvailabilityZone;
import com.xerox.amazonws.ec2.EC2Exception;
import com.xerox.amazonws.ec2.GroupDescription;
import com.xerox.amazonws.ec2.ImageDescription;
import com.xerox.amazonws.ec2.InstanceType;
import com.xerox.amazonws.ec2.Jec2;
import com.xerox.amazonws.ec2.KeyPairInfo;
import com.xerox.amazonws.ec2.LaunchConfiguration;
import com.xerox.amazonws.ec2.ReservationDescription;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import jp.co.evnotec.aws.api.AwsApiException;
import jp.co.evnotec.aws.api.ElasticComputingCloudInterface;
import jp.co.evnotec.aws.api.transport.EC2Address;
import jp.co.evnotec.aws.api.transport.EC2AssociateRequest;
import jp.co.evnotec.aws.api.transport.EC2AttachVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2AuthorizeRequest;
import jp.co.evnotec.aws.api.transport.EC2AvailabilityZone;
import jp.co.evnotec.aws.api.transport.EC2BundleInstance;
import jp.co.evnotec.aws.api.transport.EC2BundleInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2CancelBundleRequest;
import jp.co.evnotec.aws.api.transport.EC2ComfirmProductRequest;
import jp.co.evnotec.aws.api.transport.EC2ConsoleOutput;
import jp.co.evnotec.aws.api.transport.EC2CreateKeyPairRequest;
import jp.co.evnotec.aws.api.transport.EC2CreateSecurityGroupRequest;
import jp.co.evnotec.aws.api.transport.EC2CreateSnapshotRequest;
import jp.co.evnotec.aws.api.transport.EC2CreateVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2DeleteSecurityGroupRequest;
import jp.co.evnotec.aws.api.transport.EC2DeleteSnapshotRequest;
import jp.co.evnotec.aws.api.transport.EC2DeleteVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2DeregisterImageRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeAvailabilityZonesRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeBundleTasksRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeImageAttributeRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeImagesRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeKeyPairsRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeRegionsRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeSecurityGroupRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeSnapshotRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeVolumesRequest;
import jp.co.evnotec.aws.api.transport.EC2DetachVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2DisassociateAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2GetConsoleOutputRequest;
import jp.co.evnotec.aws.api.transport.EC2Image;
import jp.co.evnotec.aws.api.transport.EC2ImageAttribute;
import jp.co.evnotec.aws.api.transport.EC2Instance;
import jp.co.evnotec.aws.api.transport.EC2KeyPair;
import jp.co.evnotec.aws.api.transport.EC2ModifyAttributeRequest;
import jp.co.evnotec.aws.api.transport.EC2Permission;
import jp.co.evnotec.aws.api.transport.EC2Product;
import jp.co.evnotec.aws.api.transport.EC2RebootInstancesRequest;
import jp.co.evnotec.aws.api.transport.EC2Region;
import jp.co.evnotec.aws.api.transport.EC2RegisterImageRequest;
import jp.co.evnotec.aws.api.transport.EC2ReleaseAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2Reservation;
import jp.co.evnotec.aws.api.transport.EC2ResetImageAttributeRequest;
import jp.co.evnotec.aws.api.transport.EC2RevokeSecurityGroupIngressRequest;
import jp.co.evnotec.aws.api.transport.EC2RunInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2SecurityGroup;
import jp.co.evnotec.aws.api.transport.EC2Snapshot;
import jp.co.evnotec.aws.api.transport.EC2TerminateInstancesRequest;
import jp.co.evnotec.aws.api.transport.EC2Volume;

/**
 * Holds one Jec2 client plus a display name, a description and an optional endpoint; nothing here
 * guards against concurrent reconfiguration.
 */
public class EC2Typica implements ElasticComputingCloudInterface {
    /**
     * Stays null until configure runs, so any operation that dereferences it before then fails
     * with a NullPointerException.
     */
    private Jec2 jec2;
    private String name;
    private String desc;
    /**
     * Written only by configureUrl and read only by configure, so it affects nothing unless set
     * before configure is called.
     */
    private URI url;

    @Override
    public void configure(String accessKey, String secretKey) {
        if (url == null) {
            jec2 = new Jec2(accessKey, secretKey);
        } else {
            // Only an exact lowercase "https" scheme turns on TLS; any other scheme, including a
            // missing one, yields a plain connection.
            boolean secure = "https".equals(url.getScheme());
            // A URI without an explicit port reports -1, so the default is filled in from the
            // scheme: an https URI with no port connects to 443, an http one to 80, while an
            // explicit port such as 8773 is passed as is.
            jec2 = new Jec2(accessKey, secretKey, secure, url.getHost(),
                    url.getPort() < 0 ? (secure ? 443 : 80) : url.getPort());
            // An empty path becomes "/" so the client always gets a non-empty resource prefix; a
            // URI whose path is "/services/x" keeps that path as the prefix.
            jec2.setResourcePrefix(url.getPath().isEmpty() ? "/" : url.getPath());
        }
    }

    @Override
    public void configureFile(File privateKey, File certifiedKey) {
    }

    @Override
    public void configureUrl(String url) {
        // URI.create throws IllegalArgumentException for a malformed string, so a bad endpoint is
        // rejected here rather than in configure.
        this.url = URI.create(url);
    }

    @Override
    public EC2Address allocateAddress() {
        try {
            // The address string comes straight from the service response; the returned EC2Address
            // carries only the IP, with no instance bound yet.
            String address = jec2.allocateAddress();
            return new EC2Address(address);
        } catch (EC2Exception e) {
            // EC2Exception is checked while these overrides declare no throws clause, so failures
            // are rethrown as AwsApiException to give callers one exception type across
            // operations.
            throw new AwsApiException(e);
        }
    }

    @Override
    public EC2Address associateAddress(EC2AssociateRequest request) {
        try {
            jec2.associateAddress(request.getInstanceId(), request.getPublicIp());
            // The result is built from the request's own values rather than from anything the
            // service returns, so it echoes the caller's instance id and IP once the call
            // succeeds.
            return new EC2Address(request.getPublicIp(), request.getInstanceId());
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public EC2Volume attachVolume(EC2AttachVolumeRequest request) {
        return null;
    }

    @Override
    public EC2SecurityGroup authorizeSecurityGroup(EC2AuthorizeRequest request) {
        return null;
    }

    @Override
    public EC2BundleInstance bundleInstance(EC2BundleInstanceRequest request) {
        return null;
    }

    @Override
    public EC2BundleInstance cancelBundleInstance(EC2CancelBundleRequest request) {
        return null;
    }

    @Override
    public EC2Product comfirmProduct(EC2ComfirmProductRequest request) {
        return null;
    }

    @Override
    public EC2KeyPair createKeyPair(EC2CreateKeyPairRequest request) {
        try {
            // The returned key material is copied into the result, so this object is the caller's
            // only copy of the new private key.
            KeyPairInfo keyPairInfo = jec2.createKeyPair(request.getKeyName());
            return new EC2KeyPair(keyPairInfo.getKeyName(),
                    keyPairInfo.getKeyFingerprint(),
                    keyPairInfo.getKeyMaterial());
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public EC2SecurityGroup createSecurityGroup(EC2CreateSecurityGroupRequest request) {
        try {
            // Like associateAddress, the returned group is rebuilt from the request's name and
            // description, not read back from the service.
            jec2.createSecurityGroup(request.getName(), request.getDesc());
            return new EC2SecurityGroup(request.getName(), request.getDesc());
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public EC2Snapshot createSnapshot(EC2CreateSnapshotRequest request) {
        return null;
    }

    @Override
    public EC2Volume createVolume(EC2CreateVolumeRequest request) {
        return null;
    }

    @Override
    public EC2KeyPair deleteKeyPair(EC2KeyPair request) {
        try {
            // Returns the very object that was passed in once deletion succeeds, so callers keep
            // their own reference unchanged.
            jec2.deleteKeyPair(request.getKeyName());
            return request;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public EC2SecurityGroup deleteSecurityGroup(EC2DeleteSecurityGroupRequest request) {
        return null;
    }

    @Override
    public EC2Snapshot deleteSnapshot(EC2DeleteSnapshotRequest request) {
        return null;
    }

    @Override
    public EC2Volume deleteVolume(EC2DeleteVolumeRequest request) {
        return null;
    }

    @Override
    public EC2Image deregisterImage(EC2DeregisterImageRequest request) {
        return null;
    }

    @Override
    public List<EC2Address> describeAddress(EC2DescribeAddressRequest request) {
        try {
            // Filters by the single public IP taken from the request; each returned AddressInfo
            // becomes one EC2Address pairing its IP with the instance id the service reports.
            List<AddressInfo> addresses = jec2.describeAddresses(request.getPublicIp());
            List<EC2Address> rv = new ArrayList<EC2Address>();
            for (AddressInfo addressInfo : addresses) {
                EC2Address r = new EC2Address(addressInfo.getPublicIp(),
                        addressInfo.getInstanceId());
                rv.add(r);
            }
            return rv;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2AvailabilityZone> describeAvailabilityZones(EC2DescribeAvailabilityZonesRequest request) {
        try {
            // The request argument is not consulted; an empty id list is passed, and only each
            // zone's name is copied into the result.
            List<AvailabilityZone> zones = jec2.describeAvailabilityZones(new ArrayList<String>());
            List<EC2AvailabilityZone> list = new ArrayList<EC2AvailabilityZone>();
            for (AvailabilityZone availabilityZone : zones) {
                EC2AvailabilityZone zone = new EC2AvailabilityZone();
                zone.setZoneName(availabilityZone.getName());
                list.add(zone);
            }
            return list;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2BundleInstance> describeBundleTasks(EC2DescribeBundleTasksRequest request) {
        return null;
    }

    @Override
    public List<EC2ImageAttribute> describeImageAttribute(EC2DescribeImageAttributeRequest request) {
        return null;
    }

    @Override
    public List<EC2Image> describeImages(EC2DescribeImagesRequest request) {
        try {
            // The request is not consulted here either; an empty id list is passed, and eight
            // descriptor fields are copied per image, with platform set to a fixed string rather
            // than a service value.
            List<ImageDescription> images = jec2.describeImages(new ArrayList<String>());
            List<EC2Image> rv = new ArrayList<EC2Image>();
            for (ImageDescription desc : images) {
                EC2Image image = new EC2Image();
                image.setImageId(desc.getImageId());
                image.setArchitecture(desc.getArchitecture());
                image.setImageLocation(desc.getImageLocation());
                image.setImageOwnerId(desc.getImageOwnerId());
                image.setImageType(desc.getImageType());
                image.setKernelId(desc.getKernelId());
                image.setPlatform("typica not implements");
                image.setRamdiskId(desc.getRamdiskId());
                rv.add(image);
            }
            return rv;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2Instance> describeInstance(EC2DescribeInstanceRequest request) {
        try {
            // Each ReservationDescription can hold several instances, so the outer loop walks
            // reservations and the inner loop emits one EC2Instance per instance, flattening the
            // result into a single list.
            List<ReservationDescription> reservations = jec2.describeInstances(request.getInstanceId());
            List<EC2Instance> rv = new ArrayList<EC2Instance>();
            for (ReservationDescription reserve : reservations) {
                // Group names belong to the reservation, not to an instance, so they are read once
                // here and copied onto every instance in that reservation.
                List<String> groups = reserve.getGroups();
                List<ReservationDescription.Instance> instances = reserve.getInstances();

                for (ReservationDescription.Instance ins : instances) {
                    EC2Instance r = new EC2Instance();
                    r.setId(ins.getInstanceId());

                    r.setImageId(ins.getImageId());
                    r.setInstanceState(ins.getStateCode());
                    // The instance type is stored as the enum constant's name, so the string
                    // matches the Java constant rather than any API wire value.
                    r.setInstanceType(ins.getInstanceType().name());
                    r.setKeyName(ins.getKeyName());
                    r.setPrivateDnsName(ins.getPrivateDnsName());
                    r.setDnsName(ins.getDnsName());
                    r.setPlacement(ins.getAvailabilityZone());
                    // The launch time is converted with getTime() before being stored on the
                    // transport object.
                    r.setLaunchTime(ins.getLaunchTime().getTime());
                    r.setReason(ins.getReason());

                    r.setReservationId(reserve.getReservationId());
                    for (String group : groups) {
                        // Only group names are known from the reservation, so each copied group
                        // gets an empty description.
                        EC2SecurityGroup g = new EC2SecurityGroup(group, "");
                        r.addGroup(g);
                    }

                    rv.add(r);
                }
            }
            return rv;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2KeyPair> describeKeyPairs(EC2DescribeKeyPairsRequest request) {
        try {
            // The request is not consulted; an empty name list is passed, and each key pair's
            // name, fingerprint and material are copied as reported.
            List<KeyPairInfo> keyPairs = jec2.describeKeyPairs(new ArrayList<String>());
            List<EC2KeyPair> rv = new ArrayList<EC2KeyPair>();
            for (KeyPairInfo keyPairInfo : keyPairs) {
                EC2KeyPair keyPair = new EC2KeyPair(keyPairInfo.getKeyName(),
                        keyPairInfo.getKeyFingerprint(),
                        keyPairInfo.getKeyMaterial());
                rv.add(keyPair);
            }
            return rv;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2Region> describeRegions(EC2DescribeRegionsRequest request) {
        return null;
    }

    @Override
    public List<EC2SecurityGroup> describeSecurityGroups(EC2DescribeSecurityGroupRequest request) {
        try {
            // Each group's permissions are rebuilt one by one: IP ranges collapse into one string
            // through extractIpRange, and user/group pairs are added through extractGroup.
            List<GroupDescription> groups = jec2.describeSecurityGroups(new ArrayList<String>());
            List<EC2SecurityGroup> rv = new ArrayList<EC2SecurityGroup>();
            for (GroupDescription groupDescription : groups) {
                EC2SecurityGroup group = new EC2SecurityGroup(groupDescription.getName(), groupDescription.getDescription());
                group.setOwnerId(groupDescription.getOwner());
                List<GroupDescription.IpPermission> permissions = groupDescription.getPermissions();
                for (GroupDescription.IpPermission ipPermission : permissions) {
                    EC2Permission permission = new EC2Permission();
                    List<String> ipRanges = ipPermission.getIpRanges();
                    StringBuilder builder = extractIpRange(ipRanges);

                    // A permission with no IP ranges gets an empty cidrIp string, since
                    // extractIpRange returns an empty builder in that case.
                    permission.setCidrIp(builder.toString());
                    permission.setFromPort(ipPermission.getFromPort());

                    permission.setToPort(ipPermission.getToPort());
                    permission.setIpProtocol(ipPermission.getProtocol());
                    List<String[]> pairs = ipPermission.getUidGroupPairs();
                    extractGroup(permission, pairs);
                    group.addPermission(permission);
                }
                rv.add(group);
            }
            return rv;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }


    /**
     * Copies user/group pairs onto the permission, reading index 0 and index 1 of each array, so
     * each array needs at least two elements; a null list adds nothing.
     */
    private void extractGroup(EC2Permission permission, List<String[]> pairs) {
        if (pairs == null) {
            return;
        }
        for (String[] pair : pairs) {
            permission.addPair(pair[0], pair[1]);
        }
    }

    /**
     * Joins the ranges with commas: ["a", "b"] is built as "a,b," and the final comma is then
     * removed, giving "a,b".
     */
    private StringBuilder extractIpRange(List<String> ipRanges) {
        // This early return matters: with no ranges appended, lastIndexOf(",") would return -1 and
        // deleteCharAt(-1) would throw StringIndexOutOfBoundsException.
        if (ipRanges == null || ipRanges.isEmpty()) {
            return new StringBuilder();
        }
        StringBuilder builder = new StringBuilder();
        for (String ip : ipRanges) {
            builder.append(ip);
            builder.append(",");
        }
        // lastIndexOf finds the comma appended after the final range, even when a range string
        // itself contains commas, so only the trailing separator is removed.
        builder.deleteCharAt(builder.lastIndexOf(","));
        return builder;
    }

    @Override
    public List<EC2Snapshot> describeSnapshot(EC2DescribeSnapshotRequest request) {
        return null;
    }

    @Override
    public List<EC2Volume> describeVolumes(EC2DescribeVolumesRequest request) {
        return null;
    }

    @Override
    public List<EC2Volume> detachVolume(EC2DetachVolumeRequest request) {
        return null;
    }

    @Override
    public List<EC2Address> disassociateAddress(EC2DisassociateAddressRequest request) {
        return null;
    }

    @Override
    public List<EC2ConsoleOutput> getConsoleOutput(EC2GetConsoleOutputRequest request) {
        return null;
    }

    @Override
    public List<EC2ImageAttribute> modifyImageAttribute(EC2ModifyAttributeRequest request) {
        return null;
    }

    @Override
    public List<EC2Instance> rebootInstances(EC2RebootInstancesRequest request) {
        return null;
    }

    @Override
    public List<EC2Image> registerImage(EC2RegisterImageRequest request) {
        return null;
    }

    @Override
    public List<EC2Address> releaseAddress(EC2ReleaseAddressRequest request) {
        try {
            // The release call is made for the request's public IP, and the method returns null
            // instead of a list once it succeeds.
            jec2.releaseAddress(request.getPublicIp());
            return null;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2Image> resetImageAttribute(EC2ResetImageAttributeRequest request) {
        return null;
    }

    @Override
    public List<EC2SecurityGroup> revokeSecurityGroupIngress(EC2RevokeSecurityGroupIngressRequest request) {
        return null;
    }

    @Override
    public EC2Reservation runInstances(EC2RunInstanceRequest request) {
        // The launch configuration is built outside the try block, so an exception raised while
        // building it is not wrapped in AwsApiException.
        LaunchConfiguration lc = new LaunchConfiguration(request.getImageId());

        lc.setAvailabilityZone(request.getAvailabilityZone());
        // The request's type string is mapped to the client's InstanceType through
        // getTypeFromString.
        lc.setInstanceType(InstanceType.getTypeFromString(request.getInstanceType()));
        lc.setKeyName(request.getKeyName());
        // Only an exact empty string skips the kernel setting; any other value, null included, is
        // passed to the configuration, and the same rule holds for the ramdisk id below.
        if (!"".equals(request.getKernelId())) {
            lc.setKernelId(request.getKernelId());
        }
        if (!"".equals(request.getRamdiskId())) {
            lc.setRamdiskId(request.getRamdiskId());
        }
        // Minimum and maximum counts pass through unchecked; the service decides how many
        // instances to start within that range.
        lc.setMinCount(request.getMinCount());
        lc.setMaxCount(request.getMaxCount());

        // Exactly one security group, the request's group id, is wrapped in a list, so a launch
        // through this method always names a single group.
        List<String> securityGroup = new ArrayList<String>();
        securityGroup.add(request.getGroupId());
        lc.setSecurityGroup(securityGroup);
        try {
            ReservationDescription reserve = jec2.runInstances(lc);
            EC2Reservation reservation = new EC2Reservation();
            reservation.setReservationId(reserve.getReservationId());
            // Copies each launched instance the same way describeInstance does, including the
            // reservation's group names with empty descriptions, and adds them to one
            // EC2Reservation that carries the reservation id.
            for (ReservationDescription.Instance ins : reserve.getInstances()) {
                EC2Instance r = new EC2Instance();
                r.setId(ins.getInstanceId());
                r.setImageId(ins.getImageId());
                r.setInstanceState(ins.getStateCode());
                r.setInstanceType(ins.getInstanceType().name());
                r.setKeyName(ins.getKeyName());
                r.setPrivateDnsName(ins.getPrivateDnsName());
                r.setDnsName(ins.getDnsName());
                r.setPlacement(ins.getAvailabilityZone());
                r.setLaunchTime(ins.getLaunchTime().getTime());
                r.setReason(ins.getReason());
                r.setReservationId(reserve.getReservationId());
                for (String group : reserve.getGroups()) {
                    r.addGroup(new EC2SecurityGroup(group, ""));
                }
                reservation.addInstance(r);
            }
            return reservation;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public List<EC2Instance> terminateInstances(EC2TerminateInstancesRequest request) {
        try {
            // The request's instance id is passed to the termination call, and null is returned in
            // place of a list once it succeeds.
            jec2.terminateInstances(request.getInstanceId());
            return null;
        } catch (EC2Exception e) {
            throw new AwsApiException(e);
        }
    }

    @Override
    public String getDescription() {
        return this.desc;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setDescription(String desc) {
        this.desc = desc;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
