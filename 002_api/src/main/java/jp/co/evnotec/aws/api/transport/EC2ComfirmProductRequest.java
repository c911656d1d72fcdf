/*
 * Empty type: the no-argument constructor is its only member, storing nothing.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2ComfirmProductRequest {

	public EC2ComfirmProductRequest(){

	}

}
