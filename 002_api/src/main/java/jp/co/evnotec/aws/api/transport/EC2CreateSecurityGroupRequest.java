/*
 * Carries a security group name and description for a creation request, set through either the
 * two-argument constructor or the setters.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2CreateSecurityGroupRequest {

	private String name;

	private String desc;

	/**
	 * Both fields stay null until they are set.
	 */
	public EC2CreateSecurityGroupRequest(){

	}

	public EC2CreateSecurityGroupRequest(String name, String desc){
		this.name = name;
		this.desc = desc;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return this.name;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return this.desc;
	}

}
