// Stand-in for Play Billing's internal logger type (the client's logger field).
package billing;

public interface BillingLogger {
}
