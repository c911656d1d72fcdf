/*
 * Volume type with only a no-argument constructor and no fields.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2Volume {

	public EC2Volume(){

	}

}
