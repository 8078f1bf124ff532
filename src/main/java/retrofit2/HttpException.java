/*
 * Wraps a Retrofit Response in an exception, and every construction and public accessor first
 * checks through DexBridge whether "retrofit2" is enabled and times the work with StartTimeStats.
 * The public constructor fetches the stats instance through logInit, then the private chain calls
 * startInitMeasure. That call's result decides whether the message is built and the fields filled,
 * or a fixed disabled message is used. The public accessors return 0, a generated empty string or
 * null when disabled, and otherwise delegate to the raw getters, which read the fields with no
 * check.
 */
package retrofit2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class HttpException extends Exception {
	/**
	 * Skipped by Java serialization, unlike code and message.
	 */
	private transient Response<?> response;
	private int code;
	private String message;

	private static String buildMessage(Response<?> response) {
		if (response == null)
			throw new NullPointerException("response == null");
		// For code 404 and message "Not Found" this yields "HTTP 404 Not Found".
		return "HTTP " + response.code() + " " + response.message();
	}

	private HttpException(Response<?> response, StartTimeStats startTimeStats) {
		// startInitMeasure runs as an argument, before super, so timing has begun before the
		// message is built.
		this(response, startTimeStats, startInitMeasure());
	}

	// Fields stay unset when the SDK is disabled; the measurement is stopped in both cases.
	private HttpException(Response<?> response, StartTimeStats startTimeStats, boolean enabled) {
		// When disabled, the response is never read, so even a null response does not throw; when
		// enabled, a null response reaches buildMessage and throws NullPointerException.
		super(enabled ? getMessage(response) : "SafeDK: SDK retrofit2 has been disabled");
		if (enabled) {
			// When disabled, these stay at their defaults, so rawCode gives 0 and rawMessage gives
			// null.
			code = response.code();
			this.message = response.message();
			this.response = response;
		}
		startTimeStats.stopMeasure("Lretrofit2/HttpException;-><init>(Lretrofit2/Response;)V");
	}

	private static boolean startInitMeasure() {
		Logger.d("Retrofit|SafeDK: Execution> Lretrofit2/HttpException;-><init>(Lretrofit2/Response;)V");
		// The boolean result selects the constructor branch.
		return DexBridge
				.startMeasureIfSDKEnabled("retrofit2|Lretrofit2/HttpException;-><init>(Lretrofit2/Response;)V");
	}

	private static StartTimeStats logInit() {
		Logger.d("Retrofit|SafeDK: Execution> Lretrofit2/HttpException;-><init>(Lretrofit2/Response;)V");
		return StartTimeStats.getInstance();
	}

	/**
	 * HTTP status code.
	 */
	public int rawCode() {
		return code;
	}

	/**
	 * HTTP status message.
	 */
	public String rawMessage() {
		return message;
	}

	/**
	 * The full HTTP response. This may be null if the exception was serialized.
	 */
	public Response<?> rawResponse() {
		return response;
	}

	/**
	 * logInit runs first, logging the call and supplying the stats instance that later stops the
	 * constructor measurement.
	 */
	public HttpException(Response<?> response) {
		this(response, logInit());
	}

	private static String getMessage(Response<?> response) {
		Logger.d(
				"Retrofit|SafeDK: Execution> Lretrofit2/HttpException;->getMessage(Lretrofit2/Response;)Ljava/lang/String;");
		// The constructor only calls this when enabled, but a direct disabled call gets a
		// generated placeholder string.
		if (!DexBridge.isSDKEnabled("retrofit2"))
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("retrofit2",
				"Lretrofit2/HttpException;->getMessage(Lretrofit2/Response;)Ljava/lang/String;");
		String result = buildMessage(
				response);
		startTimeStats.stopMeasure(
				"Lretrofit2/HttpException;->getMessage(Lretrofit2/Response;)Ljava/lang/String;");
		return result;
	}

	/**
	 * HTTP status code.
	 */
	public int code() {
		Logger.d("Retrofit|SafeDK: Execution> Lretrofit2/HttpException;->code()I");
		// When disabled, this returns 0 even if the field was set during construction.
		if (!DexBridge.isSDKEnabled("retrofit2"))
			return 0;
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("retrofit2", "Lretrofit2/HttpException;->code()I");
		int result = rawCode();
		startTimeStats.stopMeasure("Lretrofit2/HttpException;->code()I");
		return result;
	}

	/**
	 * HTTP status message.
	 */
	public String message() {
		Logger.d("Retrofit|SafeDK: Execution> Lretrofit2/HttpException;->message()Ljava/lang/String;");
		if (!DexBridge.isSDKEnabled("retrofit2"))
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("retrofit2", "Lretrofit2/HttpException;->message()Ljava/lang/String;");
		String result = rawMessage();
		startTimeStats.stopMeasure("Lretrofit2/HttpException;->message()Ljava/lang/String;");
		return result;
	}

	/**
	 * The full HTTP response. This may be null if the exception was serialized.
	 */
	public Response<?> response() {
		Logger.d("Retrofit|SafeDK: Execution> Lretrofit2/HttpException;->response()Lretrofit2/Response;");
		if (!DexBridge.isSDKEnabled("retrofit2"))
			return null;
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("retrofit2", "Lretrofit2/HttpException;->response()Lretrofit2/Response;");
		Response<?> result = rawResponse();
		startTimeStats.stopMeasure("Lretrofit2/HttpException;->response()Lretrofit2/Response;");
		return result;
	}
}
