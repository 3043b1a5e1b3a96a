/*
 * Shows a bottom sheet that walks the user through two setup steps, marking earlier steps finished
 * and the current one selectable. If the hosting activity implements SetupListener, it is captured
 * in onAttach and receives step clicks and a notice once the content is filled in. newInstance
 * stores the starting step in arguments, setupContent reads it, and updateSteps can be called
 * again to move the sheet forward. When the view is destroyed, resultCode goes back through the
 * fragment result API under "request_code_setup".
 */
package ui.setup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.simple.chat.R
import app.binding.BottomSetupBinding
import base.BindingBottomSheetDialogFragment
import extensions.loading
import tracking.SetupNaEvent

class SetupBottomSheetFragment : BindingBottomSheetDialogFragment<BottomSetupBinding>() {
    /**
     * Current step: 2 means step one is done and step two is active, 3 means both are done, and
     * any other value treats step one as active. It is overwritten from the arguments in
     * setupContent and by every updateSteps call.
     */
    @JvmField
    var setupValue = 1
    /**
     * Stays null when the activity does not implement SetupListener, and every listener call is
     * then a no-op.
     */
    private var listener: SetupListener? = null

    /**
     * Sent back in onDestroyView. It stays empty unless it is assigned before the view is
     * destroyed.
     */
    @JvmField
    var resultCode = ""

    companion object {
        /**
         * The argument keys here must match the keys read in setupContent. Arguments are kept when
         * the fragment is recreated.
         */
        fun newInstance(step: Int, themeName: String) =
            SetupBottomSheetFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt("key_setup_value", step)
                        putString("key_theme_name", themeName)
                    }
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSetupBinding {
        // Inflated without attaching to container. The root must be a ConstraintLayout for the
        // cast when the binding is built.
        val view = inflater.inflate(R.layout.fragment_bottom_setup, container, false)
        // Looks up every required view; missingId holds the id of the one that could not be found
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.blocking
            val blocking = ViewBindings.findChildViewById<View>(view, R.id.blocking)
            if (blocking != null) {
                missingId = R.id.contentLayout
                // contentLayout must be present, but it is not passed into the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout) != null) {
                    missingId = R.id.ivStep1Finish
                    val ivStep1Finish =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep1Finish)
                    if (ivStep1Finish != null) {
                        missingId = R.id.ivStep2Finish
                        val ivStep2Finish =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep2Finish)
                        if (ivStep2Finish != null) {
                            missingId = R.id.llStep1
                            val llStep1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llStep1)
                            if (llStep1 != null) {
                                missingId = R.id.llStep2
                                val llStep2 =
                                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llStep2)
                                if (llStep2 != null) {
                                    missingId = R.id.step1
                                    val step1 =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step1)
                                    if (step1 != null) {
                                        missingId = R.id.step2
                                        val step2 =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step2)
                                        if (step2 != null) {
                                            missingId = R.id.touchView
                                            val touchView =
                                                ViewBindings.findChildViewById<View>(view, R.id.touchView)
                                            if (touchView != null) {
                                                missingId = R.id.tvThemeName
                                                val tvThemeName =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(
                                                        view,
                                                        R.id.tvThemeName
                                                    )
                                                if (tvThemeName != null) {
                                                    return BottomSetupBinding(
                                                        view as ConstraintLayout,
                                                        adContainer,
                                                        blocking,
                                                        ivStep1Finish,
                                                        ivStep2Finish,
                                                        llStep1,
                                                        llStep2,
                                                        step1,
                                                        step2,
                                                        touchView,
                                                        tvThemeName
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Views are checked in a fixed order and the first failure stops the chain. If llStep2 is
        // absent, the message names llStep2 even though the views after it were never checked.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        // Needs an attached activity, because requireActivity throws otherwise.
        SetupNaEvent.INSTANCE.showInto(binding!!.adContainer, requireActivity())
        // setOnClickListener also makes a view clickable. The isClickable flags set by updateSteps
        // therefore hold only if updateSteps runs after this.
        binding!!.llStep1.setOnClickListener {
            listener?.onClickSetup()
        }
        binding!!.llStep2.setOnClickListener {
            listener?.onClickSetup()
        }
    }

    override fun setupContent() {
        arguments?.let {
            // With no arguments, or no stored key, the sheet starts at step 1.
            setupValue = it.getInt("key_setup_value", 1)
            val themeName: String = it.getString("key_theme_name", "")
        }
        binding!!.tvThemeName.text = getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name))
        // Tapping the blocking view dismisses the sheet, which destroys the view and so sends the
        // result.
        binding!!.blocking.setOnClickListener {
            dismiss()
        }
        updateSteps(setupValue)

        // Called after updateSteps, so the listener sees the steps already drawn.
        listener?.onSetupContentReady()
    }

    /**
     * Example: step 2 marks step one finished, makes step two selectable, then calls loading on
     * ivStep2Finish. Step 3 marks both finished and returns before that call. Step 1 or 0 selects
     * step one, calls loading on ivStep1Finish, and leaves step two unclickable.
     */
    fun updateSteps(step: Int) {
        setupValue = step
        when (step) {
            2 -> {
                markStepFinished(binding!!.llStep1, binding!!.step1, binding!!.ivStep1Finish, 1)
                markStepSelected(binding!!.llStep2, binding!!.step2, 2)
            }

            3 -> {
                markStepFinished(binding!!.llStep1, binding!!.step1, binding!!.ivStep1Finish, 1)
                markStepFinished(binding!!.llStep2, binding!!.step2, binding!!.ivStep2Finish, 2)
                return
            }

            else -> {
                markStepSelected(binding!!.llStep1, binding!!.step1, 1)
                binding!!.ivStep1Finish.loading()

                // Step two gets its own text and background but ignores taps until a later
                // updateSteps selects it.
                binding!!.step2.text = getString(R.string.kb_setup_start_text_enable, 2)
                binding!!.llStep2.setBackgroundResource(R.drawable.bg_keyboard_step_enable)
                binding!!.llStep2.isClickable = false
                binding!!.llStep2.isFocusable = false
            }

        }
        binding!!.ivStep2Finish.loading()
    }

    /**
     * Shows the finish icon and disables the layout, so a completed step no longer forwards taps
     * to onClickSetup. step is the number formatted into the text.
     */
    fun markStepFinished(
        layout: ViewGroup,
        stepText: AppCompatTextView,
        stepFinish: AppCompatImageView,
        step: Int
    ) {
        stepText.text = getString(R.string.kb_setup_start_text_finish, step)
        stepText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.bg_kb_setup_finish_text_color
            )
        )
        layout.setBackgroundResource(R.drawable.bg_keyboard_step_finish)
        layout.isClickable = false
        layout.isFocusable = false
        stepFinish.visibility = View.VISIBLE
    }

