package pch.apps.pchslots.mvp.model.services.vip;

import androidx.core.view.inputmethod.a_2;

import com.criteo.publisher.j;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.List;

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService;
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService;
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials;
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus;
import pch.apps.pchslots.persistence.dao.vip.VipDAO;
import pch.apps.pchslots.persistence.dao.vip.exception.RXInvalidVipStatusException;
import pch.apps.pchslots.mvp.model.vip.VipConfig;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Builds VIP alert, badge, rules URL and status streams from the app load config, session
 * credentials, segments and the VIP DAO. Most entry points first read the app load manager and
 * branch on whether VIP is enabled there.
 */
public class VipServiceImpl implements VipService {
   
   private static final String SEGMENT_VIP = "CUSTV";
   
   private static final String SEGMENT_VIP_ELITE = "CFVE";
   
   private AppDataService mAppDataService;
   
   private SessionService mSessionService;
   
   private VipDAO mVipDAO;
   
   public VipServiceImpl(AppDataService appDataService, SessionService sessionService, VipDAO vipDAO) {
      this.mAppDataService = appDataService;
      this.mSessionService = sessionService;
      this.mVipDAO = vipDAO;
   }
   
   /**
    * These static methods only forward to private members, so the indexed Func1 classes can reach
    * them by ordinal.
    */
   public static Single applyBadgeStatusCheckingSegments(VipServiceImpl impl, AppLoadManager manager) {
      return impl.getBadgeStatusCheckingSegments(manager);
   }
   
   public static Observable applyVipRulesUrlFromAppLoad(VipServiceImpl impl, AppLoadManager manager) {
      return impl.getVipRulesUrlFromAppLoad(manager);
   }
   
   public static Single applyLoadVipConfig(VipServiceImpl impl, boolean flag, UserCredentials credentials) {
      return impl.loadVipConfig(flag, credentials);
   }
   
   public static Single applyLoadBadgeStatusId(VipServiceImpl impl, UserCredentials credentials) {
      return impl.loadBadgeStatusId(credentials);
   }
   
   public static Observable applyAlertFromAppLoad(VipServiceImpl impl, AppLoadManager manager) {
      return impl.getAlertFromAppLoad(manager);
   }
   
   public static Boolean applyIsVipEnabled(AppLoadManager manager) {
      return isVipEnabledFromAppLoad(manager);
   }
   
   public static Single applyBadgeStatusIgnoringSegments(VipServiceImpl impl, AppLoadManager manager) {
      return impl.getBadgeStatusIgnoringSegments(manager);
   }
   
   public static Single applyLoadAlert(VipServiceImpl impl, UserCredentials credentials) {
      return impl.loadAlert(credentials);
   }
   
   public static Long applyAutoDismissDuration(VipServiceImpl impl, AppLoadManager manager) {
      return impl.getAutoDismissDurationFromAppLoad(manager);
   }
   
   public static Single applyResolveBadgeStatus(VipServiceImpl impl, boolean checkSegments, Integer id) {
      return impl.resolveBadgeStatus(checkSegments, id);
   }
   
   public static VipService.Alert applyAlertFromVipConfig(VipServiceImpl impl, VipConfig config) {
      return impl.getAlertFromVipConfig(config);
   }
   
   public static Completable applySendAlertShown(VipServiceImpl impl, UserCredentials credentials) {
      return impl.sendAlertShown(credentials);
   }
   
   public static String applyBuildVipRulesUrl(AppLoadManager manager, UserCredentials credentials) {
      return buildVipRulesUrl(manager, credentials);
   }
   
   public static VipBadgeStatus applyBadgeStatusFromSegments(VipServiceImpl impl, List list) {
      return impl.getBadgeStatusFromSegments(list);
   }
   
   public static VipService.VipStatus applyVipStatusFromVipConfig(VipServiceImpl impl, VipConfig config) {
      return impl.getVipStatusFromVipConfig(config);
   }
   
   public static VipBadgeStatus applyAdjustBadgeStatusForElite(List segments, VipBadgeStatus status) {
      return adjustBadgeStatusForElite(segments, status);
   }
   
