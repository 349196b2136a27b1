/*
 * Binds a VipServiceImpl, a boolean and an ordinal, so one Func1 class can pass each emitted value
 * together with that fixed flag into one of two static VipServiceImpl steps.
 */
package pch.apps.pchslots.mvp.model.services.vip;

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials;

import rx.functions.Func1;

/**
 * Calls one of the VipServiceImpl steps that take a flag, chosen by ordinal.
 */
public final class VipBadgeIndexedFunc1 implements Func1 {
   public final int ordinal;
   public final VipServiceImpl service;
   public final boolean flag;

   public VipBadgeIndexedFunc1(VipServiceImpl service, boolean flag, int ordinal) {
      this.ordinal = ordinal;
      this.service = service;
      this.flag = flag;
   }

   @Override
   public final Object call(Object value) {
      // Ordinal 0 expects an Integer badge id; any other ordinal expects UserCredentials. If the
      // upstream emits the other type, the cast throws ClassCastException.
      switch (this.ordinal) {
         case 0:
            return VipServiceImpl.applyResolveBadgeStatus(this.service, this.flag, (Integer)value);
         default:
            return VipServiceImpl.applyLoadVipConfig(this.service, this.flag, (UserCredentials)value);
      }
   }
}
