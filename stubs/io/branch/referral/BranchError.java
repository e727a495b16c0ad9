// Plain stand-in for the Branch SDK's error.
package io.branch.referral;

/**
 * No message or error code here, unlike Branch's error.
 */
public class BranchError {
}
