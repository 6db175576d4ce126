// Stand-in for the Zendesk messaging SDK (not served by any registry): a form field that failed its check.
package zendesk.messaging.android.internal.validation

data class ValidationError(val fieldId: String, val reason: String)
