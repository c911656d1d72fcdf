/*
 * Describes one permission rule: a CIDR range, a port range, a protocol, and any number of user
 * and group pairs.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.ArrayList;
import java.util.List;

public class EC2Permission {

	private String cidrIp;

	/**
	 * Ports default to 0 when never set, and no check keeps fromPort at or below toPort.
	 */
	private int fromPort;

	private int toPort;

	private String ipProtocol;

	private List<String[]> pairs = new ArrayList<String[]>();

	public void setCidrIp(String cidrIp){
		this.cidrIp = cidrIp;
	}

	public String getCidrIp(){
		return this.cidrIp;
	}

	public void setFromPort(int fromPort){
		this.fromPort = fromPort;
	}

	public int getFromPort(){
		return this.fromPort;
	}

	public void setToPort(int toPort){
		this.toPort = toPort;
	}

	public int getToPort(){
		return this.toPort;
	}

	public void setIpProtocol(String ipProtocol){
		this.ipProtocol = ipProtocol;
	}

	public String getIpProtocol(){
		return this.ipProtocol;
	}

	/**
	 * Stores each pair as a two-element array with the user ID at index 0 and the group name at
	 * index 1; getPairs returns the live list.
	 */
	public void addPair(String userId, String groupName){
		this.pairs.add(new String[] { userId, groupName });
	}

	public List<String[]> getPairs(){
		return this.pairs;
	}

}
