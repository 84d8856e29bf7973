/*
 * Maps a command key, which is the enum constant's name, to an ICommand class and runs that class
 * on the caller's data string. Each constant overrides exec the same way: it builds a new command
 * object and passes it the data unchanged, so no command object is reused between calls and this
 * enum holds no state of its own. A caller that looks up a constant by name with valueOf must use
 * the exact, case-sensitive spelling, and an unknown key throws IllegalArgumentException. Several
 * keys share one command class, so the key cannot be worked out from the command alone.
 */
package com.GF.framework.factory;

import com.GF.framework.function.base.ICommand;
import com.GF.framework.function.collection.CollectGameBehaviourFunction;
import com.GF.framework.function.collection.CollectGameDownloadFunction;
import com.GF.framework.function.collection.CollectGameStartFunction;
import com.GF.framework.function.collection.NetworkErrorFunction;
import com.GF.framework.function.collection.ReportEventToGamFunction;
import com.GF.framework.function.common.CancelRecUploadFunction;
import com.GF.framework.function.common.DoMultiPickerPhotoFunction;
import com.GF.framework.function.common.DoPickPhotoFunction;
import com.GF.framework.function.common.DoPickPhotoWithCropFunction;
import com.GF.framework.function.common.SaveGameInfoFunction;
import com.GF.framework.function.common.ScanMediaToPhotoFunction;
import com.GF.framework.function.common.StartRecRecordFunction;
import com.GF.framework.function.common.StopRecRecordFunction;
import com.GF.framework.function.common.UploadRecRecordFunction;
import com.GF.framework.function.event.CheckObbFunction;
import com.GF.framework.function.event.CheckPermissionFunction;
import com.GF.framework.function.event.CheckTokenFunction;
import com.GF.framework.function.event.DoAppExitFunction;
import com.GF.framework.function.event.DoCertificationStateFunction;
import com.GF.framework.function.event.DoCheckVersionFunction;
import com.GF.framework.function.event.DoCloseSplashFunction;
import com.GF.framework.function.event.DoCollectionFunction;
import com.GF.framework.function.event.DoErrorStorageFunction;
import com.GF.framework.function.event.DoExitFunction;
import com.GF.framework.function.event.DoInitFunction;
import com.GF.framework.function.event.DoInitLuaProxyFunction;
import com.GF.framework.function.event.DoInitWithSplashFunction;
import com.GF.framework.function.event.DoLoginFunction;
import com.GF.framework.function.event.DoLogoutFunction;
import com.GF.framework.function.event.DoPayFunction;
import com.GF.framework.function.event.DoShareFunction;
import com.GF.framework.function.event.DoShowAnnouncementFunction;
import com.GF.framework.function.event.DoShowAntiAddictionQueryFunction;
import com.GF.framework.function.event.DoShowFloatFunction;
import com.GF.framework.function.event.DoShowRealNameRegisterFunction;
import com.GF.framework.function.event.DoShowUserHomeFunction;
import com.GF.framework.function.event.DoSplashFunction;
import com.GF.framework.function.event.DoUpdataGameRoleInfoFunction;
import com.GF.framework.function.event.LoginGameFunction;
import com.GF.framework.function.event.OnCreateFunction;
import com.GF.framework.function.event.SetExtendFunction;
import com.GF.framework.function.event.SetLanguageFunction;
import com.GF.framework.function.event.UpdateRoleInfoFunction;
import com.GF.framework.function.facebook.FBLoginFunction;
import com.GF.framework.function.facebook.InviteFbFriendsFunction;
import com.GF.framework.function.facebook.RequestFbFriendListFunction;
import com.GF.framework.function.foreign.DoUpdataScoreFunction;
import com.GF.framework.function.foreign.FaceBookShareFunction;
import com.GF.framework.function.foreign.ShowAccountManagerFunction;
import com.GF.framework.function.foreign.TouristsTurnFunction;
import com.GF.framework.function.foreign.TwitterShareFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackCompleteRegistrationFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackCreateRoleEventFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackLevelEventFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackLoginFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackPurchaseEventFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackSelfDefineFunction;
import com.GF.framework.function.foreign.appflyer.DoAppflyerTrackUpdateFunction;
import com.GF.framework.function.foreign.award.DoAwardFunction;
import com.GF.framework.function.foreign.fb.FBTrackBuyFunction;
import com.GF.framework.function.foreign.fb.FBTrackLevelFunction;
import com.GF.framework.function.foreign.fb.FBTrackRegisterCompletedFunction;
import com.GF.framework.function.foreign.gms.DoGMSStatisticsRegisterFunction;
import com.GF.framework.function.foreign.gms.DoGMSStatisticsTransactionFunction;
import com.GF.framework.function.foreign.kr.NaverBindFunction;
import com.GF.framework.function.foreign.kr.NaverPostArticleFunction;
import com.GF.framework.function.foreign.kr.OpenCafeForumFunction;
import com.GF.framework.function.foreign.kr.QueryNaverBindStatusFunction;
import com.GF.framework.function.foreign.kr.ServerLoginFunction;
import com.GF.framework.function.foreign.party.DoPartyBuyFunction;
import com.GF.framework.function.foreign.party.DoPartyCustomEventFunction;
import com.GF.framework.function.foreign.party.DoPartyCustomParamFunction;
import com.GF.framework.function.foreign.party.DoPartyDisableAdOptimizeFunction;
import com.GF.framework.function.foreign.party.DoPartyLevelFunction;
import com.GF.framework.function.foreign.party.DoPartyLoginFunction;
import com.GF.framework.function.foreign.party.DoPartyRegisterFunction;
import com.GF.framework.function.foreign.party.DoPartySetGooglePlayAdIdFunction;
import com.GF.framework.function.game.SetGameVersionFunction;
import com.GF.framework.function.network.CheckDomainFunction;
import com.GF.framework.function.voice.DoVoiceDownloadFunction;
import com.GF.framework.function.voice.DoVoicePlayFunction;
import com.GF.framework.function.voice.DoVoicePlayStopFunction;
import com.GF.framework.function.voice.DoVoiceRecordStartFunction;
import com.GF.framework.function.voice.DoVoiceRecordStopFunction;
import com.GF.framework.function.voice.DoVoiceTranslateFunction;
import com.GF.framework.function.voice.DoVoiceUploadFunction;

