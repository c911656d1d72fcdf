/*
 * Holds a key pair's name, fingerprint and material, fixed at construction because no setters
 * exist.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2KeyPair {

	private String keyName;

	private String keyFingerprint;

	/**
	 * Returned by its getter exactly as passed to the constructor.
	 */
	private String keyMaterial;

	public EC2KeyPair(String keyName, String keyFingerprint, String keyMaterial){
		this.keyName = keyName;
		this.keyFingerprint = keyFingerprint;
		this.keyMaterial = keyMaterial;
	}

	public String getKeyName(){
		return this.keyName;
	}

	public String getKeyFingerprint(){
		return this.keyFingerprint;
	}

	public String getKeyMaterial(){
		return this.keyMaterial;
	}

}
