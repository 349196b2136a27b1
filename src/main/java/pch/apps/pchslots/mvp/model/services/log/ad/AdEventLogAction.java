/*
 * Holds the service, ad data, value and location type given at construction. When run, it passes
 * them unchanged to one of three static rewarded modal log methods on AdLogServiceImpl, chosen by
 * opCode: 0 logs a serve, 1 an accept, and any other value a decline.
 */
package pch.apps.pchslots.mvp.model.services.log.ad;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.log.BaseLogService;
import pch.apps.pchslots.mvp.model.services.log.ad.model.AdBaseData;

/**
 * Runs the rewarded modal log call selected by {@code opCode}.
 */
public final class AdEventLogAction implements Action {
    /**
     * Selects the branch in run, and only 0 and 1 have named cases.
     */
    public final int opCode;
    public final AdLogServiceImpl service;
    public final AdBaseData data;
    public final String value;
    public final BaseLogService.CentralBusinessLocationType type;

    private static final int OP_CODE_AD_REWARDED_MODAL_SERVE = 0;
    private static final int OP_CODE_AD_REWARDED_MODAL_ACCEPT = 1;

    public AdEventLogAction(
            final AdLogServiceImpl service,
            final AdBaseData data,
            final String value,
            final BaseLogService.CentralBusinessLocationType type,
            final int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.data = data;
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_AD_REWARDED_MODAL_SERVE:
                AdLogServiceImpl.runAdRewardedModalServe(service, data, value, type);
                break;
            case OP_CODE_AD_REWARDED_MODAL_ACCEPT:
                AdLogServiceImpl.runAdRewardedModalAccept(service, data, value, type);
                break;
            // Reached for every opCode other than 0 or 1, for example 2 or -1, so a decline is
            // logged in those cases.
            default:
                AdLogServiceImpl.runAdRewardedModalDecline(service, data, value, type);
                break;
        }
    }
}
