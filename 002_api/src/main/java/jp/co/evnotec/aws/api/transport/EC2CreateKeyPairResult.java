/*
 * Declares only an empty constructor and no fields, holding nothing.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2CreateKeyPairResult {

	public EC2CreateKeyPairResult(){

	}

}
