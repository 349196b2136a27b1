/*
 * Binds a VipServiceImpl and an ordinal, so one Func1 class can stand for eleven of its static
 * steps. call(value) casts the emitted value to the type that step expects and returns the step's
 * result. Depending on the ordinal, that result is a Single, Observable, Completable or plain
 * value, so each ordinal must be paired with the matching Rx operator.
 */
package pch.apps.pchslots.mvp.model.services.vip;

import java.util.List;

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials;
import pch.apps.pchslots.mvp.model.vip.VipConfig;

import rx.functions.Func1;

/**
 * Calls one of the VipServiceImpl steps, chosen by ordinal.
 */
public final class VipIndexedFunc1 implements Func1 {
   public final int ordinal;
   public final VipServiceImpl service;

   public VipIndexedFunc1(VipServiceImpl service, int ordinal) {
      this.ordinal = ordinal;
      this.service = service;
   }

   @Override
   public final Object call(Object value) {
      // For example, VipServiceImpl.getBadgeStatus passes ordinal 0 to flatMapSingle, which needs
      // a Single, and ordinal 1 to map, which needs a plain VipBadgeStatus. Any ordinal above 9 or
      // below 0 reaches applyBadgeStatusIgnoringSegments.
      switch (this.ordinal) {
         case 0:
            return VipServiceImpl.applyLoadBadgeStatusId(this.service, (UserCredentials)value);
         case 1:
            return VipServiceImpl.applyBadgeStatusFromSegments(this.service, (List)value);
         case 2:
            return VipServiceImpl.applySendAlertShown(this.service, (UserCredentials)value);
         case 3:
            return VipServiceImpl.applyVipRulesUrlFromAppLoad(this.service, (AppLoadManager)value);
         case 4:
            return VipServiceImpl.applyAlertFromAppLoad(this.service, (AppLoadManager)value);
         case 5:
            return VipServiceImpl.applyLoadAlert(this.service, (UserCredentials)value);
         case 6:
            return VipServiceImpl.applyVipStatusFromVipConfig(this.service, (VipConfig)value);
         case 7:
            return VipServiceImpl.applyAlertFromVipConfig(this.service, (VipConfig)value);
         case 8:
            return VipServiceImpl.applyAutoDismissDuration(this.service, (AppLoadManager)value);
         case 9:
            return VipServiceImpl.applyBadgeStatusCheckingSegments(this.service, (AppLoadManager)value);
         default:
            return VipServiceImpl.applyBadgeStatusIgnoringSegments(this.service, (AppLoadManager)value);
      }
   }
}
