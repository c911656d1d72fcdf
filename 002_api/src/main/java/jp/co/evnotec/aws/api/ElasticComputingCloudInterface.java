package jp.co.evnotec.aws.api;

import java.io.File;
import java.util.List;

import jp.co.evnotec.aws.api.transport.EC2Address;
import jp.co.evnotec.aws.api.transport.EC2AssociateRequest;
import jp.co.evnotec.aws.api.transport.EC2AttachVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2AuthorizeRequest;
import jp.co.evnotec.aws.api.transport.EC2AvailabilityZone;
import jp.co.evnotec.aws.api.transport.EC2BundleInstance;
import jp.co.evnotec.aws.api.transport.EC2BundleInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2CancelBundleRequest;
import jp.co.evnotec.aws.api.transport.EC2ComfirmProductRequest;
import jp.co.evnotec.aws.api.transport.EC2ConsoleOutput;
import jp.co.evnotec.aws.api.transport.EC2CreateKeyPairRequest;
import jp.co.evnotec.aws.api.transport.EC2CreateSecurityGroupRequest;
import jp.co.evnotec.aws.api.transport.EC2CreateSnapshotRequest;
import jp.co.evnotec.aws.api.transport.EC2CreateVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2DeleteSecurityGroupRequest;
import jp.co.evnotec.aws.api.transport.EC2DeleteSnapshotRequest;
import jp.co.evnotec.aws.api.transport.EC2DeleteVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2DeregisterImageRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeAvailabilityZonesRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeBundleTasksRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeImageAttributeRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeImagesRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeKeyPairsRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeRegionsRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeSecurityGroupRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeSnapshotRequest;
import jp.co.evnotec.aws.api.transport.EC2DescribeVolumesRequest;
import jp.co.evnotec.aws.api.transport.EC2DetachVolumeRequest;
import jp.co.evnotec.aws.api.transport.EC2DisassociateAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2GetConsoleOutputRequest;
import jp.co.evnotec.aws.api.transport.EC2Image;
import jp.co.evnotec.aws.api.transport.EC2ImageAttribute;
import jp.co.evnotec.aws.api.transport.EC2Instance;
import jp.co.evnotec.aws.api.transport.EC2KeyPair;
import jp.co.evnotec.aws.api.transport.EC2ModifyAttributeRequest;
import jp.co.evnotec.aws.api.transport.EC2Product;
import jp.co.evnotec.aws.api.transport.EC2RebootInstancesRequest;
import jp.co.evnotec.aws.api.transport.EC2Region;
import jp.co.evnotec.aws.api.transport.EC2RegisterImageRequest;
import jp.co.evnotec.aws.api.transport.EC2ReleaseAddressRequest;
import jp.co.evnotec.aws.api.transport.EC2Reservation;
import jp.co.evnotec.aws.api.transport.EC2ResetImageAttributeRequest;
import jp.co.evnotec.aws.api.transport.EC2RevokeSecurityGroupIngressRequest;
import jp.co.evnotec.aws.api.transport.EC2RunInstanceRequest;
import jp.co.evnotec.aws.api.transport.EC2SecurityGroup;
import jp.co.evnotec.aws.api.transport.EC2Snapshot;
import jp.co.evnotec.aws.api.transport.EC2TerminateInstancesRequest;
import jp.co.evnotec.aws.api.transport.EC2Volume;

/**
 * Elastic Computing CloudのAPIインタフェース
 */
public interface ElasticComputingCloudInterface {

	/**
	 * 名前を取得する
	 * @return 名前
	 */
	public String getName();

	/**
	 * 名前をセットする
	 * @param name 名前
	 */
	public void setName(String name);

	/**
	 * 説明文を取得する
	 * @return 説明文
	 */
	public String getDescription();

	/**
	 * 説明文をセットする
	 * @param desc 説明文
	 */
	public void setDescription(String desc);

	/**
	 * 設定文字列をコンフィグレーションする
	 * @param key 設定キー
	 * @param val 設定値
	 */
	public void configure(String key, String val);

	/**
	 * 接続URLをコンフィグレーションする
	 * @param url 接続URL
	 */
	public void configureUrl(String url);

	/**
	 * 鍵ファイルをコンフィグレーションする
	 * @param privateKey 秘密鍵ファイル
	 * @param certifiedKey 証明書ファイル
	 */
	public void configureFile(File privateKey, File certifiedKey);

	/**
	 * EC2新規アドレス
	 * @return EC2アドレス
	 */
	public EC2Address allocateAddress();

	/**
	 * EC2アドレス関連付け
	 * @param asocReq EC2アドレス関連付けリクエスト
	 * @return EC2アドレス
	 */
	public EC2Address associateAddress(EC2AssociateRequest asocReq);

