/*
 * Lets the user shoot or pick one photo, compresses it to a fixed local file, uploads it, then
 * submits the uploaded object name with the applyId and key passed in the intent. A choice in the
 * photo popup opens PictureSelector, which calls onResult; pushPhoto compresses the photo, and on
 * success shows a preview and calls getKey. getUploadKeySuccess then builds the object name and
 * starts the upload, which ends in UpLoadPivSuc or UpLoadPicFailed. desPath and uploadImageName
 * are shared along this chain, and submit is refused while uploadImageName is empty.
 */
package com.velbetix.account.ui.unbindsafe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velbetix.account.R
import com.velbetix.account.databinding.AccountActivitySecurityItemUnbindStep2Binding
import com.velbetix.account.ui.kyc.upload.UpLoadToMyServiceContract
import com.velbetix.account.ui.kyc.upload.UpLoadToMyServiceModel
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.cryptutils.Md5Utils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FileUtils
import com.velbetix.lib.model.OSSKeyBean
import com.velbetix.lib.mvp.upload.UpLoadPicConstract
import com.velbetix.lib.mvp.upload.UpLoadPicPresenter
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.CompressImageUtil
import com.velbetix.lib.utils.photo.CompressConfigBuilder
import com.velbetix.lib.utils.photo.TFileUtils
import com.velbetix.lib.utils.rxutils.ProgressDialogManager
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.lib.widget.BottomSelectPop
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.disposables.Disposable
import java.io.File

class SecurityItemUnbindStep2Activity : RxBaseActivity(), View.OnClickListener, UpLoadPicConstract.View, OnResultCallbackListener<LocalMedia> {

    private val binding by viewBinding { AccountActivitySecurityItemUnbindStep2Binding.bind(it) }

    private lateinit var upLoadPicPresenter: UpLoadPicPresenter
    /**
     * Path of the compressed image, set in pushPhoto; the preview load and the upload request both
     * read it.
     */
    private var desPath: String? = null
    var sub: Disposable? = null
    /**
     * Set when the object key is built and cleared on upload failure; an empty value means there
     * is nothing to submit.
     */
    private var uploadImageName = ""
    private var applyId = ""
    private var key = ""

    companion object {
        @JvmStatic
        fun start(context: Context, applyId: String, key: String) {
            // The extra names here must match the ones read back in initData.
            context.startActivity(Intent(context, SecurityItemUnbindStep2Activity::class.java)
                .putExtra("applyId", applyId)
                .putExtra("key", key))
        }
    }

    private fun getKey() {
        // On failure only the progress dialog is dismissed, so uploadImageName keeps its earlier
        // value.
        UpLoadToMyServiceModel().getServiceKey(object : UpLoadToMyServiceContract.ViewCallBack {
            override fun getServiceKeySuccess(keyBean: OSSKeyBean) = getUploadKeySuccess(keyBean)
            override fun getServiceKeyFailed() = ProgressDialogManager.dismissProgress()
        })
    }


    private fun getUploadKeySuccess(bean: OSSKeyBean) {
        // The object name is the server prefix plus the first 15 characters of the MD5 of the
        // current millis, plus ".jpg". For example, prefix "u/" gives "u/" followed by 15
        // characters and then ".jpg".
        val md5 = Md5Utils.md5((System.currentTimeMillis()).toString())
        val startsWith = bean.getResult().getStartsWith()
        uploadImageName = startsWith + md5.substring(0, 15) + ".jpg"
        bean.getResult().setObjectKey(uploadImageName)
        // Both the object key and the local file path travel to the presenter inside the key bean.
        bean.getResult().filePath = desPath

        upLoadPicPresenter.upLoad(bean, true)
    }

    override fun UpLoadPivSuc(cmd: String?) {

        ToastUtils.showShort(getString(R.string.bac_upload_succes));
        ProgressDialogManager.dismissProgress()
    }

    override fun UpLoadPicFailed(map: MutableMap<String, Any>?, cmd: String?, e: Exception?, msg: String?, vararg others: String?) {
        // Clearing the name makes the submit check reject the form until an upload succeeds.
        uploadImageName = ""
        ProgressDialogManager.dismissProgress()
    }

    private var photoSelectPop: BottomSelectPop? = null

