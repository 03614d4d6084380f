/*
 * Shows category tags to pick during onboarding, once a Firebase user exists. onCreate shows a
 * progress dialog and calls signUserUpIfNotAlready. That method signs in anonymously when there is
 * no current user. Every path through it ends in initViews, so views are wired only after any
 * sign-in attempt has finished. initViews observes the categories from TemplatesViewModel, fills
 * the tag view and dismisses the dialog. Continue saves the chosen names and marks the user
 * personalized; Skip saves nothing and marks them not personalized. Both mark onboarding done and
 * replace this screen with MainActivity.
 */
package com.design.space.sublimation.ui.onBoarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.design.space.sublimation.databinding.ActivityPersonalizationBinding
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.TagView.TagView
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.vm.TemplatesViewModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.design.space.sublimation.R

class PersonalizationActivity : BaseActivity() {
    lateinit var binding: ActivityPersonalizationBinding
    /**
     * Tags are built from this list in order, so tag position i shows the name of entry i.
     */
    private var sublimationCategories: MutableList<CategoryModel> = ArrayList()
    val localStorage by lazy {
        LocalStorage(this@PersonalizationActivity)
    }
    /**
     * The dialog is shown in onCreate and stays up until the first categories emission reaches the
     * observer.
     */
    val progressDialog by lazy {
        NewProgressBar(this)
    }

    companion object {
        var selectedCategoryItemsList: ArrayList<String> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        progressDialog.show()
        signUserUpIfNotAlready()
    }

    private fun initViews() {
        // ViewModelProvider(this) scopes the view model to this activity. The observer is tied to
        // the activity's lifecycle.
        val categoriesViewModel = ViewModelProvider(this).get(TemplatesViewModel::class.java)
        // On each emission the data goes through update, then the whole tag list is rebuilt from
        // sublimationCategories.
        categoriesViewModel.categories.observe(this@PersonalizationActivity) {
            progressDialog.dismiss()
            sublimationCategories.update(it)
            val tagsList = arrayListOf<String>()
            for (item in sublimationCategories) {
                tagsList.add(item.name)
            }
            binding.tagView.setTags(tagsList)
        }
        binding.tagView.tagTextColor = resources.getColor(R.color.blueAppColor)
        binding.tagView.setOnTagClickListener(object :
            TagView.OnTagClickListener {
            // Every click paints the tag's background and border blue. If the position is already
            // in selectedTagViewPositions, it is removed there and the text goes back to blue;
            // otherwise the text turns white. toggleSelectTagView then runs in both cases, and
            // postInvalidate redraws the tag.
            override fun onTagClick(position: Int, text: String) {
                val tagView = binding.tagView.getTagView(position)
                tagView.setTagSelectedBackgroundColor(resources.getColor(R.color.blueAppColor))
                tagView.setTagBorderColor(resources.getColor(R.color.blueAppColor))
                if (binding.tagView.selectedTagViewPositions.contains(position)) {
                    binding.tagView.selectedTagViewPositions.remove(position);
                    tagView.setTagTextColor(resources.getColor(R.color.blueAppColor))
                } else {
                    tagView.setTagTextColor(resources.getColor(R.color.white))
                }
                binding.tagView.toggleSelectTagView(position);
                tagView.postInvalidate();
            }

            override fun onTagLongClick(position: Int, text: String) {
            }

            override fun onSelectedTagDrag(position: Int, text: String) {
            }

            override fun onTagCrossClick(position: Int) {
            }
        })
        binding.continueBtn.setOnClickListener {
            // At least one tag must be selected. For example, selected positions 0 and 2 among
            // tags A, B and C give selectedTags [A, C], stored as "A,C" in the order of
            // selectedTagViewPositions.
            if (binding.tagView.selectedTagViewPositions.size > 0) {
                val selectedTags =
                    binding.tagView.selectedTagViewPositions.map { binding.tagView.getTagText(it) }
                AnalyticsManager.shared.categoriesPersonalized(selectedTags)
                val selectedTagsString = selectedTags.joinToString(",")
                Log.v("LocalCats__", "Here: $selectedTagsString")
                // All three flags are written before MainActivity starts. finish() removes this
                // screen so Back does not return to onboarding.
                localStorage.storePersonalizedCategories(selectedTagsString)
                localStorage.setIsPersonalized(true)
                localStorage.setOnboardingDone()
                startActivity(
                    Intent(
                        this@PersonalizationActivity,
                        com.design.space.sublimation.MainActivity::class.java
                    )
                )
                finish()
            } else {
                Toast.makeText(
                    this@PersonalizationActivity,
                    "Please select some categories to Continue",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Skip stores an empty category string and a not-personalized flag. It still marks
        // onboarding as done, so the user is not sent through onboarding again.
        binding.skipText.setOnClickListener {
            localStorage.storePersonalizedCategories("")
            localStorage.setIsPersonalized(false)
            localStorage.setOnboardingDone()
            AnalyticsManager.shared.skipTappedOnPersonalized()
            startActivity(
                Intent(
                    this@PersonalizationActivity,
                    com.design.space.sublimation.MainActivity::class.java
                )
            )
            finish()
        }
    }

    private fun signUserUpIfNotAlready() {
        if (FirebaseAuth.getInstance().currentUser == null) {
            // Sign in anonymously, then store the messaging token under the new user id
            FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(this@PersonalizationActivity) { task ->
                    if (task.isSuccessful) {
                        // Views are wired once the token fetch completes, whether or not it succeeds.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener {
                            initViews()
                            // If the token fetch fails, nothing is written. Otherwise the token is
                            // stored under Users/Android/<uid>/token, and the !! relies on sign-in
                            // having just succeeded.
                            if (!it.isSuccessful) return@addOnCompleteListener
                            FirebaseDatabase.getInstance().reference.child("Users")
                                .child("Android").child(FirebaseAuth.getInstance().currentUser!!.uid)
                                .child("token").setValue(it.result)
                        }
                    } else {
                        // A failed anonymous sign-in still shows the categories, with no user and
                        // no token saved.
                        initViews()
                    }
                }
        } else {
            // An existing user gets the views at once; no token is fetched or written on this
            // path.
            initViews()
        }
    }
}
