/*
 * Stores the given i_2 instance together with a zzjb logger obtained from zzjo.zza under the tag
 * "common".
 */
package mlkit.common.helper;

import com.google.android.gms.internal.mlkit_common.zzjb;
import com.google.android.gms.internal.mlkit_common.zzjo;
import com.google.mlkit.common.sdkinternal.i_2;

public final class MlKitCommonHelper {

  private final zzjb logger;
  private final i_2 sdkInternal;

  public MlKitCommonHelper(i_2 sdkInternal) {
    this.logger = zzjo.zza("common");
    this.sdkInternal = sdkInternal;
  }

}