   // An elite status only stands when the user is also in the elite segment.
   private static VipBadgeStatus adjustBadgeStatusForElite(List segments, VipBadgeStatus status) {
      // VIP_ELITE is assigned here only as the value to compare against, and every branch
      // reassigns it. Example: VIP_ELITE with null segments becomes VIP, while VIP stays VIP.
      VipBadgeStatus result = VipBadgeStatus.VIP_ELITE;
      if(status.equals(result)) {
         // Null segments count as not elite, so they downgrade VIP_ELITE.
         if(segments != null && segments.contains("CFVE")) {
            result = VipBadgeStatus.VIP_ELITE;
         } else {
            result = VipBadgeStatus.VIP;
         }
      } else {
         result = status;
      }
      
      return result;
   }
   
   private static Boolean isVipEnabledFromAppLoad(AppLoadManager manager) {
      return manager.getV26Config().getVipConfiguration().getCfVipEnabled();
   }
   
   private static String buildVipRulesUrl(AppLoadManager manager, UserCredentials credentials) {
      // Gives rulesUrl + "?em=" + email + "&e=" + gmt, with both values appended exactly as the
      // credentials return them.
      return manager.getV26Config().getVipConfiguration().getRulesUrl() + "?em=" + credentials.getEmail() + "&e=" + credentials.getGmt();
   }
   
   private Observable<VipService.Alert> getAlertFromAppLoad(AppLoadManager manager) {
      Observable<VipService.Alert> alert;
      // When VIP is enabled, the alert comes from the DAO config through loadAlert (ordinal 5).
      // Otherwise a fixed alert is emitted that is disabled and needs no notification.
      if(manager.getV26Config().getVipConfiguration().getCfVipEnabled()) {
         Observable configAlert = this.mSessionService.getCredentials(SessionService.CredentialsType.EMH).flatMap(new VipIndexedFunc1(this, 5)).toObservable();
         alert = configAlert;
      } else {
         alert = this.getDefaultAlert();
      }
      
      return alert;
   }
   
   private VipService.Alert getAlertFromVipConfig(VipConfig config) {
      // Alert code 0 disables the alert, and 2 enables it and requires notification. Any other
      // non-zero code, for example 1, enables it without notification.
      final boolean enabled = config.getAlert() != 0;
      final boolean notifyRequired = config.getAlert() == 2;
      return new VipService.Alert() {
         @Override
         public boolean isEnabled() {
            return enabled;
         }
         @Override
         public boolean notifyRequired() {
            return notifyRequired;
         }
      };
   }
   
   /**
    * Every caller in this class passes false for both flags.
    */
   private Observable<AppLoadManager> getAppLoadManager(boolean firstFlag, boolean secondFlag) {
      return this.mAppDataService.getAppLoadManager(firstFlag, secondFlag);
   }
   
   private Long getAutoDismissDurationFromAppLoad(AppLoadManager manager) {
      return manager.getV26Config().getVipConfiguration().getCfVipModalAutoClose();
   }
   
   private Single<VipBadgeStatus> getBadgeStatus(AppLoadManager manager, boolean checkSegments) {
      Single badgeStatus;
      // Enabled path: credentials, then badge id from the DAO (ordinal 0), then status from that
      // id, checking segments only when asked. Disabled path: status from segments alone (ordinal
      // 1).
      if(manager.getV26Config().getVipConfiguration().getCfVipEnabled()) {
         badgeStatus = this.mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable().flatMapSingle(new VipIndexedFunc1(this, 0)).flatMapSingle(new VipBadgeIndexedFunc1(this, checkSegments, 0)).toSingle();
      } else {
         badgeStatus = this.mSessionService.getSegments().map(new VipIndexedFunc1(this, 1));
      }
      
      return badgeStatus;
   }
   
   private Single<VipBadgeStatus> getBadgeStatusFromId(Integer id, boolean checkSegments) {
      // Without checkSegments, the status from the id is emitted as is. With it, that status is
      // combined with the session segments.
      VipBadgeStatus status = VipBadgeStatus.getInstance(id);
      Single single = Single.just(status);
      Single segments = this.mSessionService.getSegments();
      Object result = single;
      if(checkSegments) {
         result = Single.zip(segments, single, new j(19));
      }
      
      return (Single)result;
   }
   
   private VipBadgeStatus getBadgeStatusFromSegments(List<String> segments) {
      VipBadgeStatus status;
      // Null, or a list without the SEGMENT_VIP value, gives AVERAGE. This path never yields
      // VIP_ELITE.
      if(segments != null && segments.contains("CUSTV")) {
         status = VipBadgeStatus.VIP;
      } else {
         status = VipBadgeStatus.AVERAGE;
      }
      
      return status;
   }
   
