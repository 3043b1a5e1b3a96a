package app.adload;

import com.kk.valtara.config.AdUnit;

import java.util.List;

/**
 * Decides, each time an ad unit finishes loading, whether the current load round may end.
 */
public interface AdLoadGate {

    /**
     * 记录本轮加载的开始时间，并重新安排超时回调。
     */
    void restart();

    /**
     * 判断是否可以停止加载。
     *
     * @param loadedAdUnit    刚加载成功的广告位
     * @param loadingAdUnits  当前还在加载中的广告位列表
     * @return true 表示可以停止本轮加载
     */
    boolean shouldStopLoading(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits);
}