/**
 * The constant names are the lookup keys, so renaming one changes the key that name-based lookup
 * accepts, even when the rename only corrects a spelling such as Updata. The order of the
 * constants affects only ordinal() and the iteration order of values().
 */
public enum FunctionFactory {

    /**
     * Like every constant below, this one builds a fresh DoSplashFunction on each call and drops
     * it after exec returns. Anything the command throws is not caught here and reaches the caller
     * of doSplash.exec.
     */
    doSplash {
        @Override
        public void exec(String data) {
            // The object is held as an ICommand so that every constant body stays identical; only
            // the class being constructed differs from one constant to the next.
            ICommand command = new DoSplashFunction();
            // exec returns void, so no result comes back through this call; any outcome reaches
            // the caller only through what the command itself does.
            command.exec(data);
        }
    },

    /**
     * doInit, doInitLuaProxy and doInitWithSplash each build a different class, and no constant
     * here calls another constant. The initialisation steps therefore run only in the order in
     * which a caller sends the keys.
     */
    doInit {
        @Override
        public void exec(String data) {
            ICommand command = new DoInitFunction();
            command.exec(data);
        }
    },

    doInitLuaProxy {
        @Override
        public void exec(String data) {
            ICommand command = new DoInitLuaProxyFunction();
            command.exec(data);
        }
    },
    /**
     * doLogin builds DoLoginFunction, which is a separate class from the LoginGameFunction behind
     * loginGame further down. Sending one of these keys does not run the other.
     */
    doLogin {
        @Override
        public void exec(String data) {
            ICommand command = new DoLoginFunction();
            command.exec(data);
        }
    },
    doShare {
        @Override
        public void exec(String data) {
            ICommand command = new DoShareFunction();
            command.exec(data);
        }
    },
    /**
     * This key runs its own class and does not run doInit followed by doSplash. Sending those two
     * keys separately runs two separate command objects instead.
     */
    doInitWithSplash {
        @Override
        public void exec(String data) {
            ICommand command = new DoInitWithSplashFunction();
            command.exec(data);
        }
    },
    doCloseSplash {
        @Override
        public void exec(String data) {
            ICommand command = new DoCloseSplashFunction();
            command.exec(data);
        }
    },
    /**
     * This key has no do prefix, unlike its neighbours, and it runs LoginGameFunction from the
     * event package.
     */
    loginGame {
        @Override
        public void exec(String data) {
            ICommand command = new LoginGameFunction();
            command.exec(data);
        }
    },
    doLogout {
        @Override
        public void exec(String data) {
            ICommand command = new DoLogoutFunction();
            command.exec(data);
        }
    },
    /**
     * The data string goes to DoPayFunction untouched; nothing here parses or checks it, so any
     * checking has to happen inside that class.
     */
    doPay {
        @Override
        public void exec(String data) {
            ICommand command = new DoPayFunction();
            command.exec(data);
        }
    },
    doShowAntiAddictionQuery {
        @Override
        public void exec(String data) {
            ICommand command = new DoShowAntiAddictionQueryFunction();
            command.exec(data);
        }
    },
    doShowRealNameRegister {
        @Override
        public void exec(String data) {
            ICommand command = new DoShowRealNameRegisterFunction();
            command.exec(data);
        }
    },
    /**
     * Both the key and the class are spelled Updata. A differently spelled key, updateRoleInfo,
     * appears further down and runs UpdateRoleInfoFunction, which is a separate class; the two are
     * not interchangeable.
     */
    doUpdataGameRoleInfo {
        @Override
        public void exec(String data) {
            ICommand command = new DoUpdataGameRoleInfoFunction();
            command.exec(data);
        }
    },
    doCollection {
        @Override
        public void exec(String data) {
            ICommand command = new DoCollectionFunction();
            command.exec(data);
        }
    },
    /**
     * Despite its name, this is an ordinary constant. Nothing in this enum ties it to a lifecycle
     * callback, and it runs only when a caller resolves it by name.
     */
    onCreate {
        @Override
        public void exec(String data) {
            ICommand command = new OnCreateFunction();
            command.exec(data);
        }
    },
    /**
     * doExit and doAppExit, which follows, build different classes, DoExitFunction and
     * DoAppExitFunction, so the two keys do not share behaviour through this enum.
     */
    doExit {
        @Override
        public void exec(String data) {
            ICommand command = new DoExitFunction();
            command.exec(data);
        }
    },
    doAppExit {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppExitFunction();
            command.exec(data);
        }
    },
    /**
     * This key has no do prefix and runs CheckPermissionFunction from the event package with the
     * data as given.
     */
    checkPermission {
        @Override
        public void exec(String data) {
            ICommand command = new CheckPermissionFunction();
            command.exec(data);
        }
    },
    /**
     * This is the only key backed by the game package.
     */
    setGameVersion {
        @Override
        public void exec(String data) {
            ICommand command = new SetGameVersionFunction();
            command.exec(data);
        }
    },
    /**
     * The key and the class differ: doNetworkError builds NetworkErrorFunction, which comes from
     * the collection package and not from the event package that most do-prefixed keys use.
     */
    doNetworkError {
        @Override
        public void exec(String data) {
            ICommand command = new NetworkErrorFunction();
            command.exec(data);
        }
    },
    /**
     * This key is spelled update and runs UpdateRoleInfoFunction; it is distinct from
     * doUpdataGameRoleInfo above.
     */
    updateRoleInfo {
        @Override
        public void exec(String data) {
            ICommand command = new UpdateRoleInfoFunction();
            command.exec(data);
        }
    },
    /**
     * fbLogin and doFaceBookLogin further down both build FBLoginFunction with the same data, so
     * either key produces the same call. If the class behind one of these constants is changed,
     * the other constant keeps using FBLoginFunction.
     */
    fbLogin {
        @Override
        public void exec(String data) {
            ICommand command = new FBLoginFunction();
            command.exec(data);
        }
    },
    inviteFbFriends {
        @Override
        public void exec(String data) {
            ICommand command = new InviteFbFriendsFunction();
            command.exec(data);
        }
    },
    requestFbFriendList {
        @Override
        public void exec(String data) {
            ICommand command = new RequestFbFriendListFunction();
            command.exec(data);
        }
    },
    /**
     * The three collectGame keys, together with doNetworkError and reportEventToGam, are all the
     * keys backed by the collection package.
     */
    collectGameBehaviour {
        @Override
        public void exec(String data) {
            ICommand command = new CollectGameBehaviourFunction();
            command.exec(data);
        }
    },
    collectGameDownload {
        @Override
        public void exec(String data) {
            ICommand command = new CollectGameDownloadFunction();
            command.exec(data);
        }
    },
    collectGameStart {
        @Override
        public void exec(String data) {
            ICommand command = new CollectGameStartFunction();
            command.exec(data);
        }
    },
    /**
     * Each of the seven voice keys, starting here, maps to its own class in the voice package.
     * This enum keeps no link between them, so any order of calls, such as starting a recording
     * before stopping or uploading it, is not enforced here.
     */
    doVoiceTranslate {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoiceTranslateFunction();
            command.exec(data);
        }
    },
    doVoiceRecordStart {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoiceRecordStartFunction();
            command.exec(data);
        }
    },
    doVoiceRecordStop {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoiceRecordStopFunction();
            command.exec(data);
        }
    },
    doVoiceUpload {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoiceUploadFunction();
            command.exec(data);
        }
    },
    doVoiceDownload {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoiceDownloadFunction();
            command.exec(data);
        }
    },
    doVoicePlay {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoicePlayFunction();
            command.exec(data);
        }
    },
    doVoicePlayStop {
        @Override
        public void exec(String data) {
            ICommand command = new DoVoicePlayStopFunction();
            command.exec(data);
        }
    },
    /**
     * The three photo keys, starting here, each build a separate class from the common package;
     * cropping and multiple selection are separate keys rather than options of doPickPhoto.
     */
    doPickPhoto {
        @Override
        public void exec(String data) {
            ICommand command = new DoPickPhotoFunction();
            command.exec(data);
        }
    },
    doPickPhotoWithCrop {
        @Override
        public void exec(String data) {
            ICommand command = new DoPickPhotoWithCropFunction();
            command.exec(data);
        }
    },
    doMultiPickerPhoto {
        @Override
        public void exec(String data) {
            ICommand command = new DoMultiPickerPhotoFunction();
            command.exec(data);
        }
    },
    /**
     * The key carries a do prefix that the class name CheckObbFunction lacks, so searching for the
     * key by class name will not find it.
     */
    doCheckObb {
        @Override
        public void exec(String data) {
            ICommand command = new CheckObbFunction();
            command.exec(data);
        }
    },
    /**
     * This key runs ReportEventToGamFunction from the collection package; the odd name is the key
     * exactly as callers must send it.
     */
    reportEventToGam {
        @Override
        public void exec(String data) {
            ICommand command = new ReportEventToGamFunction();
            command.exec(data);
        }
    },
    setExtend {
        @Override
        public void exec(String data) {
            ICommand command = new SetExtendFunction();
            command.exec(data);
        }
    },
    /**
     * The seven tracking keys starting here map one-to-one to classes in the appflyer subpackage.
     * Two of them, doAppflyerTrackLoginEvent and doAppflyerTrackUpdateEvent, drop the Event suffix
     * in their class names.
     */
    doAppflyerTrackPurchaseEvent {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackPurchaseEventFunction();
            command.exec(data);
        }
    },
    doAppflyerTrackCompleteRegistration {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackCompleteRegistrationFunction();
            command.exec(data);
        }
    },
    doAppflyerTrackCreateRoleEvent {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackCreateRoleEventFunction();
            command.exec(data);
        }
    },
    doAppflyerTrackLevelEvent {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackLevelEventFunction();
            command.exec(data);
        }
    },
    doAppflyerTrackLoginEvent {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackLoginFunction();
            command.exec(data);
        }
    },
    doAppflyerTrackUpdateEvent {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackUpdateFunction();
            command.exec(data);
        }
    },
    doAppflyerTrackSelfDefine {
        @Override
        public void exec(String data) {
            ICommand command = new DoAppflyerTrackSelfDefineFunction();
            command.exec(data);
        }
    },
    /**
     * The eight doParty keys starting here each build their own class from the party subpackage
     * and pass the data through unchanged.
     */
    doPartyBuy {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyBuyFunction();
            command.exec(data);
        }
    },
    doPartyRegister {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyRegisterFunction();
            command.exec(data);
        }
    },
    doPartyLogin {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyLoginFunction();
            command.exec(data);
        }
    },
    doPartyLevel {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyLevelFunction();
            command.exec(data);
        }
    },
    doPartyCustomEvent {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyCustomEventFunction();
            command.exec(data);
        }
    },
    doPartyCustomParam {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyCustomParamFunction();
            command.exec(data);
        }
    },
    doPartyDisableAdOptimize {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartyDisableAdOptimizeFunction();
            command.exec(data);
        }
    },
    doPartySetGooglePlayAdId {
        @Override
        public void exec(String data) {
            ICommand command = new DoPartySetGooglePlayAdIdFunction();
            command.exec(data);
        }
    },
    doShowUserHome {
        @Override
        public void exec(String data) {
            ICommand command = new DoShowUserHomeFunction();
            command.exec(data);
        }
    },
    doShowFloat {
        @Override
        public void exec(String data) {
            ICommand command = new DoShowFloatFunction();
            command.exec(data);
        }
    },
    doCheckVersion {
        @Override
        public void exec(String data) {
            ICommand command = new DoCheckVersionFunction();
            command.exec(data);
        }
    },
    doShowAnnouncement {
        @Override
        public void exec(String data) {
            ICommand command = new DoShowAnnouncementFunction();
            command.exec(data);
        }
    },
    doErrorStorage {
        @Override
        public void exec(String data) {
            ICommand command = new DoErrorStorageFunction();
            command.exec(data);
        }
    },
    doUpdataScore {
        @Override
        public void exec(String data) {
            ICommand command = new DoUpdataScoreFunction();
            command.exec(data);
        }
    },
    /**
     * twitterShare and faceBookShare have no do prefix and use classes from the foreign package;
     * they are separate from doShare, which runs DoShareFunction.
     */
    twitterShare {
        @Override
        public void exec(String data) {
            ICommand command = new TwitterShareFunction();
            command.exec(data);
        }
    },
    faceBookShare {
        @Override
        public void exec(String data) {
            ICommand command = new FaceBookShareFunction();
            command.exec(data);
        }
    },
    /**
     * Of the four recording keys, startRecRecord and stopRecRecord have no prefix, while
     * doUploadRecRecord and doCancelRecRecord do. The key names do not follow one pattern.
     */
    startRecRecord {
        @Override
        public void exec(String data) {
            ICommand command = new StartRecRecordFunction();
            command.exec(data);
        }
    },
    stopRecRecord {
        @Override
        public void exec(String data) {
            ICommand command = new StopRecRecordFunction();
            command.exec(data);
        }
    },
    doUploadRecRecord {
        @Override
        public void exec(String data) {
            ICommand command = new UploadRecRecordFunction();
            command.exec(data);
        }
    },
    /**
     * The key says Record but the class is CancelRecUploadFunction.
     */
    doCancelRecRecord {
        @Override
        public void exec(String data) {
            ICommand command = new CancelRecUploadFunction();
            command.exec(data);
        }
    },
    saveGameInfo {
        @Override
        public void exec(String data) {
            ICommand command = new SaveGameInfoFunction();
            command.exec(data);
        }
    },
    doCertificationState{
        @Override
        public void exec(String data){
            ICommand command = new DoCertificationStateFunction();
            command.exec(data);
        }
    },
    /**
     * This is the only key backed by the network package.
     */
    checkDomain {
        @Override
        public void exec(String data) {
            ICommand command = new CheckDomainFunction();
            command.exec(data);
        }
    },
    setLanguage {
        @Override
        public void exec(String data) {
            ICommand command = new SetLanguageFunction();
            command.exec(data);
        }
    },
    /**
     * The two doGMSStatistics keys each run their own class from the gms subpackage.
     */
    doGMSStatisticsRegister{
        @Override
        public void exec(String data){
            ICommand command = new DoGMSStatisticsRegisterFunction();
            command.exec(data);
        }
    },
    doGMSStatisticsTransaction{
        @Override
        public void exec(String data){
            ICommand command = new DoGMSStatisticsTransactionFunction();
            command.exec(data);
        }
    },
    /**
     * The five doAward keys starting here all build DoAwardFunction and pass it only the data. The
     * key name is not forwarded, so anything that tells these actions apart must travel inside the
     * data, and the same data sent under any two of these keys makes an identical call.
     */
    doAwardInviteActive{
        @Override
        public void exec(String data){
            ICommand command = new DoAwardFunction();
            command.exec(data);
        }
    },
    doAwardInviteInfo{
        @Override
        public void exec(String data){
            ICommand command = new DoAwardFunction();
            command.exec(data);
        }
    },
    doAwardTake{
        @Override
        public void exec(String data){
            ICommand command = new DoAwardFunction();
            command.exec(data);
        }
    },
    doAwardInfo{
        @Override
        public void exec(String data){
            ICommand command = new DoAwardFunction();
            command.exec(data);
        }
    },
    doAwardInviteRole{
        @Override
        public void exec(String data){
            ICommand command = new DoAwardFunction();
            command.exec(data);
        }
    },
    doScanMediaToPhoto{
        @Override
        public void exec(String data){
            ICommand command = new ScanMediaToPhotoFunction();
            command.exec(data);
        }
    },
    /**
     * This is a second key for FBLoginFunction; see fbLogin above.
     */
    doFaceBookLogin{
        @Override
        public void exec(String data){
            ICommand command = new FBLoginFunction();
            command.exec(data);
        }
    },
    /**
     * The three FB tracking keys use classes from the fb subpackage. doFBRegisterCompleted builds
     * FBTrackRegisterCompletedFunction, whose class name has Track and the key does not.
     */
    doFBTrackLevel{
        @Override
        public void exec(String data){
            ICommand command = new FBTrackLevelFunction();
            command.exec(data);
        }
    },
    doFBTrackBuy{
        @Override
        public void exec(String data){
            ICommand command = new FBTrackBuyFunction();
            command.exec(data);
        }
    },
    doFBRegisterCompleted{
        @Override
        public void exec(String data){
            ICommand command = new FBTrackRegisterCompletedFunction();
            command.exec(data);
        }
    },
    doCheckToken{
        @Override
        public void exec(String data){
            ICommand command = new CheckTokenFunction();
            command.exec(data);
        }
    },
    doShowAccountManager{
        @Override
        public void exec(String data){
            ICommand command = new ShowAccountManagerFunction();
            command.exec(data);
        }
    },
    /**
     * doNaverBind, doOpenCafeForum, doServerLogin, doQueryNaverBindStatus and doNaverPostArticle
     * use classes from the kr subpackage.
     */
    doNaverBind{
        @Override
        public void exec(String data){
            ICommand command = new NaverBindFunction();
            command.exec(data);
        }
    },
    doOpenCafeForum{
        @Override
        public void exec(String data){
            ICommand command = new OpenCafeForumFunction();
            command.exec(data);
        }
    },
    doServerLogin{
        @Override
        public void exec(String data){
            ICommand command = new ServerLoginFunction();
            command.exec(data);
        }
    },
    doQueryNaverBindStatus{
        @Override
        public void exec(String data){
            ICommand command = new QueryNaverBindStatusFunction();
            command.exec(data);
        }
    },
    /**
     * doTouristsTurn sits among the kr keys but builds TouristsTurnFunction from the foreign
     * package.
     */
    doTouristsTurn{
        @Override
        public void exec(String data){
            ICommand command = new TouristsTurnFunction();
            command.exec(data);
        }
    },
    /**
     * This is the last constant, and its trailing semicolon ends the constant list. A key added
     * after it needs the semicolon moved to follow the new body.
     */
    doNaverPostArticle{
        @Override
        public void exec(String data){
            ICommand command = new NaverPostArticleFunction();
            command.exec(data);
        }
    };

    /**
     * Every constant must override this method because the enum gives it no default body, so a
     * constant added without a body fails to compile. The data, including null or an empty string,
     * reaches the command with no checking here.
     */
    public abstract void exec(String data);
}
