/*
 * Captures an ad log request made of data, two strings and a location type. On run, it forwards
 * all of them with the service to one static method on AdLogServiceImpl chosen by opCode: 0 logs a
 * fail-over, 1 an attempt, and every other value the rewarded modal not-offered event.
 */
package pch.apps.pchslots.mvp.model.services.log.ad;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.log.BaseLogService;
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData;

/**
 * Runs the ad log call selected by {@code opCode}.
 */
public final class AdLogServiceAction implements Action {
    public final int opCode;
    public final AdLogServiceImpl service;
    public final AdBaseData data;
    public final String value;
    /**
     * Second string, passed right after value in the same position to each of the three target
     * methods.
     */
    public final String extra;
    public final BaseLogService.CentralBusinessLocationType type;

    private static final int OP_CODE_AD_FAIL_OVER = 0;
    private static final int OP_CODE_AD_ATTEMPT = 1;

    public AdLogServiceAction(
            final AdLogServiceImpl service,
            final AdBaseData data,
            final String value,
            final String extra,
            final BaseLogService.CentralBusinessLocationType type,
            int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.data = data;
        this.value = value;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_AD_FAIL_OVER:
                AdLogServiceImpl.runAdFailOver(service, data, value, extra, type);
                break;
            case OP_CODE_AD_ATTEMPT:
                AdLogServiceImpl.runAdAttempt(service, data, value, extra, type);
                break;
            // Any code besides 0 and 1, such as 2, lands here.
            default:
                AdLogServiceImpl.runAdRewardedModalNotOffered(service, data, value, extra, type);
                break;
        }
    }
}
