/*
 * Carries no data: only an empty constructor is declared.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2Region {

	public EC2Region(){

	}

}
