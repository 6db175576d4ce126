/*
 * Builds a full-screen popup that lets the user change their avatar, nickname and
 * self-introduction, then saves them as a profile edit. Tapping the avatar opens a camera/album
 * chooser, and the picked image comes back through onResult. pushPhoto then compresses it to a
 * fixed file, previews it and asks for an upload key. getUploadKeySuccess names the object and
 * uploads it, and UpLoadPivSuc commits that name for submit to send. A shared progress dialog is
 * opened when a photo is processed and closed on every terminal path of that chain.
 */
package com.velbetix.account.ui.accountdrawer

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velbetix.account.R
import com.velbetix.account.ui.bixhome.HomePresenter2
import com.velbetix.account.ui.kyc.upload.UpLoadToMyServiceContract
import com.velbetix.account.ui.kyc.upload.UpLoadToMyServiceModel
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.cryptutils.Md5Utils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FileUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.db.Account
import com.velbetix.lib.dialog.OperateSucDialog
import com.velbetix.lib.download.StringUtil
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.OSSKeyBean
import com.velbetix.lib.mvp.upload.UpLoadPicConstract
import com.velbetix.lib.mvp.upload.UpLoadPicPresenter
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.utils.CompressImageUtil
import com.velbetix.lib.utils.photo.CompressConfigBuilder
import com.velbetix.lib.utils.photo.TFileUtils
import com.velbetix.lib.utils.rxutils.ProgressDialogManager
import com.velbetix.lib.widget.BottomSelectPop
import com.velbetix.lib.widget.EditInputItem
import com.velbetix.lib.widget.EnableAlphaButton
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The popup is its own upload view and picker result listener, so presenter and picker callbacks
 * land on the methods below. uploadSuccesscallback runs only after editProfile succeeds.
 */
