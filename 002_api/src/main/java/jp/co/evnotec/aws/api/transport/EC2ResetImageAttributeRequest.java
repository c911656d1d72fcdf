/*
 * Empty type with only a no-argument constructor, storing nothing.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2ResetImageAttributeRequest {

	public EC2ResetImageAttributeRequest(){

	}

}