    private fun initPhotoSelectPop() {
        photoSelectPop = BottomSelectPop(
            this, arrayListOf(
                getString(R.string.bcm_take_photo),
                getString(R.string.bcm_choose_from_album)
            ), "", { position ->
                if (position == 0) {
                    // Camera shots are written to the application cache directory.
                    PictureSelector.create(this@SecurityItemUnbindStep2Activity)
                        .openCamera(SelectMimeType.ofImage())
                        .setOutputCameraDir(BaseApplication.instance.cacheDir.absolutePath)
                        .forResult(this@SecurityItemUnbindStep2Activity)
                } else {
                    // The sandbox engine gives the selector a file path that the compressor can
                    // read through availablePath.
                    val transformEngine = TFileUtils.getMyUriToFileTransformEngine()
                    PictureSelector.create(this@SecurityItemUnbindStep2Activity)
                        .openSystemGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE) //单选
                        .setSandboxFileEngine(transformEngine)
                        .forSystemResult(this@SecurityItemUnbindStep2Activity)
                }
            }
        )
    }

    private fun pushPhoto(result: LocalMedia) {
        // This progress dialog is dismissed in UpLoadPivSuc or UpLoadPicFailed, or when compression
        // fails or gives no code.
        ProgressDialogManager.showProgress(this)
        // The size limit is 2 * 1024 * 1024 = 2,097,152 bytes, and pixel downscaling is turned
        // off.
        val config = CompressConfigBuilder()
            .setMaxSize(2 * 1024 * 1024)
            .enableReserveRaw(true)
            .enablePixelCompress(false)
            .create()
        val instance = CompressImageUtil(this, config)
        // Every photo goes to the same user_icon.jpg path and overwrites the previous one, which
        // is why the preview load below skips both Glide caches.
        desPath = FileUtils.getExternalFilesDir()
            .path + File.separator + "KTX/user_icon.jpg"
        instance.compress(result.availablePath, desPath, object : CompressImageUtil.CompressListener {
            override fun onCompressSuccess(code: String?) {
                // A null or empty code is treated as a failure: the progress dialog is dismissed
                // and no upload starts.
                if (code != null && "" != code) {
                    Glide.with(mContext)
                        .load(desPath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivAddPhoto)
                    getKey()
                } else {
                    ProgressDialogManager.dismissProgress()
                }
            }

            override fun onCompressFailed(imgPath: String, msg: String) {
                ProgressDialogManager.dismissProgress()
                ToastUtils.showShort(msg)
            }
        })
    }

    private fun setData() {

    }

    /**
     * Rx streams bound through this transformer stay alive until the activity is destroyed.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.account_activity_security_item_unbind_step2
    }


    override fun initData() {
        // Missing extras become empty strings rather than null.
        applyId = intent.getStringExtra("applyId") ?: ""
        key = intent.getStringExtra("key") ?: ""
        upLoadPicPresenter = UpLoadPicPresenter(this)
        initPhotoSelectPop()
    }


    override fun initToolBar() {
        setLightStutasBarStyle()
        binding.ivNavBack.setOnClickListener(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Submit follows the checkbox state on every change.
        binding.cbAgree.setOnCheckedChangeListener { _, _ ->
            binding.tvSubmit.isEnabled = binding.cbAgree.isChecked
        }
        binding.ivAddPhoto.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)

        setData()
    }

    override fun onCancel() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_nav_back -> {
                finish()
            }

            R.id.iv_add_photo -> {
                photoSelectPop?.showAtBottom(window.decorView)
            }

            R.id.tv_submit -> {
                // This guards against submitting before an object name has been produced.
                if (TextUtils.isEmpty(uploadImageName)) {
                    ToastUtils.showShort(getString(R.string.please_upload_pic))
                    return
                }

                showpProgressDialog()
                // Only a successful result moves on to the in-review screen and closes this one;
                // request errors go to ErrorUtils.
                SecurityItemPresenter.postVerifyAddress(applyId, key, uploadImageName)
                    .doFinally { dismisspProgressDialog() }
                    .subscribe({ data ->
                        if (data.isSucc) {
                            SecurityItemUnbindInReviewActivity.start(mContext)
                            finish()
                        }
                    }, { e -> ErrorUtils.onFailure(e) })
            }
            else -> {
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (sub != null) {
            sub?.dispose()
        }
    }

    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
        //            获取返回集合
        val media = result[0]
        pushPhoto(media)

    }
}
