/*
 * Collects the properties of one instance, including its launch time and the security groups it
 * belongs to, as mutable fields with getters and setters. Groups accumulate through addGroup, and
 * getGroups hands back that same list, so callers both see and can change the stored membership.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EC2Instance {

	private String id;

	private String imageId;

	private String instanceState;

	private String instanceType;

	private String keyName;

	private String privateDnsName;

	private String dnsName;

	private String placement;

	/**
	 * The setter stores the Date reference it is given and the getter returns it without copying,
	 * so later changes to that Date object show through here.
	 */
	private Date launchTime;

	private String reason;

	private String reservationId;

	/**
	 * Starts as an empty list and is never reassigned, so getGroups never returns null.
	 */
	private List<EC2SecurityGroup> groups = new ArrayList<EC2SecurityGroup>();

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return this.id;
	}

	public void setImageId(String imageId){
		this.imageId = imageId;
	}

	public String getImageId(){
		return this.imageId;
	}

	public void setInstanceState(String instanceState){
		this.instanceState = instanceState;
	}

	public String getInstanceState(){
		return this.instanceState;
	}

	public void setInstanceType(String instanceType){
		this.instanceType = instanceType;
	}

	public String getInstanceType(){
		return this.instanceType;
	}

	public void setKeyName(String keyName){
		this.keyName = keyName;
	}

	public String getKeyName(){
		return this.keyName;
	}

	public void setPrivateDnsName(String privateDnsName){
		this.privateDnsName = privateDnsName;
	}

	public String getPrivateDnsName(){
		return this.privateDnsName;
	}

	public void setDnsName(String dnsName){
		this.dnsName = dnsName;
	}

	public String getDnsName(){
		return this.dnsName;
	}

	public void setPlacement(String placement){
		this.placement = placement;
	}

	public String getPlacement(){
		return this.placement;
	}

	public void setLaunchTime(Date launchTime){
		this.launchTime = launchTime;
	}

	public Date getLaunchTime(){
		return this.launchTime;
	}

	public void setReason(String reason){
		this.reason = reason;
	}

	public String getReason(){
		return this.reason;
	}

	public void setReservationId(String reservationId){
		this.reservationId = reservationId;
	}

	public String getReservationId(){
		return this.reservationId;
	}

	/**
	 * Appends without checking for null or duplicates, so calling it twice with the same group
	 * lists that group twice.
	 */
	public void addGroup(EC2SecurityGroup group){
		this.groups.add(group);
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through it changes this
	 * instance.
	 */
	public List<EC2SecurityGroup> getGroups(){
		return this.groups;
	}

}
