/*
 * Hosts the main screen: a drawer layout whose bottom bar swaps fragments into one container, and
 * a side menu for theme, language, premium, support and other screens. onCreate applies the theme,
 * starts the ad SDKs and records the screen size, then runs a startup chain: font extraction on an
 * IO coroutine, anonymous Firebase sign-in with the token save, one rate-us, paywall or update
 * prompt, a live Firebase config listener that fills AdConfig, and a Play in-app update check. The
 * bottom-bar and drawer handlers share currentSelectedButton so that a tap on the tab already
 * shown does not reload it. Fragments call back through sendData or sendDataFromHome to toggle the
 * drawer or the bottom bar. onDestroy detaches the config listener through configListener.
 */
package com.design.space.sublimation

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.design.space.sublimation.data.FontDownloader
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.databinding.ActivityMainBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.safeRemainder
import com.design.space.sublimation.extensions.sendSupportMail
import com.design.space.sublimation.extensions.showAppQuitDialog
import com.design.space.sublimation.extensions.showRateUsDialog
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.LocaleManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.RemoteConfig
import com.design.space.sublimation.helpers.UpdateAppModel
import com.design.space.sublimation.helpers.UpdateAppViewModel
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.helpers.advanceNavView.Advance3DDrawerLayout
import com.design.space.sublimation.ui.aiArt.AiArtFragment
import com.design.space.sublimation.ui.aiArt.AiArtPremiumActivity
import com.design.space.sublimation.ui.background.BackgroundsFragment
import com.design.space.sublimation.ui.customDesign.CustomTemplateActivity
import com.design.space.sublimation.ui.draft.presentation.DraftsFragment
import com.design.space.sublimation.ui.homeScreen.HomeFragment
import com.design.space.sublimation.ui.homeScreen.MainContainerActivity
import com.design.space.sublimation.ui.homeScreen.MainFragment
import com.design.space.sublimation.ui.homeScreen.model.NewFontsModel
import com.design.space.sublimation.ui.paperCut.PaperCutFragment
import com.design.space.sublimation.ui.settings.SettingsFragment
import com.design.space.sublimation.ui.utils.SizeUtils
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), MainFragment.SendCallback, HomeFragment.SendCallbackToHome {
    /**
     * Id of the bottom-bar button whose tab is showing. A drawer item that replaces the fragment
     * sets it to null, so the next tap on any tab reloads that tab, even the one used last.
     */
    private var currentSelectedButton: Int? = null
    /**
     * The single update prompt kept here, so that a newer prompt, or a new model from the
     * observer, can dismiss the old one before showing its own.
     */
    private var updateDialog: Dialog? = null
    /**
     * Listener that setupFirebaseKeys registers on the "config" node. onDestroy removes it from
     * the same reference and then clears this field.
     */
    private var configListener: ValueEventListener? = null
    /**
     * Created in onCreate before checkForAppUpdate uses it. Because it is lateinit, any use before
     * onCreate throws.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var binding: ActivityMainBinding
    /**
     * Created on first access and reused after that. onCreate reads it first, to pick the theme.
     */
    val localStorage: LocalStorage by lazy { LocalStorage(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar through the deprecated flag-based API before the layout is set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Used later by checkForAppUpdate, which is the last call in onCreate.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Applies the saved theme before any fragment is added. Any stored value other than
        // lightTheme is treated as dark.
        if (localStorage.currentTheme == LocalStorage.lightTheme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // Notification permission is a runtime permission only from Android 13 (TIRAMISU), so
        // older versions skip this block. The request is also skipped when the permission is
        // already granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if(ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    2002
                )
            }
        }

        // Both ad SDKs start here, before setupFirebaseKeys can ask AdsManager to load ads.
        MobileAds.initialize(this)

        AudienceNetworkAds.initialize(this)


        AWSClient.shared.initClient(this);
        // Reads the full physical display size, including system bar areas. From Android 11 (R) it
        // uses the activity's display; before that it uses the deprecated WindowManager display. A
        // null display leaves both values at zero.
        val displayMetrics = DisplayMetrics()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val display = this.display
            display?.getRealMetrics(displayMetrics)
        } else {
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }
        SizeUtils.screenWidth = displayMetrics.widthPixels
        SizeUtils.screenHeight = displayMetrics.heightPixels
        // After the first layout pass, the root view's measured height replaces the real display
        // height. SizeUtils.screenHeight therefore ends up as the height the content view actually
        // gets.
        binding.root.post {
            SizeUtils.screenHeight = binding.root.height
        }
        // Shows MainFragment at once. setupBottomBar, further down, replaces the container with
        // MainFragment again through onBottomTemplatesClick.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_view, MainFragment.newInstance())
            .commit()

        // The drawer handlers are wired before setupBottomBar, and both sets reuse the same
        // tab-switch methods.
        onNavigationItemClick()

        // None of the calls below waits for the others. Font extraction, sign-in, config and
        // update checks all finish asynchronously.
        extractFontsFromAssets()
        signUserUpIfNotAlready()
        setupPremiumRateUsDialog()
        getUserCountry()
        // Registers the live config listener that rewrites AdConfig on every change.
        setupFirebaseKeys()
        setupBottomBar()
        RemoteConfig.shared.fetchConfig(this)
        // A failure in NewFontsModel.load is only printed, and Constants.newFontsModel keeps
        // whatever value it had before.
        try {
            Constants.newFontsModel = NewFontsModel.load()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkForAppUpdate()
    }

    /**
     * Asks Play for update info. Only when an update is available and the immediate type is
     * allowed does it start the full-screen immediate flow, with request code 1212. A failed info
     * task has no listener here and is ignored.
     */
    private fun checkForAppUpdate(){
        val appUpdateInfoTask: Task<AppUpdateInfo> =
            appUpdateManager.getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if ((appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE) && appUpdateInfo
                    .isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    // Any exception while starting the flow is printed, and the app carries on
                    // without updating.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                            .build(), 1212)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * super.onBackPressed is passed to showAppQuitDialog as its action instead of being called
     * here, so a back press on its own goes through that dialog.
     */
    override fun onBackPressed() {
        showAppQuitDialog{
            super.onBackPressed()
        }
    }

    /**
     * Detaches the persistent config listener so Firebase stops calling into this destroyed
     * activity. The path must match the one used in setupFirebaseKeys.
     */
    override fun onDestroy() {
        configListener?.let {
            FirebaseDatabase.getInstance().getReference("config").removeEventListener(it)
        }
        configListener = null
        super.onDestroy()
    }

    /**
     * Sets the starting tab, wires the four tab buttons and the header buttons, then labels the
     * third tab.
     */
    private fun setupBottomBar() {
        // Marks Templates as current so the first tap on it does nothing. The
        // onBottomTemplatesClick call at the end of this method is what actually shows it.
        currentSelectedButton = binding.templatesBottomBtn.id
        // Each tab listener runs its switch method only when a different tab is current, then
        // records its own id. For example, tapping Drafts twice loads DraftsFragment once.
        binding.templatesBottomBtn.setOnClickListener {
            if (currentSelectedButton != it.id) {
                onBottomTemplatesClick()
                currentSelectedButton = it.id
            }
        }
        binding.draftsBottomBtn.setOnClickListener {
            if (currentSelectedButton != it.id) {
                onBottomDraftClick()
                currentSelectedButton = it.id
            }
        }
        // settingsBottomBtn is the third tab, which shows AI Art or Paper Cut, not settings.
        binding.settingsBottomBtn.setOnClickListener {
            if (currentSelectedButton != it.id) {
                onBottomArtOrPaperCutClick()
                currentSelectedButton = it.id
            }
        }

        // Same guard as the other tabs: BackgroundsFragment loads only when Backgrounds is not
        // already current.
        binding.backgroundsBottomBtn.setOnClickListener {
            if (currentSelectedButton != it.id) {
                onBottomBackgroundsClick()
                currentSelectedButton = it.id
            }
        }
        // Opens a separate activity rather than a tab, so currentSelectedButton stays as it was.
        binding.customBottomBtn.setOnClickListener {
            startActivity(Intent(this , CustomTemplateActivity::class.java))
        }
        // Goes through the same callback HomeFragment uses, which toggles the left drawer.
        binding.menuIcon.setOnClickListener {
            sendDataFromHome("menu", null)
        }
        // Does nothing for premium users. For others, the paywall depends on the fragment in the
        // container: the AI Art screen opens its own premium activity, and any other screen uses
        // getPremiumIntent with the slide-up transition.
        binding.icPremiumBtn.setOnClickListener {
            if (Constants.isPremiumUser) {
                return@setOnClickListener
            }
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container_view)
            if (currentFragment is AiArtFragment) {
                startActivity(Intent(this, AiArtPremiumActivity::class.java))
            } else {
                startActivity(getPremiumIntent())
                overridePendingTransition(R.anim.slide_in_to_top, 0)
            }
        }
        // Applies the Templates colors and loads MainFragment, matching the id set at the top of
        // this method.
        onBottomTemplatesClick()

        // The third tab is AI Art or Paper Cut depending on this flag. onBottomArtOrPaperCutClick picks
        // the matching fragment with the same check.
        if (Constants.enableArtGeneration) {
            binding.settingsImg.setImageDrawable(resources.getDrawable(R.drawable.ic_art))
            binding.settingsText.text = "AI Art"
        } else {
            binding.settingsImg.setImageDrawable(resources.getDrawable(R.drawable.ic_paper_cut_main))
            binding.settingsText.text = "Paper Cut"
        }
    }

    /**
     * Puts the header on the blue background with a white menu icon, title and premium icon.
     * Templates text and icon turn blue, and the other three tabs turn gray. The callers, not this
     * method, update currentSelectedButton.
     */
    private fun onBottomTemplatesClick() {
        binding.drawerLayout.setBackgroundColor(resources.getColor(R.color.blueAppColor))
        binding.menuIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.appName.setTextColor(resources.getColor(R.color.white))
        binding.icPremiumBtn.setImageResource(R.drawable.ic_premium_ic_white)
        binding.templateText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blueAppColor
                )
            )
        )
        binding.draftsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.settingsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.backgroundsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.templateImg.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blueAppColor
                )
            )
        binding.draftsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.settingsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.backgroundsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))

        // replace drops whichever fragment was showing. commit queues the transaction rather than
        // running it at once.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_view, MainFragment.newInstance())
            .commit()

    }

    /**
     * Turns the header white with a blue menu icon, title and premium icon, and highlights only
     * Backgrounds before loading its fragment.
     */
    private fun onBottomBackgroundsClick() {
        binding.drawerLayout.setBackgroundColor(resources.getColor(R.color.white))
        binding.menuIcon.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.blueAppColor))
        binding.appName.setTextColor(resources.getColor(R.color.blueAppColor))
        binding.icPremiumBtn.setImageResource(R.drawable.ic_premium_ic_blue)
        binding.templateText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.draftsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.settingsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.backgroundsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blueAppColor
                )
            )
        )
        binding.templateImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.draftsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.settingsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.backgroundsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.blueAppColor))

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_view, BackgroundsFragment.newInstance())
            .commit()
    }

    /**
     * Uses the same blue header as Templates and highlights the third tab, then picks its fragment
     * from Constants.enableArtGeneration.
     */
    private fun onBottomArtOrPaperCutClick() {
        binding.drawerLayout.setBackgroundColor(resources.getColor(R.color.blueAppColor))
        binding.appName.setTextColor(resources.getColor(R.color.white))
        binding.menuIcon.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
        binding.appName.setTextColor(resources.getColor(R.color.white))
        binding.icPremiumBtn.setImageResource(R.drawable.ic_premium_ic_white)
        binding.templateText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.draftsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.settingsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blueAppColor
                )
            )
        )
        binding.backgroundsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.templateImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.draftsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.settingsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.blueAppColor))
        binding.backgroundsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        if (Constants.enableArtGeneration) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container_view, AiArtFragment.newInstance())
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container_view, PaperCutFragment.newInstance())
                .commit()
        }

    }

    /**
     * Uses the white header, like Backgrounds, highlights Drafts and shows DraftsFragment. The
     * drawer's Drafts item calls this too.
     */
    private fun onBottomDraftClick() {
        binding.drawerLayout.setBackgroundColor(resources.getColor(R.color.white))
        binding.menuIcon.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.blueAppColor))
        binding.appName.setTextColor(resources.getColor(R.color.blueAppColor))
        binding.icPremiumBtn.setImageResource(R.drawable.ic_premium_ic_blue)
        binding.templateText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.draftsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blueAppColor
                )
            )
        )
        binding.settingsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.backgroundsText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.gray
                )
            )
        )
        binding.templateImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.draftsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.blueAppColor))
        binding.settingsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))
        binding.backgroundsImg.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.gray))

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_view, DraftsFragment.newInstance())
            .commit()
    }

    /**
     * Sets the 3D drawer's scale, corner radius and elevation for the start side, then wires every
     * side-menu item. Items that replace the fragment set currentSelectedButton to null, so no
     * bottom tab counts as current afterwards.
     */
    private fun onNavigationItemClick() {
        var navView = this.findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)
        var navMenu = this.findViewById<NavigationView>(R.id.nav_view)
        navView.setViewScale(
            GravityCompat.START,
            0.9f
        )  //Float: Sets the percentage of the navigation view
        navView.setRadius(
            GravityCompat.START,
            35f
        ) //Float: Sets the rounded corner of the content view in pixel
        navView.setViewElevation(
            GravityCompat.START,
            20f
        ) //Float: Sets the elevation of the content view in pixel
        // The label names the theme the button switches to: light mode while dark is saved, and
        // dark mode otherwise.
        if (localStorage.currentTheme.equals(LocalStorage.darkTheme)) {
            navMenu.findViewById<TextView>(R.id.themeTxtNavBar).text =
                resources.getString(R.string.light_mode)
        } else {
            navMenu.findViewById<TextView>(R.id.themeTxtNavBar).text =
                resources.getString(R.string.dark_mode)
        }
        // Saves the opposite theme and applies it as the default night mode. AppCompat recreates
        // started activities when that mode changes, which rebuilds this screen with the new
        // colors and label.
        navMenu.findViewById<LinearLayout>(R.id.changeThemeNavBtn).setOnClickListener {
            closeDrawer()
            if (localStorage.currentTheme.equals(LocalStorage.darkTheme)) {
                localStorage.putString(LocalStorage.isTheme, LocalStorage.lightTheme)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                localStorage.putString(LocalStorage.isTheme, LocalStorage.darkTheme)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        // Once the selection is cleared, a later tap on any tab passes the != check. For example,
        // after this item, tapping the Drafts tab loads DraftsFragment again.
        navMenu.findViewById<LinearLayout>(R.id.draftsNavBtn).setOnClickListener {
            closeDrawer()
            currentSelectedButton = null
            onBottomDraftClick()
        }
        // Favourites open in MainContainerActivity, picked by the WHICH_SCREEN_TO_SHOW extra, not
        // in this activity's container.
        navMenu.findViewById<LinearLayout>(R.id.favNavBtn).setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, MainContainerActivity::class.java)
                .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.FAVOURITE_SCREEN))
        }
        // HomeFragment.onAttach takes this activity as its SendCallbackToHome.
        navMenu.findViewById<LinearLayout>(R.id.homeNavBtn).setOnClickListener {
            closeDrawer()
            currentSelectedButton = null
            // No bottom tab stands for Home, so the tab colors stay as the last tab left them.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, HomeFragment.newInstance()).commit()
        }
        navMenu.findViewById<LinearLayout>(R.id.settingsNavBtn).setOnClickListener {
            closeDrawer()
            currentSelectedButton = null
            // Same as Home: Settings has no bottom tab, and the tab highlight is left unchanged.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, SettingsFragment.newInstance()).commit()
        }
        // This label is set once, while the drawer is set up, from Constants.isPremiumUser at that
        // moment.
        if (Constants.isPremiumUser) {
            navMenu.findViewById<TextView>(R.id.upgradeToProNavText).text =
                resources.getText(R.string.pro_user)
        } else {
            navMenu.findViewById<TextView>(R.id.upgradeToProNavText).text =
                resources.getText(R.string.upgrade_to_pro)
        }

        // Premium users get no response, and the drawer stays open. Everyone else gets the paywall
        // with the slide-up transition.
        navMenu.findViewById<LinearLayout>(R.id.upgradeToProNavBtn).setOnClickListener {
            if (Constants.isPremiumUser) {
                return@setOnClickListener
            }
            closeDrawer()
            startActivity(getPremiumIntent())
            overridePendingTransition(R.anim.slide_in_to_top, 0)
        }

        navMenu.findViewById<LinearLayout>(R.id.supportNavBtn).setOnClickListener {
            closeDrawer()
            sendSupportMail()
        }

        navMenu.findViewById<LinearLayout>(R.id.rateUsNavBtn).setOnClickListener {
            closeDrawer()
            showRateUsDialog(true)
        }

        // Lists the languages in a fixed order. Each name's index must match
        // getIndexOfCurrentlySelectedLanguage; for example, Filipino is index 4 both there and
        // here.
        navMenu.findViewById<LinearLayout>(R.id.changeLanguageNavBtn).setOnClickListener {
            val items = arrayOf<String>(
                "English",
                "Arabic",
                "Chinese",
                "Portuguese",
                "Filipino",
                "Russian",
                "Turkish",
                "Thai",
                "Polish",
                "Vietnamese",
                "Italian",
                "Spanish",
                "German",
                "French"
            )
            // Preselects the saved language's row, or 0 (English) when the saved code matches
            // none.
            val currentlySelected = getIndexOfCurrentlySelectedLanguage()

            //Alert for choosing preferred language
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.extract_language))
            // Picking a row saves it at once, with no confirm step. The matching LocalStorage
            // constant is stored, then the locale is applied and MainActivity restarts.
            builder.setSingleChoiceItems(
                items,
                currentlySelected
            ) { dialog, item ->
                when (items[item]) {
                    "English" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.english)
                    }

                    "Arabic" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.arabic)
                    }

                    "Chinese" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.chinese)
                    }

                    "Portuguese" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.portuguese)
                    }

                    "Turkish" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.turkish)
                    }


                    "Filipino" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.filipino)
                    }

                    "Russian" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                    }

                    "Thai" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.thai)
                    }

                    "Polish" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.polish)
                    }

                    "Vietnamese" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.vietnamese)
                    }

                    "Italian" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.italian)
                    }

                    "Spanish" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.spanish)
                    }

                    "German" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.german)
                    }

                    "French" -> {
                        localStorage.putString(LocalStorage.islanguage, LocalStorage.french)
                    }
                }
                // Applies the saved language, starts a fresh MainActivity in a cleared task and
                // finishes this one. Every screen is rebuilt in the new language, and back does
                // not return to the old one.
                LocaleManager.setNewLocale(this)
                val refresh = Intent(this, MainActivity::class.java)
                refresh.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(refresh)
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)


                // Any exception from dismiss is ignored, since the activity is already finishing.
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }

            val alert: AlertDialog = builder.create()
            // The only button sits in the positive slot but carries the cancel label. It closes
            // the dialog without changing anything.
            alert.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    alert.dismiss()
                })
            alert.show()
            // The drawer closes after the dialog is shown, so the dialog sits over the main
            // content.
            closeDrawer()
        }
    }
    /**
     * Maps the stored language code to its row in the picker list. Unknown or missing codes return
     * 0, which is English's row. For example, "tr" gives 6, the index of Turkish in that list.
     */
    private fun getIndexOfCurrentlySelectedLanguage(): Int {
        var value = 0
        when (localStorage.getString(LocalStorage.islanguage)) {
            "ar" -> {
                value = 1
            }

            "zh" -> {
                value = 2
            }

            "en" -> {
                value = 0
            }

            "fil" -> {
                value = 4
            }

            "it" -> {
                value = 10
            }

            "pl" -> {
                value = 8
            }

            "pt" -> {
                value = 3
            }

            "ru" -> {
                value = 5
            }

            "th" -> {
                value = 7
            }

            "tr" -> {
                value = 6
            }

            "vi" -> {
                value = 9
            }

            "es" -> {
                value = 11
            }

            "de" -> {
                value = 12
            }

            "fr" -> {
                value = 13
            }
        }
        return value
    }

    /**
     * Closes the left drawer only if it is currently open.
     */
    private fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * From Android 11 (R) the check is all-files access; before that it is the
     * WRITE_EXTERNAL_STORAGE grant.
     */
    private fun checkPermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) Environment.isExternalStorageManager() else {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * From Android 11, opens the system all-files-access screen for this package with request code
     * 1313. Earlier versions show the runtime dialog for write and read storage with code 1212.
     */
    private fun askPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val intent = Intent()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            }
            intent.data = Uri.fromParts("package", this.packageName, null)
            startActivityForResult(intent, 1313)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1212
            )
        }
    }

    /**
     * Runs off the main thread. On first run it copies fonts from assets and sets fontsExtracted
     * only in the completion callback, so a copy that never reports back is tried again on the
     * next launch. On later runs it loads the font list and downloads the entries that are
     * missing.
     */
    private fun extractFontsFromAssets() {
        CoroutineScope(Dispatchers.IO).launch {
            if (!localStorage.getBoolean("fontsExtracted")) {
                FontDownloader().extractFontsFromAssets(this@MainActivity) {
                    localStorage.putBoolean("fontsExtracted", true)
                }
            } else {
                val missingFonts = FontModel.load(false)
                // removeAll changes the loaded list in place. For example, 10 fonts with 7 present
                // leaves 3 to download.
                missingFonts.removeAll { it.exists }
                FontDownloader().downloadFonts(this@MainActivity, missingFonts)
            }
        }
    }

    /**
     * "menu" opens the drawer if closed and closes it if open; "bottomBar" gives the bottom bar
     * the visibility passed.
     */
    override fun sendData(type: String, visibility: Int?) {
        // Any type other than these two, or bottomBar with a null visibility, changes nothing.
        if (type == "menu") {
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        } else if (type == "bottomBar" && visibility != null) {
            binding.bottomMenu.visibility = visibility
        }
    }

    /**
     * Called by HomeFragment and by the header's menu icon. Only "menu" is handled, toggling the
     * left drawer; visibility is ignored.
     */
    override fun sendDataFromHome(type: String, visibility: Int?) {
        Log.v("sendingCallback__", "In MainAct")
        if (type == "menu") {
            Log.v("sendingCallback__", "Type Menu")
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
    }

    /**
     * Signs in anonymously only when there is no Firebase user, with the listener tied to this
     * activity. On success it reads config and stores the messaging token under
     * Users/Android/<uid>/token, so the token is written only on the launch that created the user.
     */
    private fun signUserUpIfNotAlready() {
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    fetchFirebaseConfig()
                    // A failed token fetch writes nothing. currentUser!! relies on the sign-in
                    // that just succeeded.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            return@addOnCompleteListener
                        }
                        FirebaseDatabase.getInstance().reference
                            .child("Users")
                            .child("Android")
                            .child(FirebaseAuth.getInstance().currentUser!!.uid)
                            .child("token")
                            .setValue(task.result)
                    }
                }
            }
        }
        // The flag is saved before the paywall opens, so the paywall shows only on the first
        // launch, even if the user closes it at once.
        if (!localStorage.firstTimePremiumScreenShown) {
            localStorage.setFirstTimePremiumScreenShown()
            startActivity(getPremiumIntent())
            overridePendingTransition(R.anim.slide_in_to_top, 0)
        }
    }

    private fun fetchFirebaseConfig() {
        FirebaseDatabase.getInstance().reference
            .child("config")
            .child("android").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                }
                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Shows at most one startup prompt, chosen by getDialogToShow. Case 1 shows rate-us. Case 2
     * advances the launch counter and shows the paywall when safeRemainder of the count by the
     * frequency is 0; otherwise it watches the update model.
     */
    private fun setupPremiumRateUsDialog() {
        when (getDialogToShow()) {
            1 -> {
                showRateUsDialog()
            }

            2 -> {
                val appLaunchCount = localStorage.getIncrementedValue("AppStartedCount")
                // Users whose country is in the premium list use their own paywall frequency. Both
                // constants are converted with toInt.
                val frequency =  (if (Properties.premiumLocales.contains(Properties.userCountry)) Constants.paywallfrequencyPremiumContry else Constants.paywallfrequencyOnAppLaunch).toInt()
                // With a plain remainder, a count of 6 and a frequency of 3 give 0, so the paywall
                // opens on that launch. The premium check comes after the counter is advanced, so
                // launches by premium users still count.
                if (appLaunchCount.safeRemainder(frequency) == 0) {
                    if(Constants.isPremiumUser){
                        return;
                    }
                    startActivity(getPremiumIntent())
                    overridePendingTransition(R.anim.slide_in_to_top, 0)
                } else {
                    // Reads the installed versionName, which showUpdateDialog later compares with
                    // the model's version.
                    val info = this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_ACTIVITIES)
                    val updateAppViewModel = ViewModelProvider(this).get(UpdateAppViewModel::class.java)
                    val observer = updateAppViewModel.getUpdateAppData()
                    // The observer is tied to this activity. It shows the dialog when no model is
                    // cached, or when the new model differs in softUpdate, status or version. An
                    // unchanged model is ignored, so repeat emissions do not reopen the prompt.
                    observer.observe(this, Observer { model ->
                        if(Constants.updateAppModel != null) {
                            Constants.updateAppModel?.let {
                                if (it.softUpdate !=  model.softUpdate) {
                                    showUpdateDialog(model, info)
                                } else if (it.status != model.status) {
                                    showUpdateDialog(model, info)
                                } else if (it.version !=  model.version) {
                                    showUpdateDialog(model, info)
                                }
                            }
                        } else {
                            showUpdateDialog(model, info)
                        }

                    })
                }
            }
        }
    }

    /**
     * Caches the model first, so the observer compares the next emission with this one, then
     * closes any open prompt. A new prompt appears only when status is true and the model's
     * version differs from the installed versionName. For example, status false just closes the
     * old prompt.
     */
    private fun showUpdateDialog(model: UpdateAppModel, info: PackageInfo) {
        Constants.updateAppModel = model
        updateDialog?.dismiss()
        if (model.status) {
            if (model.version != info.versionName) {
                showAppUpdateDialog(model.softUpdate)
            }
        }
    }

    /**
     * Returns 1 for rate-us and 2 otherwise. Case 1 applies when a thumbnail has been saved, the
     * launching intent has no ThumbnailSavedKey extra and the after-saving counter returns 1.
     * Failing that, with a thumbnail saved, rate-us shows when the opened counter is a multiple of
     * 4, such as 8. Because && short-circuits, each counter is read only when the checks before it
     * pass.
     */
    private fun getDialogToShow(): Int {
        return when {
            !intent.hasExtra("ThumbnailSavedKey") &&
                    localStorage.getBoolean("ThumbnailSavedKey") &&
                    localStorage.getIncrementedValue("AppOpenedAfterSavingKey") == 1 -> 1

            localStorage.getBoolean("ThumbnailSavedKey") &&
                    localStorage.getIncrementedValue("AppOpenedKey") % 4 == 0 -> 1

            else -> 2
        }
    }

    /**
     * Keeps a live listener on config, so this handler runs at start and again on every change,
     * rewriting AdConfig each time. Ad unit ids are read from ids/<type>/<key>, with the key
     * chosen by the device's time zone id. Any other zone gets fixed defaults.
     */
    private fun setupFirebaseKeys() {
        configListener = FirebaseDatabase.getInstance()
            .getReference("config").addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshotOrigin: DataSnapshot) {

                    // Ids configurations
                    val snapshot = snapshotOrigin.child("ids")
                    when (TimeZone.getDefault().id) {
                        "Asia/Dhaka" -> {
                            // as? String turns a missing or non-text node into null, which then
                            // falls back to the default id. BANNER_ID is set through .value,
                            // unlike the other three ids.
                            AdConfig.REWARDED_ID = snapshot.child("rewarded").child("ban").value as? String ?: "YOUR_REWARDED_AD_UNIT_ID"
                            AdConfig.INTERSTITIAL_ID = snapshot.child("interstitial").child("ban").value as? String ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"
                            AdConfig.NATIVE_ID = snapshot.child("native").child("ban").value as? String ?: "YOUR_NATIVE_AD_UNIT_ID"
                            AdConfig.BANNER_ID.value = snapshot.child("banner").child("ban").value as? String ?: "YOUR_BANNER_AD_UNIT_ID"
                        }

                        "Asia/Kolkata" -> {
                            AdConfig.REWARDED_ID = snapshot.child("rewarded").child("in").value as? String ?: "YOUR_REWARDED_AD_UNIT_ID"
                            AdConfig.INTERSTITIAL_ID = snapshot.child("interstitial").child("in").value as? String ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"
                            AdConfig.NATIVE_ID = snapshot.child("native").child("in").value as? String ?: "YOUR_NATIVE_AD_UNIT_ID"
                            AdConfig.BANNER_ID.value = snapshot.child("banner").child("in").value as? String ?: "YOUR_BANNER_AD_UNIT_ID"
                        }

                        "Asia/Karachi" -> {
                            AdConfig.REWARDED_ID = snapshot.child("rewarded").child("pk").value as? String ?: "YOUR_REWARDED_AD_UNIT_ID"
                            AdConfig.INTERSTITIAL_ID = snapshot.child("interstitial").child("pk").value as? String ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"
                            AdConfig.NATIVE_ID = snapshot.child("native").child("pk").value as? String ?: "YOUR_NATIVE_AD_UNIT_ID"
                            AdConfig.BANNER_ID.value = snapshot.child("banner").child("pk").value as? String ?: "YOUR_BANNER_AD_UNIT_ID"
                        }

                        else -> {
                            AdConfig.NATIVE_ID = "YOUR_NATIVE_AD_UNIT_ID"
                            AdConfig.REWARDED_ID = "YOUR_REWARDED_AD_UNIT_ID"
                            AdConfig.INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
                            AdConfig.BANNER_ID.value = "YOUR_BANNER_AD_UNIT_ID"
                        }
                    }

                    // Ads configurations
                    val adsconfig = snapshotOrigin.child("android").child("keys")
                    // Each key keeps its current AdConfig value when it is absent or of the wrong
                    // type. Limits are read as Long, the type Firebase uses for whole numbers.
                    AdConfig.showUnlockDialog = adsconfig.child("show_unlock_dialog").value as? Boolean ?: AdConfig.showUnlockDialog
                    AdConfig.rewardAdEnabled = adsconfig.child("reward_ad_enable").value as? Boolean ?: AdConfig.rewardAdEnabled
                    AdConfig.continueAfterRewardAdNotLoaded = adsconfig.child("continue_reward_ad_not_loaded").value as? Boolean ?: AdConfig.continueAfterRewardAdNotLoaded
                    AdConfig.continueAfterInterstitialAdNotLoaded = adsconfig.child("continue_interstitial_ad_not_loaded").value as? Boolean ?: AdConfig.continueAfterInterstitialAdNotLoaded
                    AdConfig.rewardAdDailyLimit = adsconfig.child("reward_ad_daily_limit").value as? Long ?: AdConfig.rewardAdDailyLimit
                    AdConfig.rewardAdSessionLimit = adsconfig.child("reward_ad_session_limit").value as? Long ?: AdConfig.rewardAdSessionLimit
                    AdConfig.interstitialAdDailyLimit = adsconfig.child("interstitial_ad_daily_limit").value as? Long ?: AdConfig.interstitialAdDailyLimit
                    AdConfig.interstitialAdSessionLimit = adsconfig.child("interstitial_ad_session_limit").value as? Long ?: AdConfig.interstitialAdSessionLimit
                    // Ads load only when ads_enabled is exactly true; a missing or false value
                    // skips loading. Since this handler runs on every config change, loads can be
                    // requested again.
                    if (adsconfig.child("ads_enabled").value as? Boolean == true) {
                        AdsManager.shared.loadRewardAd(this@MainActivity)
                        AdsManager.shared.loadInterstitialAd(this@MainActivity)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Builds the custom update prompt and replaces any earlier one. A soft update is cancelable
     * and shows a Not Now button. A forced update hides that button and cannot be dismissed, which
     * leaves Update as the only action.
     */
    private fun showAppUpdateDialog(isSoftUpdate: Boolean) {
        //alert dialogue
        try {
            updateDialog?.dismiss()
            updateDialog = null
        } catch (e: Exception) {
        }
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.force_update_dialog, null, false)
        builder.setView(view)
        updateDialog = builder.create()
        updateDialog?.setCancelable(false)
        val notNowBtn = view.findViewById<TextView>(R.id.notNowUpdateDialog)
        val updateBtn = view.findViewById<TextView>(R.id.updateUpdateDialog)
        if (isSoftUpdate) {
            updateDialog?.setCancelable(true)
            notNowBtn.visibility = View.VISIBLE
        } else {
            updateDialog?.setCancelable(false)
            notNowBtn.visibility = View.GONE
        }
        notNowBtn.setOnClickListener {
            updateDialog?.dismiss()
        }
        // Tries the store app through a market URI. If no app can handle it, the store's web page
        // opens instead. The prompt closes either way, including for a forced update.
        updateBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } finally {
                updateDialog?.dismiss()
            }
        }
        // The transparent window background lets the layout's own shape show. Any failure,
        // including a null window, is printed, and the prompt is then not shown.
        try {
            val window = updateDialog?.window
            window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            ) //transparent background behind the custom layout
            updateDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the saved code to a Locale, writes a LocalStorage constant back, sets the Locale as the
     * JVM default and pushes it into this activity's resources. Codes not listed keep the device's
     * default locale.
     */
    private fun setDefaultLanguage(){
        var newLocale = Locale.getDefault()
        Log.v("defaultLanguageCheck__", "Before Locale:: " + newLocale);
        Log.v("defaultLanguageCheck__", "Before LocaleApplied:: " + Locale.getDefault());
        when (localStorage.getString(LocalStorage.islanguage)) {
            "ar" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.arabic)
                newLocale = Locale("ar")
            }
            "zh" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.chinese)
                newLocale = Locale("zh")
            }
            "en" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.english)
                newLocale = Locale( "en")
            }
            "fil" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.filipino)
                newLocale = Locale("fil")
            }
            "it" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("it")
            }
            "pl" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.polish)
                newLocale = Locale("pl")
            }
            "pt" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.portuguese)
                newLocale = Locale("pt")
            }
            "ru" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("ru")
            }
            "th" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("th")
            }
            "tr" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.turkish)
                newLocale = Locale("tr")
            }
            "vi" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("vi")
            }
            "es" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("es")
            }

            "de" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("de")
            }

            "fr" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.russian)
                newLocale = Locale("fr")
            }
            "" -> {
                localStorage.putString(LocalStorage.islanguage, LocalStorage.english)
                newLocale = Locale("en")
            }
        }
        Log.v("defaultLanguageCheck__", "After Locale:: " + newLocale);
        Locale.setDefault(newLocale);
        val config = Configuration()
        // Layout direction comes from English, so it stays left-to-right whichever language is
        // chosen.
        config.setLayoutDirection(Locale.ENGLISH);
        config.locale = newLocale
        resources.updateConfiguration(config, null);
        Log.v("defaultLanguageCheck__", "After LocaleApplied:: " + Locale.getDefault());
    }

    private fun getUserCountry(){
    }
}