   private Observable<VipService.Alert> getDefaultAlert() {
      VipService.Alert alert = new VipService.Alert() {
         @Override
         public boolean isEnabled() {
            return false;
         }
         @Override
         public boolean notifyRequired() {
            return false;
         }
      };
      // Emits this single fixed alert, so the disabled branch of getAlertFromAppLoad still
      // produces a value.
      return Observable.just(alert);
   }
   
   private Observable<VipConfig> getVipConfig(boolean flag) {
      // The flag goes to getVipConfig2 through VipBadgeIndexedFunc1 ordinal 1. getVipStatus passes
      // true.
      return this.mSessionService.getCredentials(SessionService.CredentialsType.EMH).flatMap(new VipBadgeIndexedFunc1(this, flag, 1)).toObservable();
   }
   
   private Observable<String> getVipRulesUrlFromAppLoad(AppLoadManager manager) {
      // Uses PLAIN credentials, unlike the other lookups here, which use EMH.
      return this.mSessionService.getCredentials(SessionService.CredentialsType.PLAIN).toObservable().map(new a_2(manager, 18));
   }
   
   private VipService.VipStatus getVipStatusFromVipConfig(VipConfig config) {
      // A null config throws RXInvalidVipStatusException instead of producing a status.
      if(config != null) {
         VipService.VipStatus status = new VipStatusImpl(config);
         return status;
      } else {
         throw new RXInvalidVipStatusException();
      }
   }
   
   private Single loadAlert(UserCredentials credentials) {
      // Always asks the DAO with flag false, then turns the config into an Alert (ordinal 7).
      return RxJavaInterop.toV1Single(this.mVipDAO.getVipConfig2(credentials, false)).map(new VipIndexedFunc1(this, 7));
   }
   
   private Single loadBadgeStatusId(UserCredentials credentials) {
      return RxJavaInterop.toV1Single(this.mVipDAO.getVipBadgeStatus(credentials));
   }
   
   private Single resolveBadgeStatus(boolean checkSegments, Integer id) {
      return this.getBadgeStatusFromId(id, checkSegments);
   }
   
   private Single getBadgeStatusIgnoringSegments(AppLoadManager manager) {
      return this.getBadgeStatus(manager, false);
   }
   
   private Single getBadgeStatusCheckingSegments(AppLoadManager manager) {
      return this.getBadgeStatus(manager, true);
   }
   
   private Single loadVipConfig(boolean flag, UserCredentials credentials) {
      return RxJavaInterop.toV1Single(this.mVipDAO.getVipConfig2(credentials, flag));
   }
   
   private Completable sendAlertShown(UserCredentials credentials) {
      return RxJavaInterop.toV1Completable(this.mVipDAO.notifyAlertShown(credentials));
   }
   
   @Override
   public Observable<VipService.Alert> getAlert() {
      // The alert, rules URL, auto-dismiss and badge methods all read the app load manager with
      // both flags false before choosing a path.
      return this.getAppLoadManager(false, false).flatMap(new VipIndexedFunc1(this, 4));
   }
   
   @Override
   public Observable<Long> getAutoDismissDuration() {
      return this.getAppLoadManager(false, false).map(new VipIndexedFunc1(this, 8));
   }
   
   @Override
   public Observable<VipBadgeStatus> getVipBadgeStatus() {
      // Ordinal 10 ignores segments. getVipBadgeStatusBasedOnSegments uses ordinal 9, which checks
      // them.
      return this.getAppLoadManager(false, false).flatMapSingle(new VipIndexedFunc1(this, 10));
   }
   
   @Override
   public Observable<VipBadgeStatus> getVipBadgeStatusBasedOnSegments() {
      return this.getAppLoadManager(false, false).flatMapSingle(new VipIndexedFunc1(this, 9));
   }
   
   @Override
   public Observable<String> getVipRulesUrl() {
      return this.getAppLoadManager(false, false).flatMap(new VipIndexedFunc1(this, 3));
   }
   
   @Override
   public Observable<VipService.VipStatus> getVipStatus() {
      // Asks the DAO with flag true, unlike loadAlert, which passes false.
      return this.getVipConfig(true).map(new VipIndexedFunc1(this, 6));
   }
   
   @Override
   public Observable<Boolean> isVipEnabled() {
      return this.mAppDataService.getAppLoadManager(false, false).map(new j(20));
   }
   
   @Override
   public Completable notifyAlertShown() {
      return this.mSessionService.getCredentials(SessionService.CredentialsType.EMH).flatMapCompletable(new VipIndexedFunc1(this, 2));
   }
}
