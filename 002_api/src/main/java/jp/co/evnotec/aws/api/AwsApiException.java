/*
 * Unchecked exception for AWS API failures; each constructor only passes its message and cause on
 * to RuntimeException.
 */
package jp.co.evnotec.aws.api;

/**
 * AWS APIの実行時例外クラス
 *
 */
public class AwsApiException extends RuntimeException {
	/** Serial Version UID */
	private static final long serialVersionUID = 3572154975258160073L;

	public AwsApiException() {
		super();
	}

	public AwsApiException(String message, Throwable cause) {
		super(message, cause);
	}

	public AwsApiException(String message) {
		super(message);
	}

	public AwsApiException(Throwable cause) {
		super(cause);
	}
}