class UploadUserIconPop(
    val activity: Activity, val uploadSuccesscallback: () -> Unit
) : BasePopupWindow(activity), UpLoadPicConstract.View, OnResultCallbackListener<LocalMedia> {
    private lateinit var iv_user_icon: ImageView
    private lateinit var iv_off: ImageView
    private lateinit var btn_submit: EnableAlphaButton
    private lateinit var lyt_root: LinearLayout
    private lateinit var img_account_tv: TextView
    private lateinit var view_user_desc: EditInputItem
    private lateinit var view_alpha: View
    private lateinit var operation_icon: ImageView
    private lateinit var view_nick_name: EditInputItem
    private lateinit var tv_icon_edit: TextView
    /**
     * Disposed in onDismiss.
     */
    var sub: Disposable? = null

    companion object {
        /**
         * Relative to the external files dir. Every new photo is compressed onto this same file,
         * overwriting the last one.
         */
        const val KEEP_FILE_NAME = "KTX/user_icon.jpg"
    }

    /**
     * Set in pushPhoto and read by getUploadKeySuccess as the local file to upload.
     */
    private var desPath: String? = null
    /**
     * Stays empty until an upload succeeds, so submitting without a new photo sends an empty image
     * name.
     */
    private var uploadImageName = ""
    private var pendingImageName = ""
    private lateinit var upLoadPicPresenter: UpLoadPicPresenter
    var userIconUrl = ""
    private var account: Account? = null
    /**
     * Used to post the popup's dismissal after the success dialog closes.
     */
    private val handler = Handler()
    private var photoSelectPop: BottomSelectPop? = null
    lateinit var mSucDialog: OperateSucDialog

    /**
     * initDatas runs before initView, so the presenter and success dialog exist before any
     * listener can reach them.
     */
    init {
        builderPopupWindow(R.layout.bac_pop_upload_user_icon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setScreenAlphaDismissEvent()
        setAnimation(R.style.BottomTransAnimStyle)
        setBackListener()
        setSoftInput()
        initDatas()
        initView()
        initPhotoSelectPop()
    }

    /**
     * On key failure only the progress dialog closes. The preview stays changed, but
     * uploadImageName keeps its earlier value.
     */
    private fun getKey() {
        UpLoadToMyServiceModel().getServiceKey(object : UpLoadToMyServiceContract.ViewCallBack {
            override fun getServiceKeySuccess(keyBean: OSSKeyBean) = getUploadKeySuccess(keyBean)
            override fun getServiceKeyFailed() = ProgressDialogManager.dismissProgress()
        })
    }

    /** 获取key成功后上传图片 */
    private fun getUploadKeySuccess(it: OSSKeyBean) {
        val userId = AccountManager.getInstance().account.user_id;
        // The name is md5 of (md5 of the user id, then the current millis), so two uploads by one
        // user get different names.
        val userName = Md5Utils.md5(Md5Utils.md5(userId.toString())+System.currentTimeMillis())
        val bucket = it.result.startsWith
        // With a prefix "p/" this gives "p/" + 15 chars + ".jpg". Submit sends this same name, so
        // it is only copied to uploadImageName once the upload succeeds.
        pendingImageName = bucket + userName.substring(0, 15) + ".jpg"
        // The key bean carries both the remote object key and the local compressed file into the
        // presenter.
        it.result.objectKey = pendingImageName
        it.result.filePath = desPath
        upLoadPicPresenter.upLoad(it, true)
    }

    /** 初始化相册选择框 */
    private fun initPhotoSelectPop() {
        // Index 0 is take photo and index 1 is choose from album, matching the it == 0 check
        // below.
        val list: ArrayList<String> = arrayListOf(
            activity.getString(R.string.bcm_take_photo), activity.getString(
                R.string.bcm_choose_from_album
            )
        )
        photoSelectPop = BottomSelectPop(activity, list, "", {
            // Any index other than 0 opens the gallery.
            if (it == 0) {
                // Camera output goes to the app cache dir, and forResult delivers the shot to
                // onResult.
                PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                    .setOutputCameraDir(
                        BaseApplication.getInstance().cacheDir.absolutePath
                    ).forResult(this)
            } else {
                // Single selection only, so onResult reads just the first item.
                PictureSelector.create(activity).openSystemGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE).setSandboxFileEngine(
                        TFileUtils.getMyUriToFileTransformEngine()
                    ).forSystemResult(this)
            }
        })
        // Undoes the overlay shown when the avatar is tapped and restores the 0.6 screen dim.
        photoSelectPop?.setmDismissCallBack {
            setScreenAlpha(0.6f)
            view_alpha.visibility = View.GONE
        }
    }

    /** 图片压缩并显示 */
    private fun pushPhoto(result: LocalMedia) {
        // Each exit below (empty path, empty code, compress failure, key failure, upload result)
        // must close this dialog.
        ProgressDialogManager.showProgress(activity)
        // Compression is capped at 2 × 1024 × 1024.
        val build =
            CompressConfigBuilder().setMaxSize(2 * 1024 * 1024).enableReserveRaw(true).enablePixelCompress(false)
                .create()
        val compressImageUtil = CompressImageUtil(activity, build)
        desPath =
            "${FileUtils.getExternalFilesDir().path}${File.separator}${KEEP_FILE_NAME}"
        val imagePath = result.availablePath
        // A media item with no usable path ends here, before any file is written.
        if (TextUtils.isEmpty(imagePath)) {
            ProgressDialogManager.dismissProgress()
            return
        }
        compressImageUtil.compress(
            imagePath, desPath, object : CompressImageUtil.CompressListener {
                override fun onCompressSuccess(code: String?) {
                    // A null or empty code counts as failure, even though this is the success
                    // callback.
                    if (code == null || "" == code) {
                        ProgressDialogManager.dismissProgress()
                        return
                    }
                    // Memory and disk caches are skipped because desPath never changes. A cached
                    // load could otherwise show the previous photo.
                    Glide.with(activity).load(desPath)?.skipMemoryCache(true)
                        ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                        ?.into(iv_user_icon)
                    // The key is only requested after the preview is shown, so the upload always
                    // reads the finished file.
                    getKey()
                }

                override fun onCompressFailed(imgPath: String, msg: String) {
                    ProgressDialogManager.dismissProgress()
                }

            })
    }

    /** 更新submit状态 */
    private fun refreshButton() {
        // The description needs more than 3 characters. For example, "abc" keeps submit disabled
        // and "abcd" enables it. With the 24-character cap, the valid range is 4 to 24.
        val descFilled = view_user_desc?.getText()?.isNotEmpty() == true && view_user_desc?.getText()?.length!! > 3
        val nameFilled = view_nick_name?.getText()?.isNotEmpty() == true
        // The nickname needs at least one character, up to the 20-character cap.
        btn_submit.isEnabled = descFilled && nameFilled
    }

    @SuppressLint("CheckResult")
    private fun submit() {
        // Sends the current texts plus the last successfully uploaded image name.
        HomePresenter2
            .editProfile(view_nick_name.getText(),
                view_user_desc.getText(),
                uploadImageName,
                "temp").doOnSubscribe {
                ProgressDialogManager.showProgress(activity)
            }.doFinally {
                ProgressDialogManager.dismissProgress()
            }.subscribe({
                uploadSuccesscallback()
                // The dialog's dismiss listener later closes this popup.
                mSucDialog.timingShow()
            }, {
                ToastUtils.showShort(it.message ?: "")
            })


    }

    /**
     * The pending name is dropped, and submit keeps sending the previous uploaded name.
     */
    override fun UpLoadPicFailed(
        map: MutableMap<String, Any>?,
        cmd: String?,
        e: Exception?,
        msg: String?,
        vararg others: String?
    ) {
        ProgressDialogManager.dismissProgress()
    }

    override fun UpLoadPivSuc(cmd: String?) {
        // The pending name is committed here, so only a completed upload reaches submit.
        uploadImageName = pendingImageName
        tv_icon_edit.visibility = View.VISIBLE
        img_account_tv.visibility = View.GONE
        ToastUtils.showShort(activity.getString(R.string.bac_upload_succes))
        ProgressDialogManager.dismissProgress()
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        // Upload streams are tied to the activity's destruction. The cast fails if the activity is
        // not an RxBaseActivity.
        return (activity as RxBaseActivity).bindUntilDestroy()
    }

    override fun initDatas() {
        upLoadPicPresenter = UpLoadPicPresenter(this)
        mSucDialog = OperateSucDialog(activity, activity.getString(R.string.verify_submit_success))
        mSucDialog.setDismissListener {
            // Posting defers the popup's dismissal until the dialog's dismiss callback has
            // returned.
            handler.post {
                dismmis()
            }
        }
    }

    override fun initView() {
        iv_user_icon = mRootView.findViewById(R.id.iv_user_icon)
        lyt_root = mRootView.findViewById(R.id.lyt_root)
        iv_off = mRootView.findViewById(R.id.iv_off)
        view_alpha = mRootView.findViewById(R.id.view_alpha)
        tv_icon_edit = mRootView.findViewById(R.id.tv_icon_edit)
        view_nick_name = mRootView.findViewById(R.id.view_nick_name)
        view_user_desc = mRootView.findViewById(R.id.view_self_introduction)
        btn_submit = mRootView.findViewById(R.id.btn_submit)
        img_account_tv = mRootView.findViewById(R.id.img_account_tv)
        operation_icon = mRootView.findViewById(R.id.operation_icon)

        view_user_desc.getAppCompatEditText().setPadding(
            0, 0, ScreenUtils.dp2px(
                BaseApplication.getInstance(),
                20f
            ), 0
        )

        iv_off.setOnClickListener { dismmis() }

        // Clearing the text fires the watcher, which disables submit.
        operation_icon.setOnClickListener { view_user_desc.setText("") }

        // The dim overlay is shown together with the chooser and hidden again by its dismiss
        // callback.
        iv_user_icon.setOnClickListener {
            photoSelectPop?.showAtBottom(activity.window.decorView)
            view_alpha.visibility = View.VISIBLE
        }
        view_nick_name.getAppCompatEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Pasting 25 characters keeps the first 20. The setText call re-enters this
                // watcher with length 20, which does not truncate again, so the recursion stops.
                if (s?.length!! > 20) {
                    view_nick_name.setText(s.subSequence(0, 20).toString())
                }
                refreshButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        view_user_desc.getAppCompatEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same trimming as the nickname, with a cap of 24 characters.
                if (s?.length!! > 24) {
                    view_user_desc.setText(s.subSequence(0, 24).toString())
                }
                refreshButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        btn_submit.setOnClickListener { submit() }

        account = AccountManager.getInstance().account
        // With no avatar, the first text of the nickname is shown in place of an image.
        if (account?.avatar.isNullOrEmpty()) {
            img_account_tv.visibility = View.VISIBLE
            img_account_tv.text = StringUtil.getFirstText(account?.nick_name)
        } else {
            img_account_tv.visibility = View.GONE
            userIconUrl = account?.avatar ?: ""
            Glide.with(activity).load(account?.avatar ?: "").placeholder(R.drawable.vector_avatar)
                .into(iv_user_icon)
        }
        // Prefilling fires the text watchers, so submit starts with the right enabled state for
        // the stored values.
        view_nick_name.getAppCompatEditText().setText(AccountProxy().getNicknameDisplay())
        if (!account?.user_desc.isNullOrEmpty()) {
            view_user_desc.getAppCompatEditText().setText(account?.user_desc ?: "")
        }
    }

    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first item is used, which matches the single-selection gallery and the camera's
        // single shot.
        pushPhoto(result[0])
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the subscription when the popup closes.
        sub?.dispose()
    }
}
