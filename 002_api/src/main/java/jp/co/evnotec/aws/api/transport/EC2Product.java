/*
 * Empty type whose only member is a no-argument constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2Product {

	public EC2Product(){

	}

}