    /**
     * Enables taps on the layout so they reach onClickSetup. It does not reset the text color or
     * finish icon left by markStepFinished.
     */
    fun markStepSelected(
        layout: ViewGroup,
        stepText: AppCompatTextView,
        step: Int
    ) {
        stepText.text = getString(R.string.kb_setup_start_text_select, step)
        layout.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        layout.isClickable = true
        layout.isFocusable = true
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SetupListener) {
            // Because of the is check, listener is set only for an activity that implements
            // SetupListener; otherwise it stays null.
            listener = activity as? SetupListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the frameless transparent style
        // applies to it.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }

    override fun onDestroyView() {
        // Runs each time the view is destroyed, including when the fragment is recreated, so a
        // result listener may get the code more than once. The result is set before
        // super.onDestroyView.
        val resultBundle = Bundle(1)
        resultBundle.putString("result_code_setup", resultCode)
        setFragmentResult("request_code_setup", resultBundle)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the sheet's container to full height and sets the peek to the screen height so
        // the sheet opens fully. For example, a 2400 px display gives a peek of 2400. Any failure,
        // such as a parent without a BottomSheetBehavior, is swallowed and leaves the default
        // sizing.
        try {
            val containerDialog = view.parent as View
            val behavior = BottomSheetBehavior.from(containerDialog)

            val displayMetrics = Resources.getSystem().displayMetrics
            val screenHeight = displayMetrics.heightPixels
            behavior.setPeekHeight(screenHeight)

            val layoutParams = containerDialog.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            containerDialog.layoutParams = layoutParams

            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        } catch (_: Exception) {

        }
    }
}
