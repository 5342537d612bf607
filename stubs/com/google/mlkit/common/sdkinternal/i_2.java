// Stand-in: the made-up name com.google.mlkit.common.sdkinternal.i_2 for an ML Kit common SDK-internal object
// (com.google.mlkit:common, Google's Maven only) that MlKitCommonHelper is given and keeps; no member is called.
package com.google.mlkit.common.sdkinternal;

public class i_2 {
}
