package ads

import ad.NativeAd
import java.util.function.Supplier
import tracking.DetailNaEvent

/** The theme detail's native ad (unit kb_detail_na) when one has loaded, else null. */
val nativeAdFactory: Supplier<NativeAd?> = Supplier { DetailNaEvent.INSTANCE.viewAd }
