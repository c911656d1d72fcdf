/*
 * Carries the key name for a key pair creation request.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2CreateKeyPairRequest {

	private String keyName;

	/**
	 * Leaves keyName null until setKeyName is called.
	 */
	public EC2CreateKeyPairRequest(){

	}

	public EC2CreateKeyPairRequest(String keyName){
		this.keyName = keyName;
	}

	public void setKeyName(String keyName){
		this.keyName = keyName;
	}

	public String getKeyName(){
		return this.keyName;
	}

}
