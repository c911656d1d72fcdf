/*
 * Represents a security group whose name and description are fixed at construction, with an owner
 * ID set later and permissions added one at a time.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.ArrayList;
import java.util.List;

public class EC2SecurityGroup {

	private String name;

	private String desc;

	private String ownerId;

	private List<EC2Permission> permissions = new ArrayList<EC2Permission>();

	public EC2SecurityGroup(String name, String desc){
		this.name = name;
		this.desc = desc;
	}

	public String getName(){
		return this.name;
	}

	public String getDesc(){
		return this.desc;
	}

	public void setOwnerId(String ownerId){
		this.ownerId = ownerId;
	}

	public String getOwnerId(){
		return this.ownerId;
	}

	/**
	 * Appends without deduplication, and getPermissions returns this same list rather than a copy.
	 */
	public void addPermission(EC2Permission permission){
		this.permissions.add(permission);
	}

	public List<EC2Permission> getPermissions(){
		return this.permissions;
	}

}