	/**
	 * EC2インスタンスにボリュームを追加
	 * @param attaReq EC2アタッチリクエスト
	 * @return EC2ボリューム
	 */
	public EC2Volume attachVolume(EC2AttachVolumeRequest attaReq);

	/**
	 * EC2セキュリティグループ許可
	 * @param authReq EC2セキュリティグループ許可リクエスト
	 * @return EC2セキュリティグループ
	 */
	public EC2SecurityGroup authorizeSecurityGroup(EC2AuthorizeRequest authReq);

	/**
	 * EC2バンドルインスタンス
	 * @param bblReq EC2バンドルインスタンスリクエスト
	 * @return EC2バンドル
	 */
	public EC2BundleInstance bundleInstance(EC2BundleInstanceRequest bblReq);

	/**
	 * EC2バンドルキャンセル
	 * @param bblCanReq EC2バンドルキャンセルリクエスト
	 * @return EC2バンドル
	 */
	public EC2BundleInstance cancelBundleInstance(EC2CancelBundleRequest bblCanReq);

	/**
	 * EC2プロダクト・コード確認
	 * @param cprReq EC2商品確認リクエスト
	 * @return EC2プロダクト
	 */
	public EC2Product comfirmProduct(EC2ComfirmProductRequest cprReq);

	/**
	 * EC2キーペア生成
	 * @param ckpReq EC2キーペア生成リクエスト
	 * @return EC2キーペア
	 */
	public EC2KeyPair createKeyPair(EC2CreateKeyPairRequest ckpReq);

	/**
	 * EC2セキュリティグループ生成
	 * @param csgReq EC2セキュリティグループ生成リクエスト
	 * @return EC2セキュリティグループ
	 */
	public EC2SecurityGroup createSecurityGroup(EC2CreateSecurityGroupRequest csgReq);

	/**
	 * EC2スナップショット生成
	 * @param csReq EC2スナップショット生成リクエスト
	 * @return EC2スナップショット
	 */
	public EC2Snapshot createSnapshot(EC2CreateSnapshotRequest csReq);

	/**
	 * EC2ボリューム生成
	 * @param cvReq EC2ボリューム生成リクエスト
	 * @return EC2ボリューム
	 */
	public EC2Volume createVolume(EC2CreateVolumeRequest cvReq);

	/**
	 * EC2キーペア削除
	 * @param kpair EC2キーペア
	 * @return EC2キーペア
	 */
	public EC2KeyPair deleteKeyPair(EC2KeyPair kpair);

	/**
	 * EC2セキュリティグループ削除
	 * @param delReq EC2セキュリティグループ削除リクエスト
	 * @return EC2セキュリティグループ
	 */
	public EC2SecurityGroup deleteSecurityGroup(EC2DeleteSecurityGroupRequest delReq);

	/**
	 * EC2スナップショット削除
	 * @param dsReq EC2スナップショット削除リクエスト
	 * @return EC2スナップショット
	 */
	public EC2Snapshot deleteSnapshot(EC2DeleteSnapshotRequest dsReq);

	/**
	 * EC2ボリューム削除
	 * @param dvReq EC2ボリューム削除リクエスト
	 * @return EC2ボリューム
	 */
	public EC2Volume deleteVolume(EC2DeleteVolumeRequest dvReq);

	/**
	 * EC2イメージ登録解除
	 * @param dir EC2イメージ登録解除リクエスト
	 * @return EC2イメージ
	 */
	public EC2Image deregisterImage(EC2DeregisterImageRequest dir);

	/**
	 * EC2アドレス
	 * @param addReq EC2アドレスリクエスト
	 * @return EC2アドレス
	 */
	public List<EC2Address> describeAddress(EC2DescribeAddressRequest addReq);

	/**
	 * EC2アベイラビリティゾーン
	 * @param azReq EC2アベイラビリティゾーンリクエスト
	 * @return EC2アベイラビリティゾーン
	 */
	public List<EC2AvailabilityZone> describeAvailabilityZones(EC2DescribeAvailabilityZonesRequest azReq);

	/**
	 * EC2バンドルタスク
	 * @param dbtReq EC2バンドルタスクリクエスト
	 * @return EC2バンドルインスタンス
	 */
	public List<EC2BundleInstance> describeBundleTasks(EC2DescribeBundleTasksRequest dbtReq);

	/**
	 * EC2イメージ属性
	 * @param diaReq EC2イメージ属性リクエスト
	 * @return EC2イメージ属性
	 */
	public List<EC2ImageAttribute> describeImageAttribute(EC2DescribeImageAttributeRequest diaReq);

