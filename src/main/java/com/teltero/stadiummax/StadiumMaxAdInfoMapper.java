package com.teltero.stadiummax;

import com.applovin.mediation.MaxAd;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;

/**
 * 내부 광고 정보를 외부에 전달하기 위한 구조체로 매핑하는 클래스 입니다.
 */
public class StadiumMaxAdInfoMapper {

    /**
     * 광고 정보 매핑을 위한 메서드 입니다.
     */
    public static StadiumAdCallbackInfo toAdCallbackInfo(MaxAd ad) {

        String networkName = ad.getNetworkName();
        String placement = ad.getPlacement();

        // A missing placement becomes an empty string, so callers never receive null for it. The
        // network name is passed on unchanged.
        placement = placement == null ? "" : placement;

        return new StadiumAdCallbackInfo(
                ad.getRevenue(),
                networkName,
                placement,
                ad.getAdUnitId()
        );

    }

}
