/*
 * Carries no data; its only member is an empty constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2ImageAttribute {

	public EC2ImageAttribute(){

	}

}
