/*
 * Holds no fields and declares only an empty no-argument constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2ModifyAttributeRequest {

	public EC2ModifyAttributeRequest(){

	}

}
