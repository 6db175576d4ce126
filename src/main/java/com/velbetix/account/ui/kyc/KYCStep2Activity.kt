/*
 * Collects a KYC applicant's names, certificate number and three certificate photos, uploads each
 * photo, then submits everything and moves on to KYCReviewingActivity. Tapping a photo slot
 * records the slot in mCurrentImageType and opens the camera or gallery through PictureSelector.
 * The picked file then goes through compression, a getServiceKey request and upLoadPicToService,
 * and every presenter callback reads mCurrentImageType to know which slot it belongs to. The
 * remote path fields double as the flags that the tv_go_on checks test before submitting.
 * Submission goes straight to sendKYCRequest, or through GT3GeetestManagerV2 when the function
 * switch enables it, and a successful post finishes this step and removes KYCStep1Activity from
 * the stack.
 */
package com.velbetix.account.ui.kyc

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velbetix.account.R
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.account.model.PostAllParamBackBean
import com.velbetix.account.ui.kyc.upload.UpLoadToMyServiceContract
import com.velbetix.account.ui.kyc.upload.UpLoadToMyServicePresenter
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.CountryBean
import com.velbetix.lib.common.cryptutils.Md5Utils
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.OSSKeyBean
import com.velbetix.lib.utils.CompressImageUtil
import com.velbetix.lib.utils.photo.TFileUtils
import com.velbetix.lib.widget.OnSingleChoiceItemClickListener
import com.velbetix.lib.widget.SingleChoiceDialog
import com.velbetix.lib.widget.SingleChoiceDialogBean
import com.velbetix.lib.widget.TextInputView
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class KYCStep2Activity : RxBaseActivity(), View.OnClickListener,
    UpLoadToMyServiceContract.View, OnResultCallbackListener<LocalMedia> {
    /**
     * The three photo slots. FRONT, BACK and HANDHOLD_FRONT map to iv_front_pic, iv_back_pic and
     * iv_handhold_front_pic and to the matching local-file and remote-path fields; for a passport
     * they hold the cover, info page and handheld info page.
     */
    enum class ImageType {
        FRONT, BACK, HANDHOLD_FRONT
    }

    private var rl_back: View? = null
    private var tv_go_on: TextView? = null
    private var et_first_name: TextInputView? = null
    private var et_last_name: TextInputView? = null
    private var et_certificate_number: TextInputView? = null
    private var tv_certificate_requirements: TextView? = null
    private var tv_certificate_1_title: TextView? = null
    private var tv_certificate_2_title: TextView? = null
    private var tv_certificate_3_title: TextView? = null
    private var iv_front_pic: ImageView? = null
    private var iv_back_pic: ImageView? = null
    private var iv_handhold_front_pic: ImageView?=null
    private var mCountryCode: String? = null
    private var mCountryName: String? = null
    private var mCountryBean: CountryBean?=null
    /**
     * Compared against the ChooseKYCCertificateTypeDialog constants to pick texts and sample
     * images, and sent as a string under "type"; it is 0 when the intent carries no
     * "certificateType" extra.
     */
    private var mCertificateType: Int = 0
    private var upLoadToMyServicePresenter: UpLoadToMyServicePresenter? = null
    /**
     * Only pickImg sets this, and every image callback follows a pickImg, so the callbacks always
     * see the slot the user last tapped; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentImageType: ImageType

    /**
     * Set in getServiceKeySuccess before the upload finishes and reset to null in uploadPicFailed;
     * the tv_go_on branch treats a non-null value as an uploaded photo.
     */
    private var frontImgRemoteRelativePath: String? = null
    private var backImgRemoteRelativePath: String? = null
    private var handholdFrontImgRemoteRelativePath: String? = null

    /**
     * Kept so getServiceKeySuccess can tell the uploader which file to send and uploadPicSuc can
     * show that same file in the slot.
     */
    private var frontImgLocalFile: File? = null
    private var backImgLocalFile: File? = null
    private var handholdFrontImgLocalFile: File? = null

    /**
     * Stays null when the GeeTest switch is off; onClick uses that nullness to choose between the
     * verification flow and a direct submit.
     */
    private var mGT3GeetestManagerV2: GT3GeetestManagerV2?=null

    /**
     * A single dialog is reused for the key request, the upload and the final post, and each step
     * dismisses it in its callbacks before the next step shows it again.
     */
    private val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(mContext).apply { setCancel(false) }
    }

    override fun bindView() {
        super.bindView()
        this.rl_back = this.v(R.id.rl_back)
        this.tv_go_on = this.v(R.id.tv_go_on)
        this.et_first_name = this.v(R.id.et_first_name)
        this.et_last_name = this.v(R.id.et_last_name)
        this.et_certificate_number = this.v(R.id.et_certificate_number)
        // Passing this registers the activity as click listener, so taps reach onClick; the three
        // title views below are registered too, but onClick has no branch for their ids.
        this.iv_front_pic = this.v(R.id.iv_front_pic, this)
        this.iv_back_pic = this.v(R.id.iv_back_pic, this)
        this.iv_handhold_front_pic = this.v(R.id.iv_handhold_front_pic, this)
        this.tv_certificate_requirements =
            this.v(R.id.tv_certificate_requirements, this)
        this.tv_certificate_1_title = this.v(R.id.tv_certificate_1_title, this)
        this.tv_certificate_2_title = this.v(R.id.tv_certificate_2_title, this)
        this.tv_certificate_3_title = this.v(R.id.tv_certificate_3_title, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kyc_step2
    }

    override fun initData() {
        // The country code is required later, because sendKYCRequest asserts it with !!, so the
        // starting activity must pass "countryCode".
        this.mCountryCode = this.getIntent().getStringExtra("countryCode")
        this.mCountryName = this.getIntent().getStringExtra("countryName")
        mCountryBean=this.getIntent().getParcelableExtra("countryBean")
        this.mCertificateType = this.getIntent().getIntExtra("certificateType", 0)
        this.upLoadToMyServicePresenter = UpLoadToMyServicePresenter(this)

        if (FunctionSwitchManager.getInstance().isGeeTestFunctionOpen) {
            // The lambda handed to the manager calls sendKYCRequest, so on this path the request
            // is sent from the manager's callback rather than from onClick.
            mGT3GeetestManagerV2 = GT3GeetestManagerV2(mContext) {
                sendKYCRequest()
            }
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        rl_back!!.setOnClickListener(this)
        tv_go_on!!.setOnClickListener(this)
        val titleTv = this.v(R.id.head_title_tv) as TextView
        titleTv.text = resources.getString(R.string.bac_kyc)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Sets the requirement text, slot titles and sample images for the certificate type; ID
        // card and driver's license share texts but use different sample drawables, and any other
        // type value leaves the layout defaults.
        if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_ID_CARD) { // Id
            tv_certificate_requirements?.setText(R.string.bac_upload_certificate_image_requirement)
            tv_certificate_1_title?.setText(R.string.bac_certificate_front_image)
            tv_certificate_2_title?.setText(R.string.bac_certificate_back_image)
            tv_certificate_3_title?.setText(R.string.bac_certificate_handhold_front_image)
            iv_front_pic?.setImageResource(R.drawable.bac_ic_front_certificate_id_demo)
            iv_back_pic?.setImageResource(R.drawable.bac_ic_back_certificate_id_demo)
            iv_handhold_front_pic?.setImageResource(R.drawable.bac_ic_handhold_front_certificate_id_demo)
        } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_PASSPORT) { // Passport
            tv_certificate_requirements?.setText(R.string.bac_upload_certificate_passport_image_requirement)
            tv_certificate_1_title?.setText(R.string.bac_certificate_cover_image)
            tv_certificate_2_title?.setText(R.string.bac_certificate_info_page_image)
            tv_certificate_3_title?.setText(R.string.bac_certificate_handhold_info_page_image)
            iv_front_pic?.setImageResource(R.drawable.bac_ic_cover_certificate_passport_demo)
            iv_back_pic?.setImageResource(R.drawable.bac_ic_info_page_certificate_passport_demo)
            iv_handhold_front_pic?.setImageResource(R.drawable.bac_ic_handhold_info_page_certificate_passport_demo)
        } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_DRIVER_LICENSE) { // Driver‘s license
            tv_certificate_requirements?.setText(R.string.bac_upload_certificate_image_requirement)
            tv_certificate_1_title?.setText(R.string.bac_certificate_front_image)
            tv_certificate_2_title?.setText(R.string.bac_certificate_back_image)
            tv_certificate_3_title?.setText(R.string.bac_certificate_handhold_front_image)
            iv_front_pic?.setImageResource(R.drawable.bac_ic_front_certificate_driver_demo)
            iv_back_pic?.setImageResource(R.drawable.bac_ic_back_certificate_dirver_demo)
            iv_handhold_front_pic?.setImageResource(R.drawable.bac_ic_handhold_front_certificate_driver_demo)
        }
    }

    /**
     * Left empty, so cancelling the picker changes no state and the slot keeps whatever it showed
     * before.
     */
    override fun onCancel() {

    }


    /**
     * Both the success and the failure callback go on to getUploadServiceKey with file, so a
     * compression error does not stop the upload.
     */
    private fun compressImg(file: File) {
        CompressImageUtil.compressWithLoading(
            this,
            file,
            object : CompressImageUtil.CompressImageListener {
                override fun onCompressSuccess(destFile: File) {
                    getUploadServiceKey(file)
                }

                override fun onCompressFailed(e: Throwable) {
                    e.printStackTrace()
                    getUploadServiceKey(file)
                }
            })
    }


    /**
     * Stores the file in the current slot's field first, because getServiceKeySuccess later reads
     * that field with !! to build the upload.
     */
    private fun getUploadServiceKey(file: File) {
        when (mCurrentImageType) {
            ImageType.FRONT -> {
                frontImgLocalFile = file
            }
            ImageType.BACK -> {
                backImgLocalFile = file
            }
            ImageType.HANDHOLD_FRONT -> {
                handholdFrontImgLocalFile = file
            }
        }

        upLoadToMyServicePresenter!!.getServiceKey()
        mProgressDialog.show()
    }

    private fun pickImg(currentImageType: ImageType) {
        // Recorded before any picker opens so that onResult and the presenter callbacks route the
        // picked image into this slot.
        mCurrentImageType = currentImageType

        val list = ArrayList<String>()
        list.add(getString(R.string.bcm_take_photo))
        list.add(getString(R.string.bcm_choose_from_album))

        val dialog = SingleChoiceDialog(this)
        dialog.setSingleChoiceDialogBean(
            SingleChoiceDialogBean(
                0,
                list,
                -1
            )
        )
        dialog.setOnSingleChoiceItemClickListener(object : OnSingleChoiceItemClickListener {
            override fun onSingleChoiceItemClick(tag: Int?, position: Int) {
                dialog.dismiss()
                // Position 0 is the take-photo entry and position 1 the album entry, in the order
                // they were added to list.
                if (position == 0) {//拍照
                    // The camera writes its photo into the application cache directory, and
                    // forResult delivers it to onResult on this activity.
                    PictureSelector.create(this@KYCStep2Activity)
                        .openCamera(SelectMimeType.ofImage())
                        .setOutputCameraDir(BaseApplication.getInstance().cacheDir.absolutePath)
                        .forResult(this@KYCStep2Activity)
                } else if (1 == position) {//相册
                    // Opens the system gallery for one image; the sandbox file engine turns the
                    // chosen URI into a usable file path before forSystemResult calls onResult.
                    PictureSelector.create(this@KYCStep2Activity)
                        .openSystemGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setSandboxFileEngine(TFileUtils.getMyUriToFileTransformEngine())
                        .forSystemResult(this@KYCStep2Activity)
                }

            }

        })
        dialog.show()

    }

    /**
     * Uses only the first selected item, which matches the single-selection mode set in pickImg.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val availablePath = result!![0].getAvailablePath()

        val file = File(availablePath)

        compressImg(file)


    }


    override fun getServiceKeySuccess(ossKeyBean: OSSKeyBean) {
        mProgressDialog.dismiss()
        // The name hashes the user id followed by the current millisecond time, so two uploads by
        // the same user get different keys; for user id 42 the hashed text is "42" followed by the
        // clock digits.
        val md5 =
            Md5Utils.md5(AccountManager.getInstance().accountUserID + System.currentTimeMillis())
        val md5_out = md5!!.substring(0, 15)
        // The first 15 characters of the hash become the file name, giving an object key of the
        // form kycdata/KTX plus those 15 characters plus .jpg.
        var imgRemoteRelativePath = "kycdata/KTX$md5_out.jpg"
        ossKeyBean.result.setObjectKey(imgRemoteRelativePath)


        // Records the key as the slot's remote path now, before the upload result is known;
        // uploadPicFailed undoes this if the upload fails.
        when (mCurrentImageType) {
            ImageType.FRONT -> {
                frontImgRemoteRelativePath = imgRemoteRelativePath
                ossKeyBean.result.setFilePath(frontImgLocalFile!!.absolutePath)
            }
            ImageType.BACK -> {
                backImgRemoteRelativePath = imgRemoteRelativePath
                ossKeyBean.result.setFilePath(backImgLocalFile!!.absolutePath)
            }
            ImageType.HANDHOLD_FRONT -> {
                handholdFrontImgRemoteRelativePath = imgRemoteRelativePath
                ossKeyBean.result.setFilePath(handholdFrontImgLocalFile!!.absolutePath)
            }

        }
        // Starts the actual upload with the object key and local path filled in; its outcome
        // arrives in uploadPicSuc or uploadPicFailed.
        upLoadToMyServicePresenter!!.upLoadPicToService(ossKeyBean)

        mProgressDialog.show()
    }

    /**
     * No slot state changes here, so an earlier successful upload for the slot keeps its remote
     * path.
     */
    override fun getServiceKeyFailed() {
        mProgressDialog.dismiss()
        ToastUtils.show(R.string.bac_upload_img_failed)
    }

    /**
     * Shows the local file in the slot's ImageView only after the upload succeeds, so the sample
     * image stays visible until then.
     */
    override fun uploadPicSuc(msg: String?) {
        mProgressDialog.dismiss()

        when (mCurrentImageType) {
            ImageType.FRONT -> {
                Glide.with(mContext).load(frontImgLocalFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv_front_pic!!)
            }
            ImageType.BACK -> {
                Glide.with(mContext).load(backImgLocalFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv_back_pic!!)
            }
            ImageType.HANDHOLD_FRONT -> {
                Glide.with(mContext).load(handholdFrontImgLocalFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv_handhold_front_pic!!)
            }
        }

    }

    /**
     * Clearing the path makes the tv_go_on check ask for this slot again, even if an earlier
     * upload for it had succeeded.
     */
    override fun uploadPicFailed(e: Exception?, msg: String?) {
        mProgressDialog.dismiss()
        when (mCurrentImageType) {
            ImageType.FRONT -> frontImgRemoteRelativePath = null
            ImageType.BACK -> backImgRemoteRelativePath = null
            ImageType.HANDHOLD_FRONT -> handholdFrontImgRemoteRelativePath = null
        }
        ToastUtils.show(R.string.bac_upload_img_failed)
    }

    /**
     * Builds the request from the trimmed fields, sending the last-name field as "real_name"; the
     * !! assertions rely on the checks in onClick having run first.
     */
    private fun sendKYCRequest() {
        val parameters: MutableMap<String, Any> = HashMap()
        // trim { it <= ' ' } drops leading and trailing spaces and control characters, matching
        // the checks in onClick.
        val firstName = et_first_name!!.getText().toString().trim { it <= ' ' }
        parameters["first_name"] = firstName
        val realName = et_last_name!!.getText().toString().trim { it <= ' ' }
        parameters["real_name"] = realName
        val identity = et_certificate_number!!.getText().toString().trim { it <= ' ' }
        parameters["identity"] = identity
        parameters["country"] = mCountryCode!!
        parameters["identity_frond_side"] = frontImgRemoteRelativePath!!
        parameters["identity_other_side"] = backImgRemoteRelativePath!!
        parameters["identity_in_hand"] = handholdFrontImgRemoteRelativePath!!
        parameters["type"] = mCertificateType.toString()

        // Adds the verification parameters only when the manager exists, so with the switch off
        // the map holds just the form values.
        mGT3GeetestManagerV2?.addGtParam(parameters)

        // The result arrives in callBackPostAllParamSuccess or callBackPostAllParamFailed, which
        // dismiss the dialog shown below.
        upLoadToMyServicePresenter!!.postAllParamToService(parameters)

        mProgressDialog.show()
    }

    override fun onClick(v: View) {
        if (R.id.rl_back == v.id) {
            this.finish()
        } else if (R.id.iv_front_pic == v.id) {
            pickImg(ImageType.FRONT)
        } else if (R.id.iv_back_pic == v.id) {
            pickImg(ImageType.BACK)
        } else if (R.id.iv_handhold_front_pic == v.id) {
            pickImg(ImageType.HANDHOLD_FRONT)
        } else if (R.id.tv_go_on == v.id) {
            // Checks run in a fixed order: first name, last name, certificate number, then the
            // front, back and handheld photos; the first failure shows its message and returns, so
            // only one toast appears per tap.
            val firstName = et_first_name!!.getText().toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(firstName)) {
                ToastUtils.show(R.string.bac_input_first_name)
                return
            }
            val realName = et_last_name!!.getText().toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.show(R.string.bac_input_last_name)
                return
            }
            val identity = et_certificate_number!!.getText().toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(identity)) {
                ToastUtils.show(R.string.bac_input_certificate_number)
                return
            }
            // A null path means no upload has been accepted for that slot; the message follows the
            // certificate type, and an unrecognised type returns without any toast.
            if (frontImgRemoteRelativePath == null) {
                if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_ID_CARD) {
                    ToastUtils.show(R.string.bac_upload_certificate_front_image)
                } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_PASSPORT) {
                    ToastUtils.show(R.string.bac_upload_certificate_cover_image)
                } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_DRIVER_LICENSE) {
                    ToastUtils.show(R.string.bac_upload_certificate_front_image)
                }
                return
            }
            if (backImgRemoteRelativePath == null) {
                if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_ID_CARD) {
                    ToastUtils.show(R.string.bac_upload_certificate_back_image)
                } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_PASSPORT) {
                    ToastUtils.show(R.string.bac_upload_certificate_info_page_image)
                } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_DRIVER_LICENSE) {
                    ToastUtils.show(R.string.bac_upload_certificate_back_image)
                }
                return
            }
            if (handholdFrontImgRemoteRelativePath == null) {
                if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_ID_CARD) {
                    ToastUtils.show(R.string.bac_upload_certificate_handhold_front_image)
                } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_PASSPORT) {
                    ToastUtils.show(R.string.bac_upload_certificate_handhold_info_page_image)
                } else if (mCertificateType == ChooseKYCCertificateTypeDialog.TYPE_DRIVER_LICENSE) {
                    ToastUtils.show(R.string.bac_upload_certificate_handhold_front_image)
                }
                return
            }
            // With verification on, submission waits for the manager's flow to call
            // sendKYCRequest; otherwise the request is sent at once.
            if (null != mGT3GeetestManagerV2) {
                mGT3GeetestManagerV2?.startFlow()
            } else {
                sendKYCRequest()
            }
        }

    }

    /**
     * Forwards the new configuration so the verification dialog can redo its layout for the new
     * orientation or size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mGT3GeetestManagerV2?.changeDialogLayout(newConfig)
    }

    /**
     * A null body, or a body whose parsed error field is non-null, counts as failure: the user
     * sees the server-busy message and stays on this screen.
     */
    override fun callBackPostAllParamSuccess(result: String?) {
        mProgressDialog.dismiss()
        if (result == null) {
            ToastUtils.show(R.string.bcm_server_busy)
            return
        } else {
            val postAllParamBackBean =
                GsonUtils.getGson().fromJson<PostAllParamBackBean>(result, PostAllParamBackBean::class.java)
            if (postAllParamBackBean.error != null) {
                ToastUtils.show(R.string.bcm_server_busy)
                return
            }
        }
        // On success it opens the reviewing screen, drops KYCStep1Activity from the activity stack
        // and finishes this one, so going back skips both KYC steps.
        KYCReviewingActivity.start(this)
        ActivityStackHelper.getInstance().removeActivity(KYCStep1Activity::class.java)
        this.finish()
    }

    /**
     * Only shows the server-busy message; the form and the uploaded paths stay as they are, so the
     * user can tap tv_go_on again.
     */
    override fun callBackPostAllParamFailed() {
        mProgressDialog.dismiss()
        ToastUtils.show(R.string.bcm_server_busy)
    }
}