	/**
	 * EC2イメージ
	 * @param disReq EC2イメージリクエスト
	 * @return EC2イメージ
	 */
	public List<EC2Image> describeImages(EC2DescribeImagesRequest disReq);

	/**
	 * EC2インスタンス
	 * @param disReq EC2インスタンスリクエスト
	 * @return EC2インスタンス
	 */
	public List<EC2Instance> describeInstance(EC2DescribeInstanceRequest disReq);

	/**
	 * EC2キーペア
	 * @param dkpReq EC2キーペアリクエスト
	 * @return EC2キーペア
	 */
	public List<EC2KeyPair> describeKeyPairs(EC2DescribeKeyPairsRequest dkpReq);

	/**
	 * EC2セキュリティグループ
	 * @param nsgReq EC2セキュリティグループリクエスト
	 * @return EC2セキュリティグループ
	 */
	public List<EC2SecurityGroup> describeSecurityGroups(EC2DescribeSecurityGroupRequest nsgReq);

	/**
	 * EC2リージョン
	 * @param nrgReq EC2リージョンリクエスト
	 * @return EC2リージョン
	 */
	public List<EC2Region> describeRegions(EC2DescribeRegionsRequest nrgReq);

	/**
	 * EC2スナップショット
	 * @param dpsReq EC2スナップショットリクエスト
	 * @return EC2スナップショット
	 */
	public List<EC2Snapshot> describeSnapshot(EC2DescribeSnapshotRequest dpsReq);

	/**
	 * EC2ボリューム
	 * @param dvReq EC2ボリュームリクエスト
	 * @return EC2ボリューム
	 */
	public List<EC2Volume> describeVolumes(EC2DescribeVolumesRequest dvReq);

	/**
	 * EC2ボリューム取り外し
	 * @param dvpReq EC2ボリューム取り外しリクエスト
	 * @return EC2ボリューム
	 */
	public List<EC2Volume> detachVolume(EC2DetachVolumeRequest dvpReq);

	/**
	 * EC2アドレス解除
	 * @param airReq EC2アドレス解除リクエスト
	 * @return EC2アドレス
	 */
	public List<EC2Address> disassociateAddress(EC2DisassociateAddressRequest airReq);

	/**
	 * EC2コンソールアウトプット
	 * @param coReq EC2コンソールアウトプットリクエスト
	 * @return EC2コンソールアウトプット
	 */
	public List<EC2ConsoleOutput> getConsoleOutput(EC2GetConsoleOutputRequest coReq);

	/**
	 * EC2イメージ属性変更
	 * @param miaReq EC2イメージ属性変更リクエスト
	 * @return EC2イメージ属性
	 */
	public List<EC2ImageAttribute> modifyImageAttribute(EC2ModifyAttributeRequest miaReq);

	/**
	 * EC2インスタンスリブート
	 * @param rsiReq EC2インスタンスリブートリクエスト
	 * @return EC2インスタンス
	 */
	public List<EC2Instance> rebootInstances(EC2RebootInstancesRequest rsiReq);

	/**
	 * EC2イメージ登録
	 * @param rgtReq EC2イメージ登録リクエスト
	 * @return EC2イメージ
	 */
	public List<EC2Image> registerImage(EC2RegisterImageRequest rgtReq);

	/**
	 * EC2アドレス解放
	 * @param rliReq EC2アドレス解放リクエスト
	 * @return EC2アドレス
	 */
	public List<EC2Address> releaseAddress(EC2ReleaseAddressRequest rliReq);

	/**
	 * EC2イメージ・属性リセット
	 * @param riaReq EC2イメージ・属性リセットリクエスト
	 * @return EC2イメージ
	 */
	public List<EC2Image> resetImageAttribute(EC2ResetImageAttributeRequest riaReq);

	/**
	 * EC2セキュリティグループ受信許可の取り消し
	 * @param rsiReq EC2セキュリティグループ受信許可取り消しリクエスト
	 * @return EC2セキュリティグループ
	 */
	public List<EC2SecurityGroup> revokeSecurityGroupIngress(EC2RevokeSecurityGroupIngressRequest rsiReq);

	/**
	 * EC2インスタンス・ラン
	 * @param riReq EC2インスタンス・ランリクエスト
	 * @return EC2リザベーション
	 */
	public EC2Reservation runInstances(EC2RunInstanceRequest riReq);

	/**
	 * EC2インスタンス終了
	 * @param rmiReq EC2インスタンス終了リクエスト
	 * @return EC2インスタンス
	 */
	public List<EC2Instance> terminateInstances(EC2TerminateInstancesRequest rmiReq);
}
