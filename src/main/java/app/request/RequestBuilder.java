/*
 * Final generic builder that adds nothing and inherits all behavior from RequestOptionsBase,
 * passing itself as the self type.
 */
package app.request;

public final class RequestBuilder<TranscodeType> extends RequestOptionsBase<RequestBuilder<TranscodeType>, TranscodeType> {
}
