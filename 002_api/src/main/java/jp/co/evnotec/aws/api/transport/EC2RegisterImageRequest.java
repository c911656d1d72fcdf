/*
 * Holds no fields; instances come only from an empty constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2RegisterImageRequest {

	public EC2RegisterImageRequest(){

	}

}
