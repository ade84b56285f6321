// Stand-in for Google Play services' ConnectionResult: only the type that connection callbacks
// name; no Play services connection is made here.
package com.google.android.gms.common;

public class ConnectionResult {
}
