/*
 * Empty type holding no fields, built only through its no-argument constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DeregisterImageRequest {

	public EC2DeregisterImageRequest(){

	}

}
